/*
 * Activity that lists cholesterol readings and draws them as a horizontally scrolling chart beside
 * the list. onCreate first fills the display list from the local CholDao, then schedules a page
 * load. Pull-to-refresh reloads page 0, and pull-up requests the page after the rows already held.
 * Both reset the time-range filter to all-day. A month query fetches one date range through
 * CholRepository behind a progress dialog. Several small listener classes are given this activity
 * and share its package-visible fields.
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
import com.ralvalix.database.CholDao;
import com.ralvalix.draw.CholThreadView;
import com.ralvalix.health.bloodpressure.BpConfig;
import com.ralvalix.health.chol.CholData;
import com.ralvalix.health.chol.CholDateComparator;
import com.ralvalix.health.chol.CholRepository;
import com.ralvalix.health.chol.CholListAdapter;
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
 * 胆固醇数据分析
 */
@SuppressLint("NewApi")
public class CholThread extends Activity implements XListViewListener{
	public static String TAG = "CholThread";
	
	static int sequence = 0;
	
	static String PAGE_NAME = "CholThread";

	private ImageView timeIcon;

	private TextView timeText;
	
	XListView listView;
	Handler handler = new Handler();
	CholDateComparator sorter;
	/**
	 * items holds the rows read from the local database at creation, and onLoadMore derives the
	 * next page number from its size. displayList is the list that the adapter and the chart read.
	 */
	List items = null;
	List displayList = null;
	/** 适配器 */
	CholListAdapter adapter;
	/** 水平显示控件 */
	ObservableScrollViewHorizontal scrollView;
	/** 曲线显示View */
	CholThreadView chartView;
	/** 曲线内容宽度 */
	float contentWidth;
	LinearLayout contentLayout;
	/**
	 * Applied in onCreate as the horizontal chart scroller's left margin, in pixels.
	 */
	private final int leftMargin = 38;
	/** 每个点的间隔 */
	float itemWidth;
	
	ProgressDialogHelper loadingDialog;
	
	float startX, lastX;
	
	boolean isQuery = false;
	
	int pageIndex;
	private String dateKey;
	
	/**
	 * -1 means no row is highlighted; selectItem uses it to find the row to un-highlight.
	 */
	int selectedIndex = -1;
	
	/** 时间段选择，4 为全天 */
	private int timeRange = 4;
	
	/**
	 * Runs the page request 500 ms later through a CholPageRunnable. A new Handler binds to the
	 * calling thread's looper, so this must be called from a thread that has one, such as the UI
	 * thread.
	 */
	private void loadPage(int pageIndex, String date, boolean local){
		new Handler().postDelayed(new CholPageRunnable(this, pageIndex, date, false), 500L);
	}
	
	/**
	 * Posts a ScrollToEndRunnable on the shared handler after delay milliseconds.
	 */
	void focusLatestItem(int delay) {
		handler.postDelayed(new ScrollToEndRunnable(this), delay);
	}
	
	/**
	 * Finds the record by id, falling back to position 0 if it is absent. The list is then
	 * selected one row further on. The chart's x offset follows: with itemWidth 50, 10 items and
	 * position 3, 50*8 - (3+5)*50 = 0. With 4 items and position 1 it is 50*2 - 50 = 50.
	 */
	void scrollToItem(CholData data) {
		int position = 0;
		for (int index = 0; index < displayList.size(); index++) {
			CholData item = (CholData) displayList.get(index);
			if (data.getId().equals(item.getId())) {
				position = index;
				break;
			}
		}
		listView.setSelection(position + 1);
		int scrollX;
		if (displayList.size() > 5) {
			scrollX = (int) (itemWidth * (displayList.size() - 2) - (position + 5) * itemWidth);
		} else {
			scrollX = (int) (itemWidth * (displayList.size() - 2) - position * itemWidth);
		}
		scrollView.scrollTo(scrollX, 0);
	}
	
	// 查询指定月份到下个月1号之间的数据
	void loadMonth(String year, String month) {
		int yearValue = StringUtils.toInt(year);
		int monthValue = StringUtils.toInt(month);
		// The start keeps the caller's strings as given, while the end is rebuilt from parsed
		// ints. Month "05" therefore gives start "…-05-1" and end "…-6-1", and month 12 rolls over
		// to January of the next year.
		String startDate = year + "-" + month + "-1";
		if (monthValue == 12) {
			yearValue++;
			monthValue = 1;
		} else {
			monthValue++;
		}
		String endDate = yearValue + "-" + monthValue + "-1";
		// The dialog helper is created once and reused by later month queries.
		if (loadingDialog == null) {
			loadingDialog = new ProgressDialogHelper();
		}
		loadingDialog.showDialog(this, "正在加载");
		CholRepository.fetchMonthList(this, startDate, endDate, new CholLoadCallback(this));
	}
	
	/**
	 * Widens the chart to itemWidth per point, plus 100 px when there are fewer than 5 points.
	 * With itemWidth 60, 3 points give 280 and 10 points give 600. The height comes from
	 * BpConfig.startOffset.
	 */
	void prepareChartData(List list) {
		if (list.size() < 5) {
			contentWidth = (int) (itemWidth * list.size()) + 100;
		} else {
			contentWidth = (int) (itemWidth * list.size());
		}
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) contentWidth, (int) BpConfig.startOffset);
		// The chart view is detached first because Android refuses to add a view that already has
		// a parent, so repeated calls would otherwise throw.
		contentLayout.removeAllViews();
		contentLayout.addView(chartView, params);
		scrollView.setChildLayout(contentLayout);
		chartView.setData(list);
	}
	
	/**
	 * Clears the old highlight (index 0) and sets the new one (index 1) before refreshing.
	 * selectedIndex must still be a valid position in displayList, which is why onRefresh resets
	 * it to -1.
	 */
	void selectItem(int position) {
		if (-1 != selectedIndex) {
			((CholData) displayList.get(selectedIndex)).setIndex(0);
		}
		((CholData) displayList.get(position)).setIndex(1);
		adapter.notifyDataSetChanged();
		selectedIndex = position;
	}
	
	void initAdapter(float width) {
		// The same measured width is given to the adapter and to the scroll listener.
		adapter = new CholListAdapter(this, displayList, width);
		listView.setAdapter(adapter);
		listView.setPullRefreshEnable(true);
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(this);
		listView.setOnItemClickListener(new CholItemClickListener(this));
		listView.setOnScrollListener(new CholScrollListener(this, width));
	}
	
	/**
	 * Stops both the pull-down and pull-up indicators and stamps the refresh time.
	 */
	void clearLoadingState() {
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime(TimeUtils.getCurrentTime());
	}
	
	// 列表当前滚动的像素偏移
	int getScrollOffset() {
		int offset = 0;
		View firstChild = listView.getChildAt(0);
		if (firstChild != null) {
			int firstVisiblePosition = listView.getFirstVisiblePosition();
			offset = firstVisiblePosition * firstChild.getHeight() - firstChild.getTop();
		}
		return offset;
	}
	
	@Override
	public void onRefresh() {
		// 恢复为全天显示
		if (4 != timeRange) {
			timeRange = 4;
			timeIcon.setImageResource(2130837703);
			timeText.setText("全天");
		}
		loadPage(0, null, false);
		// The list is about to be rebuilt, so any old highlight position is dropped.
		selectedIndex = -1;
		
		isQuery = false;
	}

	@Override
	public void onLoadMore() {
		// Assumes pages of 20: with 45 rows held, 45/20 = 2 is requested next. Unlike refresh,
		// this request passes the stored dateKey.
		int page = items.size()/20;
		String tag = PAGE_NAME;
		String message = "loadmore...."+"page"+page;
		boolean logEnabled = AppConfig.logEnabled;
		if (4 != timeRange) {
			timeRange = 4;
			timeIcon.setImageResource(2130837703);
			timeText.setText("全天");
		}
		loadPage(page, dateKey, false);
		
		isQuery = false;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.chol_thread_view);
		
		listView = (XListView) findViewById(R.id.threadListView);
		pageIndex = 0;
		
		displayList = new ArrayList();
		sorter = new CholDateComparator();
		// Cached rows are read synchronously and copied into displayList so the list has content
		// before the network page arrives.
		items = new CholDao(this).findAll();
		
		displayList.addAll(items);
		
		// Starts true here; refresh and load-more set it back to false.
		isQuery = true;
		loadPage(0, null, false);
		
		scrollView = (ObservableScrollViewHorizontal) findViewById(R.id.threadTableScrollLayout2);
		
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) scrollView.getLayoutParams();
		params.leftMargin = leftMargin;
		scrollView.setLayoutParams(params);
		scrollView.setScrollViewListener(new CholHorizontalScrollListener(this));
		
		LinearLayout layoutChart = (LinearLayout) findViewById(R.id.threadChartLayout);
		
		// Chart in mode 0 goes into the fixed layout. The mode-1 chart created below is attached
		// only later by prepareChartData.
		CholThreadView chartViewLeft = new CholThreadView(this, 0);
		layoutChart.addView(chartViewLeft);
		chartViewLeft.recycleBitmaps();
		
		contentLayout = new LinearLayout(CholThread.this);

		chartView = new CholThreadView(this, 1);
		chartView.setIndexOnClickListener(new CholIndexClickListener(this));
		
		((LinearLayout)findViewById(R.id.ll_landscape)).setOnClickListener(new CholLandscapeClickListener(this));
		
		TextView text = (TextView) findViewById(R.id.done_icon);
	
		// The title uses the user's name, or the mobile number when there is no name.
		if(AppConfig.user.getName()!=null)
			text.setText(AppConfig.user.getName()+"的血脂-总胆固醇");
		else
			text.setText(AppConfig.user.getMobile()+"的血脂-总胆固醇");
		text.setOnClickListener(new ReturnResultClickListener(this));
		
		// Global layout listeners fire after layout passes, once the views have real sizes.
		scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new WidthLayoutListener(this));
		listView.getViewTreeObserver().addOnGlobalLayoutListener(new HeightLayoutListener(this));
		
		((LinearLayout)findViewById(R.id.ll_network_check)).setOnClickListener(new NetworkCheckClickListener(this));
		
		((LinearLayout)findViewById(R.id.ll_warning_setup)).setOnClickListener(new WarningSetClickListener(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Releases the scrolling chart's bitmaps when the activity goes away.
		chartView.recycleBitmaps();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		
		// Analytics calls are made only when enabled, with page start and end paired across
		// onResume and onPause.
		if(AppConfig.analyticsEnabled){
			MobclickAgent.onPageEnd(PAGE_NAME);
			MobclickAgent.onPause(this);
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		if(AppConfig.analyticsEnabled){
			MobclickAgent.onPageStart(PAGE_NAME);
			MobclickAgent.onResume(this);
		}
	}
}
