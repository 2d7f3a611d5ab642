/*
 * Draws walking history in landscape as two StepThreadView charts over the StepData list given to
 * launch: a wide top chart inside a horizontal scroll view and a fixed bottom chart. A measure
 * chosen in onActivityResult switches the icon, the title and the SportType. updateCharts then
 * rebuilds both charts, and scrollToCurrent posts a delayed scroll. loadMonth fetches one month
 * through StepAdapter.fetchMonthList behind a loading dialog, and scrollToData scrolls to one
 * record. unitWidth and chartHeight start at 0, so sizes and offsets come out 0 until they are
 * assigned.
 */
package com.ralvalix.health.step;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvalix.config.AppConfig;
import com.ralvalix.draw.StepThreadView;
import com.ralvalix.health.bloodpressure.BpConfig;
import com.ralvalix.health.step.StepAdapter.SportType;
import com.ralvalix.utils.ActivityTransitions;
import com.ralvalix.utils.ProgressDialogHelper;
import com.ralvalix.utils.StringUtils;
import com.ralvalix.widget.ObservableScrollViewHorizontal;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.List;

public class StepTreadLandscape extends Activity {
	float unitWidth;
	ObservableScrollViewHorizontal scrollView;
	private LinearLayout contentLayout;
	List dataList = null;
	private LinearLayout bottomContainer;
	private static String extraKey = "StepTreadLandscape";
	float chartHeight;
	private float chartWidth;
	/**
	 * Margin in pixels that onCreate applies to the scroll view's FrameLayout params.
	 */
	private final int leftMargin;
	private SportType sportType;
	/**
	 * Index 0 to 3 of the shown measure. onActivityResult compares it with resultCode, so picking
	 * the current measure again does nothing.
	 */
	private int sportTypeIndex;
	private ImageView iconView;
	private TextView titleView;
	private static String pageName = "StepTreadLandscape";
	private StepThreadView topChart;
	private StepThreadView bottomChart;
	private Handler handler;
	StepDateComparator stepHelper;
	ProgressDialogHelper loadingDialog;

	public StepTreadLandscape() {
		leftMargin = 38;
		unitWidth = 0.0F;
		chartHeight = 0.0F;
		// Bound to the looper of the thread that constructs the activity, so posted scrolls run
		// there.
		handler = new Handler();

		sportType = SportType.STEP;
		sportTypeIndex = 0;
	}

	final void scrollToCurrent() {
		Handler handler = this.handler;
		Runnable runnable = new StepTreadLandscapeScrollRunnable(this);
		// Runs StepTreadLandscapeScrollRunnable 100 ms later on the handler's thread, not
		// immediately.
		handler.postDelayed(runnable, 100L);
	}

	public static void launch(Context context, List data) {
		Intent intent = new Intent(context, StepTreadLandscape.class);
		Bundle bundle = new Bundle();
		// The list is cast to Serializable, so a list type that is not Serializable throws
		// ClassCastException here.
		intent.putExtra(extraKey, (Serializable) data);
		intent.putExtras(bundle);
		((Activity) context).startActivity(intent);
		ActivityTransitions.applyEnterTransition(context);
	}

	// Scrolls the chart so that the entry with the same createTime as data is visible.
	static void scrollToData(StepTreadLandscape landscape, StepData data) {
		// Linear search by createTime; when no entry matches, index falls back to 0.
		int index = 0;
		while (true) {
			if (index >= landscape.dataList.size()) {
				index = 0;
				break;
			}
			StepData item = (StepData) landscape.dataList.get(index);
			if (data.getCreateTime().equals(item.getCreateTime()))
				break;
			index++;
		}
		int scrollX;
		// Let w be unitWidth / itemsPerScreen. With more than 5 entries, scrollX = w*(size-2) -
		// (index+6)*w, so for 10 entries index 0 gives 2w and index 2 gives 0.
		if (landscape.dataList.size() > 5) {
			float totalWidth = landscape.unitWidth / BpConfig.itemsPerScreen
					* (landscape.dataList.size() - 2);
			float itemWidth = landscape.unitWidth / BpConfig.itemsPerScreen;
			index += 6;
			scrollX = (int) (totalWidth - index * itemWidth);
		} else {
			// With 5 or fewer entries, scrollX = w*(size-1-index); for 4 entries, index 1 gives
			// 2w.
			scrollX = (int) (landscape.unitWidth / BpConfig.itemsPerScreen
					* (landscape.dataList.size() - 1) - index
					* (landscape.unitWidth / BpConfig.itemsPerScreen));
		}
		landscape.scrollView.scrollTo(scrollX, 0);
	}

	// Loads the data of the given month, from its first day to the first day of the next month.
	static void loadMonth(StepTreadLandscape landscape, String year,
			String month) {
		int yearValue = StringUtils.toInt(year);
		int monthValue = StringUtils.toInt(month);
		// startTime keeps the month string as passed, while endTime uses the parsed ints, so month
		// "03" yields a start ending "-03-1" and an end ending "-4-1".
		String startTime = year + "-" + month + "-1";
		// December rolls over to January, so month 12 of year Y ends at (Y+1)-1-1.
		if (monthValue == 12) {
			yearValue++;
			monthValue = 1;
		} else {
			monthValue++;
		}
		String endTime = yearValue + "-" + monthValue + "-1";
		if (landscape.loadingDialog == null)
			landscape.loadingDialog = new ProgressDialogHelper();
		landscape.loadingDialog.show(landscape, "正在加载");
		StepAdapter.fetchMonthList(landscape, startTime, endTime,
				new StepTreadLandscapeLoadListener(landscape));
	}

	final void updateCharts() {
		// The chart is w times the entry count wide, plus 100 below 5 entries. With w = 60, 3
		// entries give 280 and 8 give 480.
		if (dataList.size() < 5)
			chartWidth = (int) ((unitWidth / BpConfig.itemsPerScreen) * dataList
					.size()) + 100;
		else
			chartWidth = (int) ((unitWidth / BpConfig.itemsPerScreen) * dataList
					.size());
		android.widget.LinearLayout.LayoutParams params = new android.widget.LinearLayout.LayoutParams(
				(int) chartWidth, (int) chartHeight);
		// contentLayout must be cleared first, because addView throws if topChart still has a
		// parent from an earlier call; the bottom container is cleared the same way.
		contentLayout.removeAllViews();
		contentLayout.addView(topChart, params);
		scrollView.setContent(contentLayout);
		topChart.setData(dataList, sportType);
		bottomContainer.removeAllViews();
		bottomChart.setData(dataList, sportType);
		bottomContainer.addView(bottomChart);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// resultCode, not requestCode, selects the measure, and a null data Intent is ignored.
		if (data != null && sportTypeIndex != resultCode) {
			sportTypeIndex = resultCode;
			switch (sportTypeIndex) {
			case 0:
				iconView.setImageResource(R.drawable.ic_big_square_walk);
				titleView.setText("行走步数");
				sportType = SportType.STEP;
				break;
			case 1:
				iconView.setImageResource(R.drawable.ic_big_square_distance);
				titleView.setText("行走距离");
				sportType = SportType.DISTANCE;
				break;
			case 2:
				iconView.setImageResource(R.drawable.ic_big_square_clock);
				titleView.setText("行走时间");
				sportType = SportType.TIME;
				break;
			case 3:
				iconView.setImageResource(R.drawable.ic_big_square_heat);
				titleView.setText("消耗热量");
				sportType = SportType.CAL;
				break;

			// An unknown code still updates sportTypeIndex, then redraws with the previous icon,
			// title and sportType.
			default:
				break;
			}
			// The redraw and scroll happen only for a non-empty list; dataList must be non-null,
			// as launch supplies it.
			if (dataList.size() != 0) {
				updateCharts();
				scrollToCurrent();
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tread_landscape);
		stepHelper = new StepDateComparator();
		dataList = (List) getIntent().getSerializableExtra(extraKey);
		scrollView = (ObservableScrollViewHorizontal) findViewById(R.id.scrollViewAlongTopChart);
		FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) scrollView
				.getLayoutParams();
		layoutParams.leftMargin = leftMargin;
		scrollView.setLayoutParams(layoutParams);
		
		bottomContainer = (LinearLayout) findViewById(R.id.LinearLayoutBottomChart);
		// The bottom chart is shown at once with STEP data; the top chart is only attached to
		// contentLayout by updateCharts.
		bottomChart = new StepThreadView(this, 0);
		bottomChart.setData(dataList, SportType.STEP);
		bottomContainer.addView(bottomChart);
		bottomChart.releaseBitmaps();
		contentLayout = new LinearLayout(this);
		topChart = new StepThreadView(this, 1);
		topChart.setShowPop(true);
		TextView backView = (TextView) findViewById(R.id.back);
		backView.setOnClickListener(new StepTreadLandscapeBackListener(this));
		titleView = (TextView) findViewById(R.id.title);
		iconView = (ImageView) findViewById(R.id.imgIcon);
		LinearLayout layout = (LinearLayout) findViewById(R.id.linearLayoutShare);
		layout.setOnClickListener(new StepTreadLandscapeTypeListener(this));
		scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new StepTreadLandscapeLayoutListener(this));
		LinearLayout mQueryLayout = (LinearLayout) findViewById(R.id.linearLayoutQuery);
		mQueryLayout.setOnClickListener(new StepTreadLandscapeQueryListener(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Only topChart's bitmaps are released here; bottomChart's were released in onCreate right
		// after it was added.
		topChart.releaseBitmaps();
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

}
