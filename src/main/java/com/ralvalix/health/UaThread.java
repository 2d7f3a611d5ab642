/*
 * Activity that shows uric acid records as a list beside a horizontally scrolling chart. onCreate
 * shows the records stored in UaDao, queues a server page load after 500 ms, and registers layout
 * listeners that size the chart and the list once the views are measured. applyItemHeight installs
 * the adapter and the list listeners. The static helpers take the activity and lay out the chart,
 * select an item, scroll both views to a record and load a whole month. They share dataList,
 * displayList, selectedPosition and the measured sizes.
 */
package com.ralvalix.health;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvalix.config.AppConfig;
import com.ralvalix.database.UaDao;
import com.ralvalix.draw.UaThreadView;
import com.ralvalix.health.bloodpressure.BpConfig;
import com.ralvalix.health.ua.UaApi;
import com.ralvalix.health.ua.UaData;
import com.ralvalix.health.ua.UaDataComparator;
import com.ralvalix.health.ua.UaListAdapter;
import com.ralvalix.swipemenulistview.XListView;
import com.ralvalix.swipemenulistview.XListViewListener;
import com.ralvalix.utils.StringUtils;
import com.ralvalix.utils.ProgressDialogHelper;
import com.ralvalix.utils.TimeUtils;
import com.ralvalix.widget.ObservableScrollViewHorizontal;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class UaThread extends Activity implements XListViewListener {
	public static String TAG = "UaThread";
	static int counter = 0;
	
	private final int leftMargin = 38;
	UaDataComparator dataManager;
	XListView listView; //listView用于显示表格形式的尿酸数据
	ObservableScrollViewHorizontal scrollView;
	
	LinearLayout contentLayout; //添加表格后再加载到此布局中
	UaThreadView threadView; //表格
	
	float contentWidth; //表格内容的宽度
	float minHeight;
	
	float cellWidth;
	/**
	 * Horizontal spacing per record in the chart; layoutViews and scrollToData multiply it by
	 * record counts and indexes.
	 */
	float itemWidth;

	private String date;
	Handler handler = new Handler();
	/**
	 * dataList holds the records read from UaDao, and displayList starts as a copy of it that the
	 * adapter, chart and selection use.
	 */
	List dataList = null;
	List displayList = null; //用于显示的数据
	boolean hasMore;
	private ImageView statusIcon;
	private TextView statusText;
	int selectedPosition = -1; //当前选中条目ID
	int selectedIndex;
	private int footerState = 4;
	ProgressDialogHelper loadingDialog;
	
	UaListAdapter adapter;
	static String pageName = "UaThread";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ua_thread);
		listView = (XListView)findViewById(R.id.listView);
		selectedIndex = 0;
		displayList = new ArrayList();
		dataManager = new UaDataComparator();
		UaDao dao = new UaDao(this);
		dataList = dao.findAll();
		displayList.addAll(dataList);
		hasMore = true;
		
		// The load is posted with a 500 ms delay, so it runs only after onCreate has returned and
		// the views below are set up.
		loadPage(0, null, false);
		
		scrollView = (ObservableScrollViewHorizontal)findViewById(R.id.scrollView_h);
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)scrollView.getLayoutParams();
		params.leftMargin = leftMargin;
		scrollView.setLayoutParams(params);
		scrollView.setScrollViewListener(new UaHorizontalScrollListener(this));
		
		LinearLayout linearLayout = (LinearLayout)findViewById(R.id.scale_view);
		UaThreadView ts1 = new UaThreadView(this,0);
		linearLayout.addView(ts1);
		ts1.recycleBitmaps();
		
		contentLayout = new LinearLayout(this);
		
		threadView = new UaThreadView(this,1);
		threadView.setIndexOnClickListener(new UaSelectListener(this));
		
		LinearLayout uaView = (LinearLayout)findViewById(R.id.change_landscape);
		uaView.setOnClickListener(new UaLandscapeClickListener(this));
		
		TextView bpCommon = (TextView) findViewById(R.id.ua_common);
		// The title uses the user's name, or the mobile number when the name is null.
		if (AppConfig.user.getName() !=  null) {
			bpCommon.setText(AppConfig.user.getName()+ "的尿酸");
		} else {
			bpCommon.setText(AppConfig.user.getMobile() +"的尿酸");
		}
		bpCommon.setOnClickListener(new UaFinishClickListener(this));
		
		// Both listeners fire after the first layout pass, when the scroll view and the list have
		// real sizes; before that their sizes read as 0.
		ViewTreeObserver vto = scrollView.getViewTreeObserver();
		vto.addOnGlobalLayoutListener(new UaWidthLayoutListener(this));
		
		ViewTreeObserver heightVto = listView.getViewTreeObserver();
		heightVto.addOnGlobalLayoutListener(new UaHeightLayoutListener(this));

		LinearLayout timeLayout = (LinearLayout)findViewById(R.id.date_view);
		timeLayout.setOnClickListener(new UaRefreshClickListener(this));
		
		LinearLayout refreshLayout = (LinearLayout)findViewById(R.id.refresh_view);
		refreshLayout.setOnClickListener(new UaClickListener(this));
		
	}
	
	/**
	 * Posts a UaLoadRunnable for the page and date after 500 ms on a new Handler bound to the
	 * calling thread's looper, so the caller must be on a looper thread such as the main thread.
	 */
	private void loadPage(int page, String date, boolean isLandscape) {
		Handler handler = new Handler();
		UaLoadRunnable loadRunnable = new UaLoadRunnable(this, page, date, false);
		handler.postDelayed(loadRunnable, 500);
	}

	static void scheduleScroll(UaThread thread, int delay) {
		thread.handler.postDelayed(new UaScrollRunnable(thread), delay);
	}

	// 列表和表格滚动到与指定数据同一日期的位置
	static void scrollToData(UaThread thread, UaData data) {
		// This is a linear search by date. When no item matches, index falls back to 0, so the
		// list and chart go to the first entry. data.getCreateTime() must not be null.
		int index = 0;
		while (true) {
			if (index >= thread.displayList.size()) {
				index = 0;
				break;
			}
			UaData item = (UaData) thread.displayList.get(index);
			if (data.getCreateTime().equals(item.getCreateTime())) {
				break;
			}
			index++;
		}
		thread.listView.setSelection(index + 1);
		int scrollX;
		// A larger index gives a smaller scrollX. With itemWidth 50 and 10 records, index 0 gives
		// 400 - 250 = 150 and index 2 gives 50. With 4 records, index 1 gives 100 - 50 = 50.
		if (thread.displayList.size() > 5) {
			scrollX = (int) (thread.itemWidth * (thread.displayList.size() - 2) - (index + 5) * thread.itemWidth);
		} else {
			scrollX = (int) (thread.itemWidth * (thread.displayList.size() - 2) - index * thread.itemWidth);
		}
		thread.scrollView.scrollTo(scrollX, 0);
	}

	// 加载所选月份第一天到下个月第一天之间的数据
	static void loadMonth(UaThread thread, String year, String month) {
		int yearValue = StringUtils.toInt(year);
		int monthValue = StringUtils.toInt(month);
		// The range ends at the first day of the next month, and month 12 rolls over into month 1
		// of the next year; for example, month 5 of year Y gives Y-5-1 to Y-6-1.
		String startDate = year + "-" + month + "-1";
		if (monthValue == 12) {
			yearValue++;
			monthValue = 1;
		} else {
			monthValue++;
		}
		String endDate = yearValue + "-" + monthValue + "-1";
		// The progress dialog is created once and reused, and UaLoadListener receives the month's
		// result.
		if (thread.loadingDialog == null) {
			thread.loadingDialog = new ProgressDialogHelper();
		}
		thread.loadingDialog.showDialog(thread, "正在加载");
		UaApi.loadMonth(thread, startDate, endDate, new UaLoadListener(thread));
	}

	static void layoutViews(UaThread thread, List list) {
		// The chart width is itemWidth times the record count, plus 100 below 5 records, so 3
		// records at 50 give 250; the height is BpConfig.startOffset. Each call re-adds threadView
		// with new params.
		if (list.size() < 5) {
			thread.contentWidth = (int) (thread.itemWidth * list.size()) + 100;
		} else {
			thread.contentWidth = (int) (thread.itemWidth * list.size());
		}
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) thread.contentWidth, (int) BpConfig.startOffset);
		thread.contentLayout.removeAllViews();
		thread.contentLayout.addView(thread.threadView, params);
		thread.scrollView.setContentLayout(thread.contentLayout);
		thread.threadView.setData(list);
	}

	static void selectItem(UaThread thread, int position) {
		// Every item is cleared first so that only one item carries the selected flag; a month load
		// or load-more re-sorts displayList without resetting selectedPosition. position must be
		// valid in displayList, and adapter must exist.
		for (Object item : thread.displayList) {
			((UaData) item).setHighlight(0);
		}
		((UaData) thread.displayList.get(position)).setHighlight(1);
		thread.adapter.notifyDataSetChanged();
		thread.selectedPosition = position;
	}

	/**
	 * Builds the adapter once the row height is known and wires pull refresh, load more, item
	 * clicks and scroll handling; selectItem needs the adapter created here.
	 */
	static void applyItemHeight(UaThread thread, float itemHeight) {
		thread.adapter = new UaListAdapter(thread, thread.displayList, itemHeight);
		thread.listView.setAdapter(thread.adapter);
		thread.listView.setPullRefreshEnable(true);
		thread.listView.setPullLoadEnable(true);
		thread.listView.setXListViewListener(thread);
		thread.listView.setOnItemClickListener(new UaItemClickListener(thread));
		thread.listView.setOnScrollListener(new UaScrollListener(thread, itemHeight));
	}

	/**
	 * Ends both the pull refresh and load more indicators and records the current time as the last
	 * refresh.
	 */
	static void stopRefreshing(UaThread thread) {
		thread.listView.stopRefresh();
		thread.listView.stopLoadMore();
		thread.listView.setRefreshTime(TimeUtils.getCurrentTime());
	}

	// 根据第一个可见条目估算列表的纵向滚动距离
	static int getListScrollY(UaThread thread) {
		int scrollY = 0;
		View child = thread.listView.getChildAt(0);
		if (child != null) {
			int firstVisiblePosition = thread.listView.getFirstVisiblePosition();
			int top = -child.getTop();
			// This assumes equal row heights: with first visible position 3, rows 100 high and the
			// first child 40 above the top, the result is 340.
			scrollY = firstVisiblePosition * child.getHeight() + top;
		}
		return scrollY;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		threadView.recycleBitmaps();
	}

	// 下拉刷新：重新加载第一页
	@Override
	public final void onRefresh() {
		int defaultState = 4;
		if (defaultState != footerState) {
			footerState = defaultState;
			statusIcon.setImageResource(R.drawable.ic_nomore);
			statusText.setText("全天");
		}
		loadPage(0, null, false);
		selectedPosition = -1;
		hasMore = false;
	}

	// 上拉加载下一页
	@Override
	public final void onLoadMore() {
		// The page number comes from the loaded count at 20 records per page, so 45 records give
		// page 2.
		int page = dataList.size() / 20;
		String tag = pageName;
		String msg = "loadmore....page"+page;
		boolean debug = AppConfig.logEnabled;
		int defaultState = 4;
		if(defaultState != footerState){
			footerState = defaultState;
			statusIcon.setImageResource(R.drawable.ic_nomore);
			statusText.setText("全天");
		}
		loadPage(page, date, false);
		hasMore = false;
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Page end and session pause are sent to MobclickAgent only when analytics is enabled;
		// onResume starts both again under the same page name.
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
	
}
