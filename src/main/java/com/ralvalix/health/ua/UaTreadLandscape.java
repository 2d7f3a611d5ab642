/*
 * Shows a horizontally scrolling chart of the readings passed in its Intent extra, with a fixed Y
 * axis to its left. onCreate builds the views and registers the listeners. The first global layout
 * gives the viewport size, after which showData sizes the chart and a delayed UaScrollSync runs.
 * The date control reloads one month through UaApi.loadMonth, with a UaLoadHandler as the
 * listener.
 */
package com.ralvalix.health.ua;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvalix.config.AppConfig;
import com.ralvalix.draw.UaThreadView;
import com.ralvalix.health.bloodpressure.BpConfig;
import com.ralvalix.utils.ActivityTransitions;
import com.ralvalix.utils.ProgressDialogHelper;
import com.ralvalix.utils.StringUtils;
import com.ralvalix.widget.ObservableScrollViewHorizontal;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.List;

public class UaTreadLandscape extends Activity {

	ProgressDialogHelper loadingDialog;
	
	LinearLayout contentLayout;
	UaThreadView threadView;
	UaDataComparator dateComparator;

	private static String pageName = "UaTreadLandscape";
	/**
	 * The extra key equals the page name: start writes the list under it and onCreate reads it
	 * back.
	 */
	private static String extraListKey = pageName;

	ObservableScrollViewHorizontal scrollView;
	
	/** 总内容宽度 */
	float contentWidth;
	Handler handler = new Handler();
	/** Y轴宽度 */
	private final int leftMargin = 38;
	/** 视窗宽度 */
	float viewportWidth = 0;
	/** 视窗高度 */
	float viewportHeight = 0;
	
	List dataList = null;

	/**
	 * context must be an Activity, since it is cast to one, and dataList must be Serializable to
	 * go into the extra.
	 */
	public static void start(Context context, List dataList) {
		Intent intent = new Intent(context, UaTreadLandscape.class);
		Bundle bundle = new Bundle();
		intent.putExtra(extraListKey, (Serializable) dataList);
		intent.putExtras(bundle);
		((Activity) context).startActivity(intent);
		ActivityTransitions.applyEnterTransition(context);
	}

	void scrollToItem(UaData target) {
		// 找到目标记录的位置，找不到时为0
		int index;
		for (index = 0; index < dataList.size(); index++) {
			UaData item = (UaData) dataList.get(index);
			if (target.getId().equals(item.getId())) {
				break;
			}
		}
		// If no record has the target's id, the scroll falls back to index 0.
		if (index >= dataList.size()) {
			index = 0;
		}
		int scrollX;
		// Both branches count scrollX in item widths from the end of the list. With more than five
		// items it is (size - 8 - index) widths, so 10 items with the match at index 1 scroll one
		// width. Otherwise it is (size - 1 - index) widths.
		if (dataList.size() > 5) {
			float rightEdge = viewportWidth / BpConfig.itemsPerScreen * (dataList.size() - 2);
			float itemWidth = viewportWidth / BpConfig.itemsPerScreen;
			index += 6;
			scrollX = (int) (rightEdge - index * itemWidth);
		} else {
			scrollX = (int) (viewportWidth / BpConfig.itemsPerScreen * (dataList.size() - 1)
					- index * (viewportWidth / BpConfig.itemsPerScreen));
		}
		scrollView.scrollTo(scrollX, 0);
	}

	void loadMonthData(String year, String month) {
		// Builds month bounds as unpadded text. Month 12 rolls over to month 1 of the next year,
		// and month "3" gives a start of year-3-1.
		int yearFirstNumber = StringUtils.toInt(year);
		int monthFirstNumber = StringUtils.toInt(month);
		String startTime = year + "-" + month + "-1";
		if (monthFirstNumber == 12) {
			yearFirstNumber++;
			monthFirstNumber = 1;
		} else {
			monthFirstNumber++;
		}
		String endTime = yearFirstNumber + "-" + monthFirstNumber + "-1";
		if (loadingDialog == null) {
			loadingDialog = new ProgressDialogHelper();
		}
		loadingDialog.showDialog(this, "正在加载");
		UaApi.loadMonth(this, startTime, endTime, new UaLoadHandler(
				this));
	}

	/**
	 * Needs the viewportWidth set by LayoutListener. Before the first layout the width comes out
	 * as 0 (plus 100 for fewer than 5 items). With item width w, 3 items give 3w + 100 and 8 items
	 * give 8w.
	 */
	void showData(List data) {
		if (data.size() < 5) {
			contentWidth = (int) (viewportWidth / BpConfig.itemsPerScreen
					* data.size()) + 100;
		} else {
			contentWidth = (int) (viewportWidth / BpConfig.itemsPerScreen
					* data.size());
		}
		LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(
				(int) contentWidth, (int) viewportHeight);
		// Clearing first keeps threadView from being added twice. Adding a view that already has a
		// parent would throw.
		contentLayout.removeAllViews();
		contentLayout.addView(threadView, contentParams);
		scrollView.setScrollContent(contentLayout);
		threadView.setData(data);
	}

	void postScrollSync() {
		// Runs UaScrollSync 100 ms later on the thread that created handler.
		handler.postDelayed(new UaScrollSync(this), 100);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_uatread_landscape);

		dateComparator = new UaDataComparator();
		Intent intent = getIntent();
		dataList = (List) intent.getSerializableExtra(extraListKey);
		scrollView = (ObservableScrollViewHorizontal) findViewById(R.id.hsvLeft);
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) scrollView
				.getLayoutParams();
		// The 38 px left margin leaves room for the fixed axis and matches the 38 that
		// LayoutListener subtracts from the width.
		params.leftMargin = leftMargin;
		scrollView.setLayoutParams(params);
		LinearLayout fixedLayout = (LinearLayout) findViewById(R.id.fixed_y_axis);
		UaThreadView fixedAxis = new UaThreadView(this, 0);
		fixedLayout.addView(fixedAxis);
		fixedAxis.recycleBitmaps();
		contentLayout = new LinearLayout(this);
		threadView = new UaThreadView(this, 1);
		threadView.setShowPop(true);
		
		//设置返回按钮
		TextView backButton = (TextView) findViewById(R.id.text_back);
		backButton.setOnClickListener(new BackClickListener(this));

		// Sizing waits for this listener because view widths stay zero until the scroll view has
		// been laid out.
		scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(this));

		LinearLayout datePickButton = (LinearLayout) findViewById(R.id.layout_date_change);
		datePickButton.setOnClickListener(new DatePickClickListener(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Frees the chart view's bitmaps. The fixed axis view had recycleBitmaps called in
		// onCreate.
		threadView.recycleBitmaps();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Analytics page tracking runs only when AppConfig enables it, paired with onResume.
		if (AppConfig.analyticsEnabled){
			MobclickAgent.onPageEnd(pageName);
			MobclickAgent.onPause(this);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (AppConfig.analyticsEnabled){
			MobclickAgent.onPageStart(pageName);
			MobclickAgent.onResume(this);
		}
	}

}
