/*
 * Shows the four one-dial key entries. onCreateView builds rows from the locally stored list with
 * labels from keyLabels. Each resume or lazyLoad schedules a delayed refresh that merges fresh
 * data through OneDailSyncCallback. Taps open the editor through OneDailItemClickListener, and the
 * result is copied back into the same row object. A swipe delete blanks a row locally, then sends
 * an empty name and number for that key.
 */
package com.ralvalix.watch;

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
import com.ralvalix.phone.onedail.OneDailSetNumber;
import com.ralvalix.swipemenulistview.XListView;
import com.ralvalix.view.BaseFragment;
import com.ralvalix.watch.onedail.AKeyDialManager;
import com.umeng.analytics.MobclickAgent;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class WOneDailFragment extends BaseFragment implements OneDailListener {

	private XListView listView;
	/**
	 * Created on the first delete and reused afterwards, separately from dataStore.
	 */
	private AKeyDialManager numberSender;
	List items;//内容
	OneDailAdapter listAdapter;
	String[] keyLabels;
	AKeyDialManager dataStore;
	boolean clicksLocked;

	public WOneDailFragment() {
		items = null;
		clicksLocked = false;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.activity_onedailinfoshow,
				container, false);

		listView = (XListView) view.findViewById(R.id.listview);

		dataStore = new AKeyDialManager();
		// 初始化内容
		items = new ArrayList();

		keyLabels = new String[] { "按键1:", "按键2:", "按键3:", "按键4:" };

		/*
		 * Load dail list
		 */
		List dails = dataStore.getKeyDialList(getActivity());

		// keyLabels has four entries, so the stored list may hold at most four; a fifth would
		// index past the array.
		for (int i = 0; i < dails.size(); i++) {
			OneDailEntry phoneNumber = (OneDailEntry) dails.get(i);
			items.add(new OneDailListData(keyLabels[i], phoneNumber.getName(),
					phoneNumber.getNumber()));
		}
		
		listAdapter = new OneDailAdapter(getActivity(), items);

		listView.setAdapter(listAdapter);
		//下拉刷新
		listView.setPullRefreshEnable(false);
		// 上拉加载更多
		listView.setPullLoadEnable(false);
		// 告诉适配器要监听
		listAdapter.setItemListener(this);
		// 点击编辑，查看跳转到二级页面单个
		listView.setOnItemClickListener(new OneDailItemClickListener(this));

		return view;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onResume() {
		// A refresh is scheduled on every resume, before the superclass call and the analytics
		// start.
		scheduleRefresh();

		super.onResume();

		if (AppConfig.analyticsEnabled) {
			MobclickAgent.onPageStart("OneDailFragment"); // 统计页面
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		if (AppConfig.analyticsEnabled) {
			MobclickAgent.onPageEnd("OneDailFragment");
		}
	}

	private void scheduleRefresh() {
		new Handler().postDelayed(new RefreshOneDailRunnable(this), 500);
	}

	@Override
	public void onDelete(int index) {
		// The row is blanked and redrawn before the upload, so the list shows it cleared whatever
		// the upload outcome.
		OneDailListData listData = (OneDailListData) listAdapter.getItem(index);
		listData.setName("");
		listData.setNumber("");

		listAdapter.notifyDataSetChanged();

		try {
			// Keys are one-based: row 0 is saved as key 1.
			int position = index + 1;
			if (null == numberSender)
				numberSender = new AKeyDialManager();

			numberSender.saveKeyDial(getActivity(), position, "", "",
					new OneDailFragmentListener(this));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onSwipeOpened() {
		clicksLocked = true;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (null != data) {
			Bundle bundle = data.getExtras();
			// requestCode is the adapter index set by OneDailItemClickListener. The edited name
			// and number overwrite that row in place.
			OneDailListData item = (OneDailListData) listAdapter
					.getItem(requestCode);
			OneDailListData edited = (OneDailListData) bundle
					.getSerializable(OneDailSetNumber.DATA_KEY);

			item.setName(edited.getName());
			item.setNumber(edited.getNumber());
			listAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void lazyLoad() {
		// Same delayed refresh that onResume schedules.
		scheduleRefresh();
	}
}
