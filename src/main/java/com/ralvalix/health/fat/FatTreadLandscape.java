/*
 * Landscape trend chart for a list of FatData passed in by start. onCreate reads the list from the
 * Intent and draws it as weight in a fixed FatThreadView. It also prepares a second, popup-enabled
 * FatThreadView for a horizontally scrolling container. When the type picker returns,
 * onActivityResult maps the result code to a FatType, icon, title and panel, then buildChart
 * refills both views and scheduleRefresh posts a scroll task. loadMonthData fetches one month
 * through FatAdapter.loadMonthList behind a progress dialog.
 */
package com.ralvalix.health.fat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvalix.config.AppConfig;
import com.ralvalix.draw.FatThreadView;
import com.ralvalix.health.bloodpressure.BpConfig;
import com.ralvalix.utils.ActivityTransitions;
import com.ralvalix.utils.StringUtils;
import com.ralvalix.utils.ProgressDialogHelper;
import com.ralvalix.widget.ObservableScrollViewHorizontal;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.List;

public class FatTreadLandscape extends Activity {
	private static String pageName = "HumanTreadLandscape";
	/**
	 * The same key is used to put the list in start and to read it back in onCreate.
	 */
	private static String extraKey = "HumanTreadLandscape";
	float chartHeight;
	private LinearLayout chartContainer;
	private float chartWidth;
	private int currentIndex;
	private FatAdapter.FatType currentType;
	private Handler handler;
	private ImageView iconImage;
	float itemWidth;
	/**
	 * Fixed at 38 by the constructor, and onCreate writes the same 38 as a literal into the scroll
	 * view's left margin.
	 */
	private final int leftMargin;

	FatDateComparator loader;
	List dataList = null;
	ObservableScrollViewHorizontal scrollView;
	private RelativeLayout fatPanel;
	private RelativeLayout visFatPanel;
	private RelativeLayout otherPanel;
	private RelativeLayout weightPanel;
	private TextView titleText;
	private FatThreadView popupThreadView;
	private LinearLayout threadContainer;
	private FatThreadView threadView;
	ProgressDialogHelper progressDialog;

	public FatTreadLandscape() {
		this.handler = new Handler();
		leftMargin = 38;
		// itemWidth and chartHeight start at 0, and buildChart and scrollToData scale by them, so
		// both must be assigned before either runs.
		this.itemWidth = 0;
		this.chartHeight = 0;
		this.currentType = FatAdapter.FatType.WEIGHT;
		this.currentIndex = 0;
	}

	/**
	 * The list is cast to Serializable, so its runtime class must implement it (ArrayList does),
	 * and paramContext must be an Activity.
	 */
	public static void start(Context paramContext, List paramList) {
		Intent localIntent = new Intent(paramContext, FatTreadLandscape.class);
		Bundle localBundle = new Bundle();
		localIntent.putExtra(extraKey, (Serializable) paramList);
		localIntent.putExtras(localBundle);
		((Activity) paramContext).startActivity(localIntent);
		ActivityTransitions.applyEnterTransition(paramContext);
	}

	// 滚动到与该记录创建时间相同的位置，找不到时按第 0 项计算
	static void scrollToData(FatTreadLandscape landscape, FatData data) {
		// Linear search by createTime. If no record matches, the loop exits with index reset to 0
		// and scrolls as if for the first record.
		int index = 0;
		while (true) {
			if (index >= landscape.dataList.size()) {
				index = 0;
				break;
			}
			FatData item = (FatData) landscape.dataList.get(index);
			// data.getCreateTime() must be non-null, while a null time on a list item simply fails
			// to match.
			if (data.getCreateTime().equals(item.getCreateTime()))
				break;
			index++;
		}
		int scrollX;
		// With w = itemWidth / itemsPerScreen and more than 5 records, scrollX = w*(size-2) -
		// (index+6)*w. For 10 records, index 0 gives 2w and index 3 gives -w.
		if (landscape.dataList.size() > 5) {
			float total = landscape.itemWidth / BpConfig.itemsPerScreen * (landscape.dataList.size() - 2);
			float step = landscape.itemWidth / BpConfig.itemsPerScreen;
			index += 6;
			scrollX = (int) (total - index * step);
		} else {
			// Five or fewer records use w*(size-1) - index*w. For 4 records, index 3 gives 0 and
			// index 0 gives 3w, and exactly 5 records also take this branch.
			scrollX = (int) (landscape.itemWidth / BpConfig.itemsPerScreen * (landscape.dataList.size() - 1)
					- index * (landscape.itemWidth / BpConfig.itemsPerScreen));
		}
		landscape.scrollView.scrollTo(scrollX, 0);
	}

	// 请求该年月第一天与下个月第一天之间的数据
	static void loadMonthData(FatTreadLandscape landscape, String year, String month) {
		// Month 12 rolls over to month 1 of the next year, so year Y month "12" gives createTime
		// Y-12-1 and minCreateTime (Y+1)-1-1. createTime keeps the month text as passed, while the
		// next month is printed from the int, so "03" yields Y-03-1 and Y-4-1.
		int yearValue = StringUtils.toInt(year);
		int monthValue = StringUtils.toInt(month);
		String createTime = year + "-" + month + "-1";
		if (monthValue == 12) {
			yearValue++;
			monthValue = 1;
		} else {
			monthValue++;
		}
		String minCreateTime = yearValue + "-" + monthValue + "-1";
		if (landscape.progressDialog == null)
			landscape.progressDialog = new ProgressDialogHelper();
		landscape.progressDialog.show(landscape, "正在加载");
		FatAdapter.loadMonthList(landscape, createTime, minCreateTime, new FatTreadLandscapeLoadListener(landscape));
	}

	final void scheduleRefresh() {
		// Each call posts a new FatTreadLandscapeScrollRunnable 100 ms later on the main-thread
		// handler, so rapid calls queue one runnable per call.
		this.handler.postDelayed(new FatTreadLandscapeScrollRunnable(this), 100L);
	}

	final void buildChart() {
		// Width is w times the record count, plus 100 when there are fewer than 5 records. With w
		// = 60, 3 records give 280 and 5 records give 300. The product is truncated to int before
		// the 100 is added.
		if (dataList.size() < 5)
			this.chartWidth = (int) (this.itemWidth / BpConfig.itemsPerScreen * this.dataList.size()) + 100;
		else
			this.chartWidth = (int) (this.itemWidth / BpConfig.itemsPerScreen * this.dataList.size());
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) this.chartWidth, (int) this.chartHeight);
		// Clearing first detaches popupThreadView from the previous build, since a View that
		// already has a parent cannot be added again.
		this.chartContainer.removeAllViews();
		this.chartContainer.addView(this.popupThreadView, layoutParams);
		this.scrollView.setContainer(this.chartContainer);
		this.popupThreadView.setData(this.dataList, this.currentType);
		// The same applies to threadView, which onCreate already added to this container.
		this.threadContainer.removeAllViews();
		this.threadView.setData(this.dataList, this.currentType);
		this.threadContainer.addView(this.threadView);
	}

	@Override
	public void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent) {
		super.onActivityResult(paramInt1, paramInt2, paramIntent);
		// The picker's result code, not the request code, selects the type. A null Intent, or the
		// index already shown, leaves everything unchanged.
		if ((paramIntent == null) || (this.currentIndex == paramInt2))
			return;
		this.currentIndex = paramInt2;
		switch (this.currentIndex) {
		case 0:
			// setVisibility(8) hides a panel (GONE) and setVisibility(0) shows it (VISIBLE), and
			// each case leaves exactly one of the four panels visible. The weight panel serves
			// WEIGHT and BMI, the fat panel BODYFAT and the visceral-fat panel VISFAT. The other
			// panel serves water, bone, BMR and muscle.
			this.iconImage.setImageResource(2130837872);
			this.titleText.setText("人体体重");
			this.currentType = FatAdapter.FatType.WEIGHT;
			otherPanel.setVisibility(8);
			visFatPanel.setVisibility(8);
			fatPanel.setVisibility(8);
			weightPanel.setVisibility(0);
			break;
		case 1:
			this.iconImage.setImageResource(2130837868);
			this.titleText.setText("身体水分");
			this.currentType = FatAdapter.FatType.BODYWATER;
			weightPanel.setVisibility(8);
			fatPanel.setVisibility(8);
			visFatPanel.setVisibility(8);
			otherPanel.setVisibility(0);
			break;
		case 2:
			this.iconImage.setImageResource(2130837780);
			this.titleText.setText("身体脂肪");
			this.currentType = FatAdapter.FatType.BODYFAT;
			weightPanel.setVisibility(8);
			otherPanel.setVisibility(8);
			visFatPanel.setVisibility(8);
			fatPanel.setVisibility(0);
			break;
		case 3:
			this.iconImage.setImageResource(2130837733);
			this.titleText.setText("骨骼含量");
			this.currentType = FatAdapter.FatType.BONE;
			weightPanel.setVisibility(8);
			fatPanel.setVisibility(8);
			visFatPanel.setVisibility(8);
			otherPanel.setVisibility(0);
			break;
		case 4:
			this.iconImage.setImageResource(2130837727);
			this.titleText.setText("体质指数");
			this.currentType = FatAdapter.FatType.BMI;
			otherPanel.setVisibility(8);
			visFatPanel.setVisibility(8);
			fatPanel.setVisibility(8);
			weightPanel.setVisibility(0);
			break;
		case 5:
			this.iconImage.setImageResource(2130837862);
			this.titleText.setText("内脏脂肪");
			this.currentType = FatAdapter.FatType.VISFAT;
			weightPanel.setVisibility(8);
			fatPanel.setVisibility(8);
			otherPanel.setVisibility(8);
			visFatPanel.setVisibility(0);
			break;
		case 6:
			this.iconImage.setImageResource(2130837730);
			this.titleText.setText("基础代谢");
			this.currentType = FatAdapter.FatType.BMR;
			weightPanel.setVisibility(8);
			fatPanel.setVisibility(8);
			visFatPanel.setVisibility(8);
			otherPanel.setVisibility(0);
			break;
		case 7:
			this.iconImage.setImageResource(2130837808);
			this.titleText.setText("肌肉含量");
			this.currentType = FatAdapter.FatType.MUSCLE;
			weightPanel.setVisibility(8);
			fatPanel.setVisibility(8);
			visFatPanel.setVisibility(8);
			otherPanel.setVisibility(0);
			break;
		case 8:
		// Any other code, including RESULT_OK (-1), falls back to weight.
		default:
			this.iconImage.setImageResource(2130837872);
			this.titleText.setText("人体体重");
			this.currentType = FatAdapter.FatType.WEIGHT;
			otherPanel.setVisibility(8);
			visFatPanel.setVisibility(8);
			fatPanel.setVisibility(8);
			weightPanel.setVisibility(0);

		}
		// An empty list skips the redraw. dataList must be non-null here, which holds when the
		// activity was opened through start with a non-null list.
		if (dataList.size() != 0) {
			buildChart();
			scheduleRefresh();
		}
	}

	protected void onCreate(Bundle paramBundle) {
		super.onCreate(paramBundle);
		setContentView(R.layout.fat_tread_landscape);

		fatPanel = (RelativeLayout) findViewById(R.id.fat_fat_panel);
		visFatPanel = (RelativeLayout) findViewById(R.id.fat_viscerafat_panel);
		otherPanel = (RelativeLayout) findViewById(R.id.fat_other_panel);
		weightPanel = (RelativeLayout) findViewById(R.id.fat_weight_panel);

		loader = new FatDateComparator();
		dataList = (List) getIntent().getSerializableExtra(extraKey);
		scrollView = (ObservableScrollViewHorizontal) findViewById(R.id.ScrollViewTread);
		// The cast requires the scroll view's parent in fat_tread_landscape to be a FrameLayout.
		FrameLayout.LayoutParams localLayoutParams1 = (FrameLayout.LayoutParams) this.scrollView.getLayoutParams();
		localLayoutParams1.leftMargin = 38;
		this.scrollView.setLayoutParams(localLayoutParams1);
		threadContainer = (LinearLayout) findViewById(R.id.ChartContainer);
		threadView = new FatThreadView(this, 0);
		threadView.setData(this.dataList, FatAdapter.FatType.WEIGHT);
		threadContainer.addView(threadView);
		threadView.recycleBitmaps();
		// chartContainer is not placed in the layout here. buildChart fills it and hands it to
		// scrollView.setContainer.
		chartContainer = new LinearLayout(this);
		popupThreadView = new FatThreadView(this, 1);
		popupThreadView.setShowPop(true);
		TextView returnText = (TextView) findViewById(R.id.TextViewTreadReturn);
		returnText.setOnClickListener(new FatTreadLandscapeBackClickListener(this));
		titleText = (TextView) findViewById(R.id.TextViewTreadTitle);
		iconImage = (ImageView) findViewById(R.id.ImageViewTreadType);
		((LinearLayout) findViewById(R.id.LinearLayoutTreadType)).setOnClickListener(new FatTreadLandscapeTypeClickListener(this));
		// The listener runs on global layout passes of the scroll view's tree after onCreate
		// returns, and onCreate itself never calls buildChart.
		this.scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new FatTreadLandscapeLayoutListener(this));
		((LinearLayout) findViewById(R.id.fat_refresh)).setOnClickListener(new FatTreadLandscapeSyncClickListener(this));
	}

	protected void onDestroy() {
		super.onDestroy();
		// Only popupThreadView is recycled here, because threadView's recycleBitmaps is already
		// called in onCreate.
		this.popupThreadView.recycleBitmaps();
	}

	protected void onPause() {
		super.onPause();
		if (AppConfig.analyticsEnabled) {
			MobclickAgent.onPageEnd(this.pageName);
			MobclickAgent.onPause(this);
		}
	}

	protected void onResume() {
		super.onResume();
		if (AppConfig.analyticsEnabled) {
			MobclickAgent.onPageStart(this.pageName);
			MobclickAgent.onResume(this);
		}
	}

}
