/*
 * Activity showing temperature records as a list and a scrollable chart. dataList holds the raw
 * records, and displayList is a copy that the list adapter, updateList and setChartSelectedItem
 * all work on. onCreate fills both from TptDao and schedules a delayed load through helper
 * runnables and listeners. Those helpers call back into updateList, loadMonth, showChart and
 * setChartSelectedItem. initListView must run before any method that uses listAdapter.
 */
package com.ralvalix.health;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvalix.config.AppConfig;
import com.ralvalix.database.TptDao;
import com.ralvalix.draw.TptThreadView;
import com.ralvalix.health.bloodpressure.BpConfig;
import com.ralvalix.health.tpt.TptData;
import com.ralvalix.health.tpt.TptDataAdapter;
import com.ralvalix.health.tpt.TptDataComparator;
import com.ralvalix.health.tpt.TptRequests;
import com.ralvalix.swipemenulistview.XListView;
import com.ralvalix.swipemenulistview.XListViewListener;
import com.ralvalix.utils.StringUtils;
import com.ralvalix.utils.ProgressDialogHelper;
import com.ralvalix.utils.TimeUtils;
import com.ralvalix.widget.ObservableScrollViewHorizontal;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 体温曲线界面
 */
@SuppressLint("NewApi") public class TptThread extends Activity implements XListViewListener {

	public static String tag = "TptThread";
	static String pageName = "TptThread";

	float offsetX;
	float offsetY;
	// 曲线宽度
	float chartWidth;
	//一个点的宽度
	float itemWidth;
	/**
	 * -1 means no record is selected; setChartSelectedItem sets it and a refresh resets it.
	 */
	int lastClickedIndex = -1;

	ProgressDialogHelper loadingDialog;
	ObservableScrollViewHorizontal scrollView;
	LinearLayout chartContainer;
	TptThreadView indexChart;
	private final int leftMargin = 38;
	int selectedIndex;
	static int selectedTab = 0;

	/**
	 * 体温时间列表
	 */
	List dataList = null;
	/**
	 * Filled from dataList in onCreate and handed to the list adapter, so changes to it show after
	 * notifyDataSetChanged.
	 */
	List displayList = null;
	TptDataComparator dataHelper;
	XListView listView;
	TptDataAdapter listAdapter;
	boolean loading;

	Handler handler = new Handler();
	private ImageView unitIcon;
	private TextView unitLabel;
	private String dateKey;
	/**
	 * unitType 4 is the all-day view; onRefresh and onLoadMore switch back to it before reloading.
	 */
	private int unitType = 4;//代表全天

	// ===================override method start===================

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.temp_mainlayout);

		listView = (XListView) findViewById(R.id.listview);
		selectedIndex = 0;
		displayList = new ArrayList();
		dataHelper = new TptDataComparator();
		dataList = new TptDao(this).findAll();
		// displayList starts as a copy of the local records, so the list has data before the
		// delayed load.
		displayList.addAll(dataList);

		loading = true;
		// The load is only posted here; it runs 500 ms later, after the views below are set up.
		loadData(0, null, false);
		scrollView = (ObservableScrollViewHorizontal) findViewById(R.id.scrollView_x);
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) scrollView.getLayoutParams();
		params.leftMargin = leftMargin;
		scrollView.setLayoutParams(params);
		scrollView.setScrollViewListener(new TptHorizontalScrollListener(this));
		LinearLayout lv = (LinearLayout) findViewById(R.id.chart_holder);
		// The header chart is not kept in a field, and its bitmaps are released right after it is
		// attached.
		TptThreadView chartView = new TptThreadView(this, 0);
		lv.addView(chartView);
		chartView.recycleBitmaps();
		chartContainer = new LinearLayout(this);
		indexChart = new TptThreadView(this, 1);
		indexChart.setIndexOnClickListener(new TptSelectListener(this));
		LinearLayout landscapeBtn = (LinearLayout) findViewById(R.id.landscape_btn);
		landscapeBtn.setOnClickListener(new TptLandscapeClickListener(this));
		TextView titleText = (TextView) findViewById(R.id.title_text);
		// Falls back to the mobile number only when the name is null.
		if (AppConfig.user.getName() != null) {
			titleText.setText(AppConfig.user.getName() + "的体温");
		} else {
			titleText.setText(AppConfig.user.getMobile() + "的体温");
		}
		titleText.setOnClickListener(new TptFinishClickListener(this));

		scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new TptWidthLayoutListener(this));
		listView.getViewTreeObserver().addOnGlobalLayoutListener(new TptHeightLayoutListener(this));
		LinearLayout warning = (LinearLayout) findViewById(R.id.warning_btn);
		warning.setOnClickListener(new TptWarningClickListener(this));
		LinearLayout syncBtn = (LinearLayout) findViewById(R.id.btn_sync);
		syncBtn.setOnClickListener(new TptRefreshClickListener(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		indexChart.recycleBitmaps();
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (AppConfig.analyticsEnabled) {
		MobclickAgent.onPageEnd(pageName);
		MobclickAgent.onPause(this);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (AppConfig.analyticsEnabled) {
		MobclickAgent.onPageStart(pageName);
		MobclickAgent.onResume(this);
		}
	}

	// ===================override method end===================

	private void loadData(int startPos, String query, boolean isdesc) {

		// Creates a new Handler on the calling thread's looper and runs the load after 500 ms. The
		// runnable always gets false as its last argument.
		new Handler().postDelayed(new TptLoadRunnable(this, startPos, query, false), 500);
	}

	void postDelayedTask(int delay) {
		// Uses the shared handler field rather than a new Handler.
		handler.postDelayed(new TptScrollRunnable(this), delay);
	}

	/**
	 * 定位到与给定记录相同时间的列表项，并滚动曲线
	 */
	void updateList(TptData data) {
		// Linear search of displayList by creation time; if no record matches, index falls back to
		// 0.
		int index = 0;
		while (true) {
			if (index >= displayList.size()) {
				index = 0;
				break;
			}
			TptData item = (TptData) displayList.get(index);
			if (data.getCreateTime().equals(item.getCreateTime())) {
				break;
			}
			index++;
		}
		listView.setSelection(index + 1);
		int scrollX;
		if (displayList.size() > 5) {
			// Later records sit further left. For example, with itemWidth 40, 10 records and a
			// match at index 2, scrollX = 40·8 − 7·40 = 40.
			scrollX = (int) (itemWidth * (displayList.size() - 2) - (index + 5) * itemWidth);
		} else {
			scrollX = (int) (itemWidth * (displayList.size() - 2) - index * itemWidth);
		}
		scrollView.scrollTo(scrollX, 0);
	}

	/**
	 * 加载指定月份到下个月第一天之间的数据
	 */
	void loadMonth(String year, String month) {
		// For month "12" the end rolls to month 1 of the next year; otherwise the month is
		// incremented.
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
		TptRequests.loadMonthList(this, startDate, endDate, new TptLoadListener(this));
	}

	void setChartSelectedItem(int position) {
		// Clears the mode of every displayed record so that only the chosen position ends up with
		// mode 1.
		for (Object item : displayList) {
			((TptData) item).setMode(0);
		}
		((TptData) displayList.get(position)).setMode(1);
		listAdapter.notifyDataSetChanged();
		lastClickedIndex = position;
	}

	void initListView(float itemHeight) {
		// The adapter gets displayList, not dataList.
		listAdapter = new TptDataAdapter(this, displayList, itemHeight);
		listView.setAdapter(listAdapter);
		listView.setPullRefreshEnable(true);
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(this);
		listView.setOnItemClickListener(new TptItemClickListener(this));
		listView.setOnScrollListener(new TptScrollListener(this, itemHeight));
	}

	void stopLoad() {
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime(TimeUtils.getCurrentTime());
	}

	/**
	 * 根据第一个可见项估算列表的纵向滚动距离
	 */
	int getListScrollY() {
		int scrollY = 0;
		View childAt = listView.getChildAt(0);
		if (childAt != null) {
			int firstVisiblePosition = listView.getFirstVisiblePosition();
			int top = -childAt.getTop();
			// Assumes uniform row height; for example, position 3, height 100 and top −30 give
			// 330.
			scrollY = firstVisiblePosition * childAt.getHeight() + top;
		}
		return scrollY;
	}

	@Override
	public final void onRefresh() {
		// Restores the all-day label and icon before reloading from page 0.
		if (4 != unitType) {
			unitType = 4;
			unitIcon.setImageResource(2130837703);
			unitLabel.setText("全天");
		}
		this.loadData(0, null, false);
		this.lastClickedIndex = -1;
		this.loading = false;
	}

	@Override
	public final void onLoadMore() {
		// Paging counts dataList, not displayList; for example, 45 records give page 2.
		int pageNum = dataList.size() / 20;
		String logTag = pageName;
		String message = "loadmore....page" + pageNum;
		boolean logEnabled = AppConfig.logEnabled;

		if (4 != unitType) {
			unitType = 4;
			unitIcon.setImageResource(2130837703);
			unitLabel.setText("全天");
		}
		// dateKey is private and never assigned here, so the query is null.
		loadData(pageNum, dateKey, false);
		loading = false;
	}

	/**
	 * @param dataList
	 * 更新曲线
	 */
	final void showChart(List dataList) {
		// The parameter shadows the dataList field, so the width comes from the list that was
		// passed in.
		int displaySize = dataList.size();
		if (displaySize < 5) {
			// Lists under 5 points get 100 extra pixels; for example, with itemWidth 40, 3 points
			// give 220.
			chartWidth = (int) (itemWidth * displaySize) + 100;
		}
		else {

			//曲线图宽度
			chartWidth = (int) (itemWidth * displaySize);
		}

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) chartWidth, (int) (BpConfig.startOffset));
		chartContainer.removeAllViews();
		chartContainer.addView(this.indexChart, params);
		scrollView.setChildLayout(chartContainer);
		// Only the scrollable chart gets the new data; the header chart is left unchanged.
		indexChart.setData(dataList);
	}

}
