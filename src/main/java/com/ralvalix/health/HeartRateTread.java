/*
 * Shows a user's heart-rate history as a pull-to-refresh list and a horizontally scrolling chart,
 * with a time-of-day filter. onCreate reads all stored records into allRecords, copies them into
 * filteredRecords and schedules the first page load. The list adapter and the chart both draw from
 * filteredRecords. onActivityResult treats the returned result code as a filter period from 0 to 5
 * and rebuilds filteredRecords from allRecords with filterByPeriod. After each rebuild it clears
 * the selection, redraws the chart, refreshes the adapter and schedules a scroll. Refresh and
 * load-more go through loadPage, which posts a load runnable after 500 ms.
 */
package com.ralvalix.health;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvalix.clez.BaseActivity;
import com.ralvalix.config.AppConfig;
import com.ralvalix.data.HealthDataRepository;
import com.ralvalix.database.BpDao;
import com.ralvalix.draw.HeartRateThreadView;
import com.ralvalix.health.bloodpressure.BpAdapter;
import com.ralvalix.health.bloodpressure.BpConfig;
import com.ralvalix.health.bloodpressure.BpData;
import com.ralvalix.health.bloodpressure.BpDateComparator;
import com.ralvalix.health.heart.HeartRateAdapter;
import com.ralvalix.swipemenulistview.XListView;
import com.ralvalix.swipemenulistview.XListViewListener;
import com.ralvalix.utils.DateUtils;
import com.ralvalix.utils.ProgressDialogHelper;
import com.ralvalix.utils.StringUtils;
import com.ralvalix.widget.ObservableScrollViewHorizontal;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@SuppressLint("NewApi")
public class HeartRateTread extends BaseActivity implements XListViewListener {
	static String TAG = "HeartRateTread";

	/**
	 * Every loaded record; filteredRecords holds the subset currently shown in both the list and
	 * the chart.
	 */
	List allRecords = null;
	XListView listView;
	ObservableScrollViewHorizontal scrollView;
	/**
	 * itemWidth is the horizontal space each record takes on the chart; updateChart and
	 * scrollToRecord size and place the chart from it.
	 */
	float itemWidth, offset;
	HeartRateAdapter adapter;
	List filteredRecords = null;

	HeartRateThreadView chartView;

	int pageCount;
	float scale;
	float chartWidth;
	private LinearLayout chartContainer;
	private String currentDate;

	HealthDataRepository dataLoader;

	BpDateComparator bpManager;

	private ImageView filterIcon;
	private TextView filterLabel;
	ProgressDialogHelper loadingDialog;

    private Handler handler = new Handler();

	/**
	 * Set true before the first load in onCreate and set back to false by onRefresh and
	 * onLoadMore.
	 */
	boolean loading = false;
	/**
	 * -1 means no record is selected; every refresh and filter change resets it.
	 */
	int selectedIndex = -1;
	/**
	 * 0 is the whole day and 1 to 5 are the hour bands tested in filterByPeriod.
	 */
	private int filterType = 0;

    void scheduleScroll(int delay) {
        handler.postDelayed(new HeartRateScrollRunnable(this), delay);
	}

	/**
	 * Each call posts on a new Handler after 500 ms; force is false on the first load or when no
	 * records exist, and true on a refresh with existing records.
	 */
	private void loadPage(int page, String date, boolean force) {
		new Handler().postDelayed(new HeartRateTreadLoadRunnable(this, page, date, force), 500);
	}

	// Scrolls the list and the chart to the record matching the given one
	void scrollToRecord(BpData target) {
		// Linear search on create time; if no record matches, the index falls back to 0.
		int index = 0;
		while (true) {
			if (index >= filteredRecords.size()) {
				index = 0;
				break;
			}
			BpData item = (BpData) filteredRecords.get(index);
			if (target.getCreateTime().equals(item.getCreateTime())) {
				break;
			}
			index++;
		}
		// The list position is one past the record index.
		listView.setSelection(index + 1);
		int scrollX;
		// The chart is scrolled from its far end back toward the record. With 10 records,
		// itemWidth 50 and index 2, scrollX = 50*8 - 7*50 = 50; with 4 records and index 1 it is
		// 50*2 - 50 = 50.
		if (filteredRecords.size() > 5) {
			scrollX = (int) (itemWidth * (filteredRecords.size() - 2) - (index + 5) * itemWidth);
		}
		else {
			scrollX = (int) (itemWidth * (filteredRecords.size() - 2) - index * itemWidth);
		}
		scrollView.scrollTo(scrollX, 0);
	}

	// Loads the records from the first day of the given month to the first day of the next month
	void loadMonth(String year, String month) {
		int endYear = StringUtils.toInt(year);
		int endMonth = StringUtils.toInt(month);
		// Dates are built without zero padding: year "2015" and month "12" give a start of
		// "2015-12-1" and an end of "2016-1-1", because December rolls over to January of the next
		// year.
		String startDate = year + "-" + month + "-1";
		if (endMonth == 12) {
			endYear++;
			endMonth = 1;
		}
		else {
			endMonth++;
		}
		String endDate = endYear + "-" + endMonth + "-1";
		// One dialog is created lazily and reused for later month loads.
		if (loadingDialog == null) {
			loadingDialog = new ProgressDialogHelper();
		}
		loadingDialog.showDialog(this, "正在加载");
		BpAdapter.loadMonthPage(this, startDate, endDate, new HeartRateTreadQueryCallback(this));
	}

	/**
	 * The count field serves as the selection flag: 1 for the chosen record and 0 for the rest.
	 * Every mark is cleared first, because a month load or load-more re-sorts filteredRecords
	 * without resetting selectedIndex.
	 */
	void selectItem(int position) {
		for (Object item : filteredRecords) {
			((BpData) item).setCount(0);
		}
		((BpData) filteredRecords.get(position)).setCount(1);
		adapter.notifyDataSetChanged();
		selectedIndex = position;
	}

	/**
	 * itemSize goes to both the adapter and the scroll listener, and this activity receives the
	 * pull-to-refresh and load-more events.
	 */
	void initListView(float itemSize) {
		adapter = new HeartRateAdapter(this, filteredRecords, itemSize);
		listView.setAdapter(adapter);
		listView.setPullRefreshEnable(true);
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(this);
		listView.setOnItemClickListener(new HeartRateItemClickListener(this));
		listView.setOnScrollListener(new HeartRateScrollListener(this, itemSize));
	}

	/**
	 * Ends both the header and footer loading states and stamps the current time as the last
	 * refresh.
	 */
	void stopListLoading() {
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime(DateUtils.getCurrentDateTime());
	}

	/**
	 * Estimates the scroll offset by assuming every row is as tall as the first visible one:
	 * position 3 with height 100 and top -40 gives 340. An empty list returns 0.
	 */
	int getListScrollY() {
		int scrollY = 0;
		View firstChild = listView.getChildAt(0);
		if (firstChild != null) {
			int firstVisiblePosition = listView.getFirstVisiblePosition();
			int top = -firstChild.getTop();
			scrollY = firstVisiblePosition * firstChild.getHeight() + top;
		}
		return scrollY;
	}

	@Override
	public final void onRefresh() {
		// Only the filter icon and label are reset to the whole day here; the shown records change
		// once the reload finishes.
		if (allRecords.size() == 0) {
			loadPage(0, null, false);
		}
		else {
			loadPage(0, null, true);
		}

		if (filterType != 0) {
			filterType = 0;
			filterIcon.setImageResource(R.drawable.nozzle_filter_full_day_icon);
			filterLabel.setText("全天");
		}

		selectedIndex = -1;
		loading = false;
	}


	/**
	 * Fewer than five records get an extra 100 pixels: 3 records at 60 pixels each give 280, while
	 * 8 records give 480.
	 */
	void updateChart(List list) {
		if (list.size() < 5) {
			chartWidth = (int) (itemWidth * list.size()) + 100;
		}
		else {
			chartWidth = (int) (itemWidth * list.size());
		}

		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				(int) chartWidth, (int) BpConfig.startOffset);
		// Clearing the container first detaches chartView, so adding it again does not fail
		// because the view already has a parent.
		chartContainer.removeAllViews();
		chartContainer.addView(chartView, layoutParams);
		scrollView.setContainer(chartContainer);

		chartView.setDataList(list);
	}


	@Override
	public final void onLoadMore() {
		// Assumes 20 records per page: 45 loaded records request page 2.
		int page = (allRecords.size()) / 20;

		if (filterType != 0) {
			filterType = 0;
			filterIcon.setImageResource(R.drawable.nozzle_filter_full_day_icon);
			filterLabel.setText("全天");
		}
		loadPage(page,currentDate, false);

		loading = false;
	}


	/**
	 * Appends matches to filteredRecords without clearing it, so callers empty it first. Period 0
	 * adds nothing, and every record's selection mark is cleared along the way.
	 */
	private void filterByPeriod(int period) {
		Iterator iter = allRecords.iterator();
		while (iter.hasNext()) {
			BpData item = (BpData)iter.next();
			// Reads the hour as the two characters after the first space in the remark, so
			// "2015-10-21 07:30" gives 7.
			int hour = StringUtils
					.toInt(item.getRemark().substring(item.getRemark().indexOf(' ') + 1, item.getRemark().indexOf(' ') + 3));

			item.setCount(0);
			switch (period) {
			case 0: {
				break;
			}
			case 1: {
				if (hour < 8) {
					filteredRecords.add(item);
				}
				break;
			}
			case 2: {
				if (hour >= 8 && hour < 12) {
					filteredRecords.add(item);
				}
				break;
			}
			case 3: {
				if (hour >= 12 && hour < 14) {
					filteredRecords.add(item);
				}
				break;
			}
			case 4: {
				if (hour >= 14 && hour < 20) {
					filteredRecords.add(item);
				}
				break;
			}
			case 5: {
				if (hour >= 20 && hour < 24) {
					filteredRecords.add(item);
				}
				break;
			}
			}
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// A null intent or the filter already in use leaves the list unchanged. The request code
		// is not checked.
		if (data == null) {
			return;
		}

		if (filterType == resultCode) {
			return;
		}

		filterType = resultCode;

		switch (filterType) {
		case 0: {
			filterIcon.setImageResource(R.drawable.nozzle_filter_full_day_icon);
			filterLabel.setText("全天");
			// Clears every selection mark before copying all records back, since the selection
			// flag lives on the shared record objects.
			filteredRecords.removeAll(filteredRecords);
			for (Object item : allRecords) {
				((BpData) item).setCount(0);
			}
			filteredRecords.addAll(allRecords);
			break;
		}
		case 1: {
			filterIcon.setImageResource(R.drawable.nozzle_filter_night_icon);
			filterLabel.setText("凌晨");
			filteredRecords.removeAll(filteredRecords);
			filterByPeriod(filterType);
			break;
		}
		case 2: {
			filterIcon.setImageResource(R.drawable.nozzle_filter_am_icon);
			filterLabel.setText("上午");
			filteredRecords.removeAll(filteredRecords);
			filterByPeriod(filterType);
			break;
		}

		case 3: {
			filterIcon.setImageResource(R.drawable.nozzle_filter_noon_icon);
			filterLabel.setText("中午");
			filteredRecords.removeAll(filteredRecords);
			filterByPeriod(filterType);
			break;
		}
		case 4: {
			filterIcon.setImageResource(R.drawable.icon_26);
			filterLabel.setText("下午");
			filteredRecords.removeAll(filteredRecords);
			filterByPeriod(filterType);
			break;
		}
		case 5: {
			filterIcon.setImageResource(R.drawable.icon_27);
			filterLabel.setText("晚上");
			filteredRecords.removeAll(filteredRecords);
			filterByPeriod(filterType);
			break;
		}
		// An unknown result code leaves the list empty.
		default: {
			filteredRecords.removeAll(filteredRecords);
		}
		}

		// Selection is reset before redraw because the indexes no longer match the rebuilt list.
		selectedIndex = -1;
		updateChart(filteredRecords);
		adapter.updateData(filteredRecords);
        scheduleScroll(100);
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_heartrate_thread);

		listView = (XListView) findViewById(R.id.listview);

		pageCount = 0;
		filteredRecords = new ArrayList();

		bpManager = new BpDateComparator();

		BpDao manager = new BpDao(this);
		// Stored records are shown at once; the page load below follows after its delay.
		allRecords = manager.findAll();
		filteredRecords.addAll(allRecords);

		loading = true;
		loadPage(0, null,false);

		scrollView = (ObservableScrollViewHorizontal) findViewById(R.id.container_chart);
		FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) scrollView
				.getLayoutParams();
		// Offsets the chart 45 pixels from the left.
		layoutParams.leftMargin = 45;

		scrollView.setLayoutParams(layoutParams);

		scrollView.setScrollViewListener(new HeartRateNozzleListener(this));

		chartContainer = new LinearLayout(this);
		LinearLayout bodyContainer = (LinearLayout) findViewById(R.id.bodyJacket);
		// Mode 0 draws the fixed background into the body; the mode 1 view created below holds the
		// data and is placed into chartContainer by updateChart.
		HeartRateThreadView bgView = new HeartRateThreadView(this,
				0);
		bodyContainer.addView(bgView);

		bgView.recycleBitmaps();

		chartContainer = new LinearLayout(this);
		chartView = new HeartRateThreadView(this, 1);

		chartView.setIndexOnClickListener(new HeartRateNozzleSelectListener(this));


		((LinearLayout) findViewById(R.id.bt_top_back))
				.setOnClickListener(new HeartRateClickListener(this));

		((LinearLayout) findViewById(R.id.bt_nozzle_vertical))
				.setOnClickListener(new HeartRateLandscapeClickListener(this));

		TextView title = (TextView) findViewById(R.id.title);

		// Assumes a logged-in user; the title uses the name, or the mobile number when the name is
		// null.
		if (AppConfig.user.getName() != null) {
			title.setText(AppConfig.user.getName() + "的心率");
		}
		else {
			title.setText(AppConfig.user.getMobile() + "的心率");
		}
		title.setOnClickListener(new HeartRateCloseClickListener(this));

		filterIcon = (ImageView) findViewById(R.id.tv_filter_icon);
		filterLabel = (TextView) findViewById(R.id.filter_label);

		((LinearLayout) findViewById(R.id.bt_select_period))
				.setOnClickListener(new HeartRateBpOtherClickListener(this));

		// Layout listeners run once the views have been measured, when the chart width and list
		// height become known.
		scrollView.getViewTreeObserver().addOnGlobalLayoutListener(
				new HeartRateTreadHostWidthListener(this));
		listView.getViewTreeObserver().addOnGlobalLayoutListener(
				new HeartRateTreadHostHeightListener(this));

        ((LinearLayout) findViewById(R.id.btn_sync)).setOnClickListener(
                new HeartRateTreadSyncListener(this));

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

        // Frees the chart view's bitmaps when the activity is destroyed.
        chartView.recycleBitmaps();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Paired with the page-start calls in onResume so analytics timing closes when the
		// activity leaves the foreground.
		if (AppConfig.analyticsEnabled) {
			MobclickAgent.onPageEnd(TAG);
			MobclickAgent.onPause(this);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (AppConfig.analyticsEnabled) {
			MobclickAgent.onPageStart(TAG);
			MobclickAgent.onResume(this);
		}
	}
}
