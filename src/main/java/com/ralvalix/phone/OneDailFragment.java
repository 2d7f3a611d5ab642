/*
 * Shows nine one-touch dial slots in an XListView backed by OneDailAdapter, each slot a key label
 * with a name and number. onCreateView builds the rows from OneDailManager.getEntries and
 * registers this fragment as the adapter's OneDailListener. openSetNumber opens OneDailSetNumber
 * with the row's position as request code, and onActivityResult writes the returned name and
 * number into that same row. onDelete blanks a row and sends empty values for that key. lazyLoad
 * schedules a delayed refresh, and loadEntries asks the manager for numbers through
 * DailListListener. The loading flag is set when a swipe menu opens and cleared in finishLoading.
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

public class OneDailFragment extends BaseFragment implements
		OneDailListener {

	private XListView listView;
	OneDailManager dataManager;
	OneDailAdapter adapter;
	String[] keyLabels;
	List items = null;
	/**
	 * True while a row's swipe menu is open; finishLoading resets it and closes the menu.
	 */
	boolean loading = false;

	/**
	 * Created on the first delete and reused after that; it is separate from dataManager.
	 */
	private OneDailManager requestHelper;

	static void openSetNumber(OneDailFragment fragment, int position) {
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

	static void finishLoading(OneDailFragment fragment) {
		fragment.loading = false;
		fragment.adapter.closeMenu();
	}

	static void loadEntries(OneDailFragment fragment) {
		// Skips the query when onCreateView has not yet created dataManager, or when the fragment
		// is detached and getActivity() is null.
		if (fragment.dataManager != null && fragment.getActivity() != null) {
			fragment.dataManager.queryNumbers(fragment.getActivity(),
					new DailListListener(fragment));
		}
	}
	
	@Override
	public final void lazyLoad() {
		if (AppConfig.logEnabled) {
		}
		delayRefresh();
	}

	@Override
	public final void onDelete(int position) {
		// The row is cleared on screen before the upload, so it stays blank even when the upload
		// throws.
		OneDailListData item = (OneDailListData) adapter.getItem(position);
		item.setName("");
		item.setNumber("");
		adapter.notifyDataSetChanged();
		try {
			if (requestHelper == null) {
				requestHelper = new OneDailManager();
			}
			// Keys are numbered from one, so position 0 uploads key 1; an empty name and number
			// clear that key.
			requestHelper.uploadNumber(getActivity(), position + 1, "", "",
					new DailErrorListener(this));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}

	public final void delayRefresh() {
		// new Handler() binds to the calling thread's looper, so the runnable runs on that thread
		// 500 ms later.
		new Handler().postDelayed(new DailDelayRunnable(this), 500);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public void onActivityResult(int position, int resultCode, Intent data) {
		// The request code is the row position set in openSetNumber; a null result Intent leaves
		// the row as it was.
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
		// One label for each of keys 1 to 9; row i gets keyLabels[i], so getEntries is expected to
		// return at most nine entries.
		keyLabels = new String[] { "按键1:", "按键2:",
				"按键3:", "按键4:", "按键5:", "按键6:",
				"按键7:", "按键8:", "按键9:" };

		List ls = dataManager.getEntries(getActivity());
		for (int i = 0; i < ls.size(); i++) {
			OneDailEntry oe = (OneDailEntry) ls.get(i);
			items.add(new OneDailListData(keyLabels[i], oe.getName(), oe

			.getNumber()));
		}
		adapter = new OneDailAdapter(getActivity(), items);
		listView.setAdapter(adapter);

		// Pull-to-refresh and load-more are both off, so the list itself offers no pull gestures.
		listView.setPullRefreshEnable(false);
		listView.setPullLoadEnable(false);

		adapter.setItemListener(this);
		listView.setOnItemClickListener(new DailItemClickListener(this));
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
