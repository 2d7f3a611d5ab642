/*
 * Activity listing ECG records and showing the selected record's image. Rows from EcgDao appear
 * first, and the first row's image is scheduled 1.5 s after creation. Network pages then load
 * through EcgService when the device is connected and a user id is set. Selecting a row highlights
 * it and either downloads its image through BitmapLoader or reposts the shared EcgUrlLoader with
 * the stored file path. Month queries go through a progress dialog, and pending handler work is
 * removed on destroy.
 */
package com.ralvalix.health;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvalix.config.AppConfig;
import com.ralvalix.database.EcgDao;
import com.ralvalix.health.ecg.EcgData;
import com.ralvalix.health.ecg.EcgDateComparator;
import com.ralvalix.health.ecg.EcgListAdapter;
import com.ralvalix.health.ecg.EcgService;
import com.ralvalix.swipemenulistview.XListView;
import com.ralvalix.swipemenulistview.XListViewListener;
import com.ralvalix.utils.BitmapLoader;
import com.ralvalix.utils.StorageUtils;
import com.ralvalix.utils.NetworkUtils;
import com.ralvalix.utils.StringUtils;
import com.ralvalix.utils.ProgressDialogHelper;
import com.ralvalix.utils.TimeUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * 心电图监测查询
 */
@SuppressLint("NewApi")
public class EcgThread extends Activity implements XListViewListener {
	public static String TAG = "EcgThread";
	
	XListView listView;
	@SuppressLint("HandlerLeak")
	Handler handler = new EcgImageHandler(this);
	EcgDateComparator sorter;
	List ecgList = null;
	float itemWidth;
	
	RelativeLayout headerLayout;
	
	ImageView backIcon;
	
	EcgListAdapter adapter;
	
	BitmapLoader ecgDownloader;
	/**
	 * One loader is reused: setPayload replaces the file path before each post.
	 */
	EcgUrlLoader imageLoadTask;
	
	ProgressDialogHelper loadingDialog;
	/**
	 * Set to 0 in onCreate and to 2 by markLoaded.
	 */
	int loadState;
	
	int selectedIndex = -1;
	
	private void loadPage(int pageIndex, String date, boolean local){
		// Requires both a network connection and a user id. Otherwise only the pull indicators are
		// stopped so they do not keep spinning. The storage directory is created before each
		// fetch.
		if(NetworkUtils.isNetworkConnected(this)){
			if(AppConfig.user.getUserId()!=null){
				EcgService.createDir();
				EcgService.fetchPageList(this, pageIndex, null, new EcgDataLoadCallback(this, pageIndex));
				return;
			}
		}
		clearLoadingState();
	}
	
	// 本地没有心电图文件时先下载，否则直接延时加载
	void selectItem(int position) {
		// Every row is reset to type 0 and only the chosen one gets type 1, so at most one row is
		// highlighted. The adapter is refreshed on both branches.
		for (Object item : ecgList) {
			((EcgData) item).setType(0);
		}
		EcgData data = (EcgData) ecgList.get(position);
		data.setType(1);
		if (!StorageUtils.fileExists(EcgService.BASE_DIR + data.getLocalFileName())) {
			ecgDownloader.loadEcgImage(data, new EcgThreadCallbacks(this));
		} else {
			imageLoadTask.setPayload(EcgService.BASE_DIR + data.getLocalFileName());
			handler.postDelayed(imageLoadTask, 1500L);
		}
		adapter.notifyDataSetChanged();
		selectedIndex = position;
	}
	
	/**
	 * Matches by creation time, falling back to position 0, and selects one row further on.
	 */
	void scrollToItem(EcgData data) {
		int position = 0;
		for (int index = 0; index < ecgList.size(); index++) {
			EcgData item = (EcgData) ecgList.get(index);
			if (data.getCreateTime().equals(item.getCreateTime())) {
				position = index;
				break;
			}
		}
		listView.setSelection(position + 1);
	}
	
	// 查询指定月份到下个月1号之间的数据
	void loadMonth(String year, String month) {
		// Same range rule as the month loader above: month 12 rolls over to January of the next
		// year, and the end date is built from parsed ints.
		int yearValue = StringUtils.toInt(year);
		int monthValue = StringUtils.toInt(month);
		String startDate = year + "-" + month + "-1";
		if (monthValue == 12) {
			yearValue++;
			monthValue = 1;
		} else {
			monthValue++;
		}
		String endDate = yearValue + "-" + monthValue + "-1";
		if (loadingDialog == null) {
			loadingDialog = new ProgressDialogHelper();
		}
		loadingDialog.showDialog(this, "正在加载");
		EcgService.fetchMonthList(this, startDate, endDate, new EcgMonthLoadCallback(this));
	}
	
	void initAdapter(float width) {
		adapter = new EcgListAdapter(this, ecgList, width);
		listView.setAdapter(adapter);
		listView.setPullRefreshEnable(true);
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(this);
		listView.setOnItemClickListener(new EcgItemClickListener(this));
		listView.setOnScrollListener(new EcgScrollListener(this));
	}
	
	/**
	 * Sets loadState to 2 for any position passed in.
	 */
	void markLoaded(int position) {
		loadState = 2;
	}
	
	void clearLoadingState() {
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime(TimeUtils.getCurrentTime());
	}
	
	@Override
	public void onRefresh() {
		loadPage(0, null, false);
		selectedIndex = -1;
	}

	@Override
	public void onLoadMore() {
		// Assumes pages of 20: 45 rows held requests page 2.
		int page = ecgList.size()/20;
		String message = "loadmore...."+"page"+page;
		boolean logEnabled = AppConfig.logEnabled;
		loadPage(page, null, false);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ecg_thread_view);
		listView = (XListView) findViewById(R.id.threadListView);
		
		backIcon = (ImageView) findViewById(R.id.threadTableScrollLayout2);
		backIcon.setOnClickListener(new EcgLandscapeClickListener(this));
		
		TextView text = (TextView) findViewById(R.id.done_icon);
		
		if(AppConfig.user.getName()!=null)
			text.setText(AppConfig.user.getName()+"的心电图数据");
		else
			text.setText(AppConfig.user.getMobile()+"的心电图数据");
		text.setOnClickListener(new EcgDoneClickListener(this));
		
		listView.getViewTreeObserver().addOnGlobalLayoutListener(new EcgLayoutListener(this));
		
		findViewById(R.id.ll_landscape).setOnClickListener(new EcgLandscapeClickListener(this));
		
		headerLayout = (RelativeLayout) findViewById(R.id.mainContentLayout);
		
		findViewById(R.id.ll_cancel).setVisibility(View.GONE);
		
		((LinearLayout)findViewById(R.id.ll_network_check)).setOnClickListener(new EcgDateClickListener(this));
		
		// Created only if not already present, so later code can rely on both being non-null.
		if(ecgDownloader==null){
			ecgDownloader = new BitmapLoader();
		}
		if(imageLoadTask==null){
			imageLoadTask = new EcgUrlLoader(this);
		}
		
		loadState = 0;
		
		sorter = new EcgDateComparator();
		EcgDao ecgDao = new EcgDao(EcgThread.this);
		ecgList = ecgDao.findAll();
		// Only when cached rows exist is the first row's image scheduled, with the same 1500 ms
		// delay selectItem uses.
		if(ecgList.size()!=0){
			EcgData first = (EcgData) ecgList.get(0);
			imageLoadTask.setPayload(EcgService.BASE_DIR + first.getLocalFileName());
			handler.postDelayed(imageLoadTask, 1500);
		}
		// The network page is requested after the cached rows are in place.
		loadPage(0, null, false);
	}
	@Override
	protected void onStop() {
		super.onStop();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Passing null removes every pending callback and message, including a queued image load.
		handler.removeCallbacksAndMessages(null);
		
		System.gc();
	}
	@Override
	protected void onPause() {
		super.onPause();
		// Analytics calls are made only when enabled, using the fixed page name in both onPause
		// and onResume.
		if(AppConfig.analyticsEnabled){
			MobclickAgent.onPageEnd("EcgThread"); 
			MobclickAgent.onPause(this);
		}
	}
	@Override
	protected void onResume() {
		super.onResume();
		if(AppConfig.analyticsEnabled){
			MobclickAgent.onPageStart("EcgThread"); 
			MobclickAgent.onResume(this);
		}
	}
}
