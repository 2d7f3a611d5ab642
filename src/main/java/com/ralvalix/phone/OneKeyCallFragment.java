/*
 * Shows a single one-touch call row, labelled as the phone number, in an XListView backed by
 * OneDailAdapter, using the same OneDailManager calls as the nine-key list. onCreateView builds
 * that row from the first entry of OneDailManager.getEntries and registers this fragment as the
 * adapter's OneDailListener. openSetNumber opens OneDailSetNumber with the row position as request
 * code, and onActivityResult copies the edited name and number back. onDelete blanks the row and
 * uploads empty values for key 1. lazyLoad posts OneKeyCallRefreshTask after 500 ms, and
 * loadEntries queries numbers through OneKeyCallDailCallback.
 */
package com.ralvalix.phone;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralvalix.config.AppConfig;
import com.ralvalix.phone.onedail.OneDailAdapter;
import com.ralvalix.phone.onedail.OneDailEntry;
import com.ralvalix.phone.onedail.OneDailListData;
import com.ralvalix.phone.onedail.OneDailListener;
import com.ralvalix.phone.onedail.OneDailManager;
import com.ralvalix.phone.onedail.OneDailSetNumber;
import com.ralvalix.swipemenulistview.XListView;
import com.ralvalix.utils.ActivityTransitions;
import com.ralvalix.view.BaseFragment;
import com.umeng.analytics.MobclickAgent;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class OneKeyCallFragment extends BaseFragment implements
		OneDailListener {

	private XListView listView;
	OneDailManager dataManager;
	OneDailAdapter adapter;
	String[] keyLabels;
	List items = null;
	/**
	 * True while the row's swipe menu is open; finishLoading resets it and closes the menu.
	 */
	boolean loading = false;

	/**
	 * Created on the first delete and reused after that; it is separate from dataManager.
	 */
	private OneDailManager requestHelper;

	static void openSetNumber(OneKeyCallFragment fragment, int position) {
		// Passes the row object itself to the editor as a Serializable extra, together with its
		// position.
		OneDailListData item = (OneDailListData) fragment.adapter.getItem(position);
		Intent intent = new Intent(fragment.getActivity(), OneDailSetNumber.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable(OneDailSetNumber.DATA_KEY, item);
		bundle.putInt(OneDailSetNumber.POSITION_KEY, position);
		intent.putExtras(bundle);
		// 以条目位置作为请求码，返回时据此更新对应条目
		fragment.startActivityForResult(intent, position);
		ActivityTransitions.applyEnterTransition(fragment.getActivity());
	}

	static void finishLoading(OneKeyCallFragment fragment) {
		fragment.loading = false;
		fragment.adapter.closeMenu();
	}

	static void loadEntries(OneKeyCallFragment fragment) {
		// Skips the query when dataManager has not been created yet, or when getActivity() is null
		// after detaching.
		if (fragment.dataManager != null && fragment.getActivity() != null) {
			fragment.dataManager.queryNumbers(fragment.getActivity(),
					new OneKeyCallDailCallback(fragment));
		}
	}

	@Override
	public final void lazyLoad() {
		if (AppConfig.logEnabled) {
		}
		// Posted on the calling thread's looper, so the refresh runs half a second after lazyLoad
		// returns.
		new Handler().postDelayed(new OneKeyCallRefreshTask(this), 500);
	}

	@Override
	public final void onDelete(int position) {
		OneDailListData item = (OneDailListData) adapter.getItem(position);
		// The row is blanked on screen first, so it stays blank even if the upload throws.
		item.setName("");
		item.setNumber("");
		adapter.notifyDataSetChanged();
		try {
			if (requestHelper == null) {
				requestHelper = new OneDailManager();
			}
			// With one row, position is 0, so the upload targets key 1 with an empty name and
			// number.
			requestHelper.uploadNumber(getActivity(), position + 1, "", "",
					new OneKeyCallUploadCallback(this));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public void onActivityResult(int position, int resultCode, Intent data) {
		// The request code is the row position; a null result Intent leaves the row unchanged.
		if (data != null) {
			Bundle bundle = data.getExtras();
			OneDailListData item = (OneDailListData) adapter.getItem(position);
			OneDailListData result = (OneDailListData) bundle
					.getSerializable(OneDailSetNumber.DATA_KEY);
			item.setName(result.getName());
			item.setNumber(result.getNumber());
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.activity_pagelist, container,
				false);

		listView = (XListView) rootView.findViewById(R.id.listview);
		if (AppConfig.logEnabled) {
		}

		dataManager = new OneDailManager();
		items = new ArrayList();
		// Only keyLabels[0] is used, because the single row shows the phone-number label.
		keyLabels = new String[] { "电话号码:", "按键2:", "按键3:",
				"按键4:", "按键5:", "按键6:", "按键7:", "按键8:",
				"按键9:" };

		List ls = dataManager.getEntries(getActivity());
		// Runs exactly once and reads ls.get(0), so getEntries must return at least one entry;
		// later entries are not shown.
		for (int i = 0; i <= 0; i++) {
			OneDailEntry oe = (OneDailEntry) ls.get(0);
			items.add(new OneDailListData(keyLabels[0], oe.getName(), oe.getNumber()));
		}
		adapter = new OneDailAdapter(getActivity(), items);
		listView.setAdapter(adapter);

		listView.setPullRefreshEnable(false);
		listView.setPullLoadEnable(false);

		adapter.setItemListener(this);
		listView.setOnItemClickListener(new OneKeyCallItemClickListener(this));
		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onResume() {
		super.onResume();
		if (AppConfig.analyticsEnabled) {
			MobclickAgent.onPageStart("OneDailFragment");
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		if (AppConfig.analyticsEnabled) {
			MobclickAgent.onPageEnd("OneDailFragment");
		}
	}

	@Override
	public final void onSwipeOpened() {
		this.loading = true;
	}

}
