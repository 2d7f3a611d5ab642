/*
 * Activity showing step records as a list and a scrollable chart, switchable between step,
 * distance, time and calorie views. onCreate reads the local StepDao records into dataList and
 * schedules a delayed load through helper runnables and listeners. These helpers call back into
 * package-visible members such as updateList, loadMonth, setChartSelectedItem and refreshChart.
 * dataList, sportType and lastClickedIndex are shared state that the list adapter, the two chart
 * views and the helpers all read. initListView must run before any method that uses listAdapter.
 */
package com.ralvalix.health;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvalix.config.AppConfig;
import com.ralvalix.database.StepDao;
import com.ralvalix.draw.StepThreadView;
import com.ralvalix.health.bloodpressure.BpConfig;
import com.ralvalix.health.step.StepAdapter;
import com.ralvalix.health.step.StepAdapter.SportType;
import com.ralvalix.health.step.StepData;
import com.ralvalix.health.step.StepDateComparator;
import com.ralvalix.health.step.StepRecordAdapter;
import com.ralvalix.swipemenulistview.XListView;
import com.ralvalix.swipemenulistview.XListViewListener;
import com.ralvalix.utils.StringUtils;
import com.ralvalix.utils.ProgressDialogHelper;
import com.ralvalix.utils.TimeUtils;
import com.ralvalix.widget.ObservableScrollViewHorizontal;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * 运动计步曲线界面
 */
@SuppressWarnings("unchecked")
public class StepThread extends Activity implements View.OnClickListener,
		XListViewListener {

	public static String tag = "StepThread";

	private TextView titleText;
	private Button stepTabButton;
	private Button distanceTabButton;
	private Button timeTabButton;
	private Button calorieTabButton;
	static String pageName = "StepThread";
	StepDateComparator dataHelper;
	XListView listView;
	StepRecordAdapter listAdapter;
	List dataList = null;
	StepThreadView indexChart;
	ProgressDialogHelper loadingDialog;
	/**
	 * Static, so its value is shared by every instance of this activity.
	 */
	static int selectedTab = 0;

	int selectedIndex;

	ObservableScrollViewHorizontal scrollView;
	private LinearLayout chartContainer;
	private StepThreadView chartView;
	private LinearLayout chartHolder;

	Handler handler = new Handler();
	/**
	 * Pixel left margin that onCreate applies to the horizontal scroll view.
	 */
	private final int leftMargin = 38;

	/**
	 * Set before the first load in onCreate and cleared by onRefresh and onLoadMore.
	 */
	boolean loading = false;
	/**
	 * itemWidth is the width of one chart point; refreshChart and updateList use it for the chart
	 * width and the scroll offsets.
	 */
	float offsetX, offsetY, chartWidth, itemWidth;

	private TextView unitLabel;
	private ImageView unitIcon;
	private String dateKey;
	/**
	 * -1 means no record is selected; setChartSelectedItem sets it and a refresh resets it.
	 */
	int lastClickedIndex = -1;
	/**
	 * Current unit code from onActivityResult, which compares resultCode against it to skip
	 * repeats.
	 */
	private int selectedUnit = 0;
	/**
	 * Chart and list metric; every path that changes it then redraws with the new value.
	 */
	SportType sportType = SportType.STEP;

	/**
	 * 点击不同的tab加载不同的数据
	 */
	@Override
	public void onClick(View v) {
		int id = v.getId();
		// Falls back to the mobile number when the name is null or the literal string "null".
		String name = AppConfig.user.getName();
		if (name == null) {
			name = AppConfig.user.getMobile();
		} else if (AppConfig.user.getName().equals("null")) {
			name = AppConfig.user.getMobile();
		}
		// Each tab sets the title, the highlight, sportType, and then redraws with that type.
		if (id == R.id.btn_step) { // 步数
			titleText.setText(name + "的运动计步-行走步数");
			selectTab(0);
			sportType = SportType.STEP;
			showChart(sportType);

		} else if (id == R.id.btn_distance) { // 距离
			titleText.setText(name + "的运动计步-行走距离");
			selectTab(1);
			sportType = SportType.DISTANCE;
			showChart(sportType);
		} else if (id == R.id.btn_time) { // 时间
			titleText.setText(name + "的运动计步-行走时间");
			selectTab(2);
			sportType = SportType.TIME;
			showChart(sportType);
		} else if (id == R.id.btn_calorie) { // 能量
			titleText.setText(name + "的运动计步-消耗热量");
			selectTab(3);
			sportType = SportType.CAL;
			showChart(sportType);
		}
	}

	/**
	 * Resets all four buttons to their plain backgrounds, then highlights only the chosen one. Any
	 * value outside 0–3 leaves none highlighted.
	 */
	private void selectTab(int tab) {
		stepTabButton.setBackgroundResource(R.drawable.bg_blue);
		distanceTabButton.setBackgroundResource(R.drawable.bg_green);
		timeTabButton.setBackgroundResource(R.drawable.bg_red);
		calorieTabButton.setBackgroundResource(R.drawable.bg_yellow);

		switch (tab) {
		case 0:
			stepTabButton.setBackgroundResource(R.drawable.bg_blue_select);
			break;
		case 1:
			distanceTabButton.setBackgroundResource(R.drawable.bg_green_select);
			break;
		case 2:
			timeTabButton.setBackgroundResource(R.drawable.bg_red_select);
			break;
		case 3:
			calorieTabButton.setBackgroundResource(R.drawable.bg_yellow_select);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sst_step_record);

		titleText = (TextView) findViewById(R.id.title_text);
		listView = (XListView) findViewById(R.id.listview);
		stepTabButton = (Button) findViewById(R.id.btn_step);
		distanceTabButton = (Button) findViewById(R.id.btn_distance);
		timeTabButton = (Button) findViewById(R.id.btn_time);
		calorieTabButton = (Button) findViewById(R.id.btn_calorie);
		stepTabButton.setOnClickListener(this);
		distanceTabButton.setOnClickListener(this);
		timeTabButton.setOnClickListener(this);
		calorieTabButton.setOnClickListener(this);

		String name = AppConfig.user.getName();
		if (name == null) {
			name = AppConfig.user.getMobile();
		} else if (AppConfig.user.getName().equals("null")) {
			name = AppConfig.user.getMobile();
		}
		selectedIndex = 0;
		sportType = SportType.STEP;
		titleText.setText(name + "的运动计步-行走步数");
		selectTab(0);

		dataHelper = new StepDateComparator();
		// Local records fill dataList first, so the chart and list have data before the delayed
		// load runs.
		dataList = new StepDao(this).findAll();
		loading = true;
		// The load is only posted here; it runs 500 ms later, after the remaining views are set
		// up.
		loadData(0, null, false);

		scrollView = (ObservableScrollViewHorizontal) findViewById(R.id.scrollView_x);
		// The cast requires the scroll view's parent to be a FrameLayout.
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) scrollView.getLayoutParams();
		params.leftMargin = leftMargin;
		scrollView.setLayoutParams(params);
		scrollView.setScrollViewListener(new StepTreadTouchListener(this));

		chartContainer = new LinearLayout(this);

		chartHolder = (LinearLayout) findViewById(R.id.chart_holder);
		chartView = new StepThreadView(this, 0);
		chartView.setData(dataList, SportType.STEP);
		chartHolder.addView(chartView);
		// The header chart's bitmaps are released straight after it is attached.
		chartView.releaseBitmaps();

		chartContainer = new LinearLayout(this);
		indexChart = new StepThreadView(this, 1);
		// indexChart is the scrollable chart; refreshChart places it inside chartContainer.
		indexChart.setIndexOnClickListener(new StepTreadPageListener(this));

		LinearLayout landscapeBtn = (LinearLayout) findViewById(R.id.landscape_btn);
		landscapeBtn.setOnClickListener(new StepTreadLandscapeListener(this));

		titleText.setOnClickListener(new StepTreadSaveListener(this));

		unitLabel = (TextView) findViewById(R.id.unit_label);
		unitIcon = (ImageView) findViewById(R.id.unit_icon);
		LinearLayout unitBtn = (LinearLayout) findViewById(R.id.unit_btn);
		unitBtn.setOnClickListener(new StepTreadOtherListener(this));

		// These layout listeners run once the views have been measured.
		scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new StepTreadHostWidthListener(this));
		listView.getViewTreeObserver().addOnGlobalLayoutListener(new StepTreadHostHeightListener(this));

		TextView tv = (TextView) findViewById(R.id.value_label);
		tv.setText("目标值");

		LinearLayout warning = (LinearLayout) findViewById(R.id.warning_btn);
		warning.setOnClickListener(new StepTreadWarningListener(this));

		LinearLayout syncBtn = (LinearLayout) findViewById(R.id.btn_sync);
		syncBtn.setOnClickListener(new StepTreadSyncListener(this));
	}

	private void loadData(int startPos, String query, boolean isdesc) {
		// Creates a new Handler on the calling thread's looper and runs the load runnable after
		// 500 ms. The runnable always gets false as its last argument.
		new Handler().postDelayed(new StepTreadLoadRunnable(this, startPos, query,
				false), 500);
	}

	void postDelayedTask(int delay) {
		// Uses the shared handler field, unlike loadData.
		handler.postDelayed(new StepTreadScrollRunnable(this), delay);
	}

	/**
	 * 定位到与给定记录相同日期的列表项，并滚动曲线
	 */
	void updateList(StepData data) {
		// Linear search by creation time; if no record matches, index falls back to 0.
		int index = 0;
		while (true) {
			if (index >= dataList.size()) {
				index = 0;
				break;
			}
			StepData item = (StepData) dataList.get(index);
			if (data.getCreateTime().equals(item.getCreateTime())) {
				break;
			}
			index++;
		}
		// The +1 accounts for the list row offset used by the item click listeners.
		listView.setSelection(index + 1);
		int scrollX;
		if (dataList.size() > 5) {
			// Later records sit further left. For example, with itemWidth 40, 10 records and a
			// match at index 2, scrollX = 40·8 − 7·40 = 40.
			scrollX = (int) (itemWidth * (dataList.size() - 2) - (index + 5) * itemWidth);
		} else {
			scrollX = (int) (itemWidth * (dataList.size() - 2) - index * itemWidth);
		}
		scrollView.scrollTo(scrollX, 0);
	}

	/**
	 * 加载指定月份到下个月第一天之间的数据
	 */
	void loadMonth(String year, String month) {
		// For month "12" the end rolls to month 1 of the next year; for "3" the end is month 4.
		// The start date keeps the strings as given, while the end uses the parsed numbers.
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
		// The dialog is created once and reused for later month loads.
		if (loadingDialog == null) {
			loadingDialog = new ProgressDialogHelper();
		}
		loadingDialog.showDialog(this, "正在加载");
		StepAdapter.fetchMonthList(this, startDate, endDate, new StepTreadMonthCallback(this));
	}

	@Override
	public final void onRefresh() {

		// Because loadData only posts the work, loading and lastClickedIndex are reset before the
		// reload actually runs.
		loadData(0, null, false);
		loading = false;
		lastClickedIndex = -1;
	}

	@Override
	public final void onLoadMore() {
		// Page number is the count of full 20-record pages already held; for example, 45 records
		// gives page 2.
		int pageNum = (dataList.size() / (20));
		String logTag = pageName;
		String message = "loadmore....page" + pageNum;
		boolean logEnabled = AppConfig.logEnabled;

		// dateKey is private and never assigned in this class, so this passes null as onRefresh
		// does.
		loadData(pageNum, dateKey, false);
		loading = false;
	}

	private void showChart(SportType tabIndex) {
		// refreshChart already redraws with sportType; callers set sportType equal to tabIndex
		// first, so both draws use the same metric.
		refreshChart();
		listAdapter.updateData(dataList, tabIndex);
		chartView.setData(dataList, tabIndex);

		chartHolder.removeAllViews();
		chartHolder.addView(chartView);
	}

	void setChartSelectedItem(int position) {
		// Keeps at most one record flagged as selected. Every flag is cleared, because a month
		// load or load-more re-sorts dataList without resetting lastClickedIndex.
		for (Object item : dataList) {
			((StepData) item).setSelected(0);
		}
		((StepData) dataList.get(position)).setSelected(1);
		listAdapter.notifyDataSetChanged();
		// position must be a valid index into dataList.
		lastClickedIndex = position;
	}

	/**
	 * Must run before showChart, setChartSelectedItem or the redraw in onActivityResult, since all
	 * of them use listAdapter.
	 */
	void initListView(float itemHeight) {
		listAdapter = new StepRecordAdapter(this, dataList, itemHeight);
		listView.setAdapter(listAdapter);
		listView.setPullRefreshEnable(true);
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(this);
		listView.setOnItemClickListener(new StepTreadItemClickListener(this));
		listView.setOnScrollListener(new StepTreadScrollListener(this, itemHeight));
	}

	final void refreshChart() {
		// update chart
		if (dataList.size() < 5) {
			// Small lists get 100 extra pixels. For example, with itemWidth 40, 3 records give
			// 220, while 10 records give 400.
			chartWidth = (int) (itemWidth * dataList.size()) + 100;
		} else {
			chartWidth = (int) (itemWidth * dataList.size());
		}

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				(int) chartWidth, (int) (BpConfig.startOffset));

		// indexChart is removed and re-added with the new width, then the container is handed back
		// to the scroll view.
		chartContainer.removeAllViews();
		chartContainer.addView(indexChart, params);

		scrollView.setChildLayout(chartContainer);

		indexChart.setData(dataList, sportType);

		chartHolder.removeAllViews();
		chartView.setData(dataList, sportType);
		chartHolder.addView(chartView);
	}

	void stopLoad() {
		// Ends both pull-refresh and load-more states and stamps the header with the current time.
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
			// Assumes every row has the first child's height. For example, first visible position
			// 3, height 100 and top −30 give 330; an empty list gives 0.
			scrollY = firstVisiblePosition * childAt.getHeight() + top;
		}
		return scrollY;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Frees the bitmaps of the scrollable chart.
		indexChart.releaseBitmaps();
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (AppConfig.analyticsEnabled) {
			// Page end and pause are sent only when analytics is enabled, matching the pairing in
			// onResume.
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

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);
		// Acts only when data is present and resultCode differs from the current unit. Codes 0–3
		// switch the metric; any other code is stored but keeps the current sportType.
		if (data != null && selectedUnit != resultCode) {
			selectedUnit = resultCode;
			switch (selectedUnit) {
			case 0:
				unitIcon.setImageResource(R.drawable.bg_blue_select);
				unitLabel.setText("步数");
				sportType = SportType.STEP;
				break;
			case 1:
				unitIcon.setImageResource(R.drawable.bg_green_bmi);
				unitLabel.setText("距离");
				sportType = SportType.DISTANCE;
				break;
			case 2:
				unitIcon.setImageResource(R.drawable.bg_green_select);
				unitLabel.setText("时间");
				sportType = SportType.TIME;
				break;
			case 3:
				unitIcon.setImageResource(R.drawable.bg_orange);
				unitLabel.setText("热量");
				sportType = SportType.CAL;
				break;
			default:
				break;
			}

			// With no records the labels change but nothing is redrawn.
			if (dataList.size() == 0) {

				return;
			} else {

				refreshChart();
				listAdapter.updateData(dataList, sportType);
			}
		}
	}
}
