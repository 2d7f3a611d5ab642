/*
 * Landscape screen that draws a horizontally scrolling cholesterol trend from a List of CholData
 * passed in an Intent extra. launch starts it, and onCreate builds a fixed CholThreadView and a
 * scrolling one and attaches the back, refresh and layout listeners. renderChart sizes the content
 * to one slot per record and hands the list to the chart. scrollToData and scheduleScroll position
 * the scroll view, and onMonthPicked requests one month from CholRepository behind a loading
 * dialog.
 */
package com.ralvalix.health.chol;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvalix.config.AppConfig;
import com.ralvalix.draw.CholThreadView;
import com.ralvalix.health.R;
import com.ralvalix.health.bloodpressure.BpConfig;
import com.ralvalix.utils.ActivityTransitions;
import com.ralvalix.utils.ProgressDialogHelper;
import com.ralvalix.utils.StringUtils;
import com.ralvalix.widget.ObservableScrollViewHorizontal;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.List;

public class CholTreadLandscape extends Activity {
	private static String pageName = "CholTreadLandscape";
	private static String listExtraKey = "CholTreadLandscape";// Bundle key

	/**
	 * Width base for the chart: divided by BpConfig.itemsPerScreen it gives the slot per record
	 * used by renderChart and scrollToData. Both fields start at 0.
	 */
	float unitWidth = 0, contentHeight = 0;

	ObservableScrollViewHorizontal scrollView;
	LinearLayout contentLayout;
	CholThreadView threadView;
	float contentWidth;

	CholDateComparator dateComparator;
	ProgressDialogHelper loadingDialog;

	List records = null;

	/**
	 * Pixels kept free left of the scroll view, applied to its layout params in onCreate.
	 */
	private final int leftMargin = 38;

	// 滑动优化
	Handler handler = new Handler();

	/**
	 * The context must be an Activity and the list must be Serializable at runtime, or the casts
	 * throw ClassCastException.
	 */
	public static void launch(Context context, List data) {
		Intent intent = new Intent(context, CholTreadLandscape.class);
		Bundle extras = new Bundle();
		intent.putExtra(listExtraKey, (Serializable) data);
		intent.putExtras(extras);
		((Activity) context).startActivity(intent);
		ActivityTransitions.applyEnterTransition(context);
	}

	// 滚动到选中数据所在的位置，未找到时按第一条计算
	static void scrollToData(CholTreadLandscape activity, CholData data) {
		int position = 0;
		// Matching is by id string, so data.getId() must not be null; with no match, position
		// stays 0.
		for (int i = 0; i < activity.records.size(); i++) {
			CholData item = (CholData) activity.records.get(i);
			if (data.getId().equals(item.getId())) {
				position = i;
				break;
			}
		}
		int scrollX;
		// Worked example with slot w: 10 records and a match at index 0 give 8w − 6w = 2w; 3
		// records and a match at index 1 give 2w − w = w.
		if (activity.records.size() > 5) {
			scrollX = (int) (activity.unitWidth / BpConfig.itemsPerScreen * (activity.records.size() - 2)
					- (position + 6) * (activity.unitWidth / BpConfig.itemsPerScreen));
		} else {
			scrollX = (int) (activity.unitWidth / BpConfig.itemsPerScreen * (activity.records.size() - 1)
					- position * (activity.unitWidth / BpConfig.itemsPerScreen));
		}
		activity.scrollView.scrollTo(scrollX, 0);
	}

	// 加载所选月份到下个月1号之间的数据
	static void onMonthPicked(CholTreadLandscape activity, String year, String month) {
		int yearValue = StringUtils.toInt(year);
		int monthValue = StringUtils.toInt(month);
		// The start uses the strings as given and the end uses parsed ints, so month "05" yields
		// start "year-05-1" and end "year-6-1"; month 12 rolls the end over to month 1 of the next
		// year.
		String startTime = year + "-" + month + "-1";
		if (monthValue == 12) {
			yearValue++;
			monthValue = 1;
		} else {
			monthValue++;
		}
		String endTime = yearValue + "-" + monthValue + "-1";
		if (activity.loadingDialog == null) {
			activity.loadingDialog = new ProgressDialogHelper();
		}
		activity.loadingDialog.showDialog(activity, "正在加载");
		CholRepository.fetchMonthList(activity, startTime, endTime,
				new CholLoadCallback(activity));
	}

	static void renderChart(CholTreadLandscape activity, List list) {
		// Fewer than five records get 100 extra pixels, so 3 records give 3 slots plus 100.
		if (list.size() < 5) {
			activity.contentWidth = (int) (activity.unitWidth / BpConfig.itemsPerScreen * list.size()) + 100;
		} else {
			activity.contentWidth = (int) (activity.unitWidth / BpConfig.itemsPerScreen * list.size());
		}
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				(int) activity.contentWidth, (int) activity.contentHeight);
		// Clearing first keeps threadView from being added twice, which addView rejects for a view
		// that already has a parent.
		activity.contentLayout.removeAllViews();
		activity.contentLayout.addView(activity.threadView, params);
		activity.scrollView.setContent(activity.contentLayout);
		activity.threadView.setData(list);
	}

	static void scheduleScroll(CholTreadLandscape activity) {
		activity.handler.postDelayed(new ScrollRunnable(activity), 100L);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chol_tread_land);

		dateComparator = new CholDateComparator();

		records = (List) getIntent().getSerializableExtra(listExtraKey);

		scrollView = (ObservableScrollViewHorizontal) findViewById(R.id.chol_tread_scroll);
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) scrollView
				.getLayoutParams();
		params.leftMargin = leftMargin;
		scrollView.setLayoutParams(params);

		LinearLayout fixLayout = (LinearLayout) findViewById(R.id.chol_tread_fix);
		// The mode 0 view goes into the fixed layout and has its bitmaps recycled right after
		// adding; mode 1 is the scrolling chart with pop-ups on.
		CholThreadView fixView = new CholThreadView(this, 0);
		fixLayout.addView(fixView);
		fixView.recycleBitmaps();

		contentLayout = new LinearLayout(this);
		threadView = new CholThreadView(this, 1);
		threadView.setShowPop(true);

		TextView backView = (TextView) findViewById(R.id.current_mode);
		backView.setOnClickListener(new BackClickListener(this));

		scrollView.getViewTreeObserver().addOnGlobalLayoutListener(
				new LayoutSizeListener(this));

		LinearLayout refreshView = (LinearLayout) findViewById(R.id.chol_tread_refresh);
		refreshView.setOnClickListener(new RefreshClickListener(this));

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		threadView.recycleBitmaps();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Page tracking is sent only when AppConfig.analyticsEnabled is set; onResume mirrors
		// this.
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
