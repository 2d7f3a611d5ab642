/*
 * Landscape trend chart of blood-sugar records with a meal-type filter. start hands over two
 * record lists as serializable extras. onCreate keeps them as dataList and filteredList, sets a
 * 38-pixel left margin on the scroll view, adds an axis view and wires the close, option, sync and
 * layout listeners. A picked type returns through onActivityResult, which rebuilds filteredList,
 * redraws through renderChart and posts a delayed scroll. loadMonth queries a whole month through
 * BsHelper.
 */
package com.ralvalix.health.bloodsugar;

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
import com.ralvalix.draw.GlucoseThreadView;
import com.ralvalix.health.R;
import com.ralvalix.health.bloodpressure.BpConfig;
import com.ralvalix.utils.ActivityTransitions;
import com.ralvalix.utils.StringUtils;
import com.ralvalix.utils.ProgressDialogHelper;
import com.ralvalix.widget.ObservableScrollViewHorizontal;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

public class BsTreadLandscape extends Activity {

	ImageView mealIcon;
	TextView mealLabel;
	/**
	 * The current filter, 0 to 4 as handled in onActivityResult. It starts at 4, the all-day view
	 * that shows every record.
	 */
	int mealIndex;
	private final int leftPadding;
	/**
	 * These start at 0 and are read by renderChart and scrollToRecord. A chart drawn before they
	 * are assigned gets a width of at most 100 pixels and a height of 0.
	 */
	float viewWidth;
	float viewHeight;
	private GlucoseThreadView chartView;
	private LinearLayout container;
	private float chartWidth;
	ObservableScrollViewHorizontal scrollView;
	/**
	 * Created in the constructor, which runs on the main thread for an Activity, so posted
	 * runnables run on the UI thread.
	 */
	private Handler handler;
	private static String PAGE_NAME = "BsTreadLandscape";
	private static String EXTRA_DATA = "BsTreadLandscape";
	private static String EXTRA_ITEMS = "list";
	/**
	 * dataList keeps every record handed to start. filteredList holds the subset the chart shows,
	 * and it is emptied and refilled in place on each filter change.
	 */
	List dataList = null;
	List filteredList = null;
	BsDataTimeComparator helper;
	ProgressDialogHelper loadingDialog;

	public BsTreadLandscape() {
		this.handler = new Handler();
		this.leftPadding = 38;
		this.viewWidth = 0.0F;
		this.viewHeight = 0.0F;
		this.mealIndex = 4;
	}

	final void scheduleScrollUpdate() {
		// Posts BsTreadLandscapeScrollRunnable to run 100 ms later, after the current call has
		// returned rather than inside it.
		this.handler
				.postDelayed(new BsTreadLandscapeScrollRunnable(this), 100L);
	}

	/**
	 * Appends, without clearing first, each record of dataList whose meal type matches the choice:
	 * 0 takes type 2, 1 takes 1, 2 takes 3, and 3 takes 4. Any other choice adds nothing, which is
	 * why the all-day case copies dataList itself.
	 */
	private void collectMealRecords(int meal) {
		Iterator iterator = this.dataList.iterator();
		while (iterator.hasNext()) {
			BsData data = (BsData) iterator.next();
			int mealType = data.getMealType();
			switch (meal) {
			case 0:
				if (2 == mealType) {
					this.filteredList.add(data);
				}
				break;
			case 1:
				if (1 == mealType) {
					this.filteredList.add(data);
				}
				break;
			case 2:
				if (3 == mealType) {
					this.filteredList.add(data);
				}
				break;
			case 3:
				if (4 == mealType) {
					filteredList.add(data);
				}
				break;
			}
		}
	}

	/**
	 * Both lists must be Serializable at runtime, or the casts throw ClassCastException. The first
	 * list goes under EXTRA_DATA and becomes dataList, and the second goes under EXTRA_ITEMS and
	 * becomes filteredList. The context must be an Activity.
	 */
	public static void start(Context context, List data, List items) {
		Intent intent = new Intent(context, BsTreadLandscape.class);
		Bundle bundle = new Bundle();
		intent.putExtra(EXTRA_DATA, (Serializable) data);
		intent.putExtra(EXTRA_ITEMS, (Serializable) items);
		intent.putExtras(bundle);
		((Activity) context).startActivity(intent);
		ActivityTransitions.applyEnterTransition(context);
	}

	// Scrolls the chart so that the record with the same date as the given one comes into view.
	static void scrollToRecord(BsTreadLandscape landscape, BsData data) {
		int index = 0;
		while (true) {
			// A date that is not found in filteredList falls back to index 0.
			if (index >= landscape.filteredList.size()) {
				index = 0;
				break;
			}
			BsData item = (BsData) landscape.filteredList.get(index);
			if (data.getDate().equals(item.getDate())) {
				break;
			}
			index++;
		}
		int offset;
		// Take viewWidth 1000 and itemsPerScreen 5, so each slot is 200. Ten records with a match
		// at index 2 give 200 * 8 - (2 + 6) * 200 = 0, and a match at index 0 gives 400. Four
		// records with a match at index 1 give 200 * 3 - 200 = 400.
		if (landscape.filteredList.size() > 5) {
			float totalWidth = landscape.viewWidth / BpConfig.itemsPerScreen
					* (landscape.filteredList.size() - 2);
			float itemWidth = landscape.viewWidth / BpConfig.itemsPerScreen;
			index += 6;
			offset = (int) (totalWidth - index * itemWidth);
		} else {
			offset = (int) (landscape.viewWidth / BpConfig.itemsPerScreen
					* (landscape.filteredList.size() - 1)
					- index * (landscape.viewWidth / BpConfig.itemsPerScreen));
		}
		landscape.scrollView.scrollTo(offset, 0);
	}

	// Loads the records from the first day of the picked month up to the first day of the next month.
	static void loadMonth(BsTreadLandscape landscape, String year, String month) {
		int endYear = StringUtils.toInt(year);
		int endMonth = StringUtils.toInt(month);
		String startDate = new StringBuilder(String.valueOf(year)).append("-")
				.append(month).append("-1").toString();
		// Month 12 rolls into month 1 of the next year, and any other month adds one, so month 5
		// of year Y covers Y-5-1 up to Y-6-1. The start keeps the month text as given, while the
		// end is rebuilt from the parsed number.
		if (endMonth == 12) {
			endYear++;
			endMonth = 1;
		} else {
			endMonth++;
		}
		String endDate = new StringBuilder(String.valueOf(endYear)).append("-")
				.append(endMonth).append("-1").toString();
		// The progress dialog helper is created once and reused by later loads.
		if (landscape.loadingDialog == null) {
			landscape.loadingDialog = new ProgressDialogHelper();
		}
		landscape.loadingDialog.show(landscape, "正在加载");
		BsHelper.loadMonthList(landscape, startDate, endDate,
				new BsTreadLandscapeLoadCallback(landscape));
	}

	/**
	 * Lets other classes in the package reach the private renderChart.
	 */
	static void showRecords(BsTreadLandscape landscape, List list) {
		landscape.renderChart(list);
	}

	private void renderChart(List list) {
		// The width is one slot of viewWidth / itemsPerScreen per record, plus 100 pixels when
		// there are fewer than five records. With 1000 and 5 per screen, three records give 600 +
		// 100 = 700 and eight give 1600; an empty list gives 100.
		if (list.size() < 5) {
			this.chartWidth = ((int) (this.viewWidth / BpConfig.itemsPerScreen * list.size()) + 100);
		} else {
			this.chartWidth = (int) (this.viewWidth / BpConfig.itemsPerScreen * list.size());
		}
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				(int) this.chartWidth, (int) this.viewHeight);
		// The same chart view is reused on every render, so it is removed before being added
		// again. Adding a view that still has a parent throws IllegalStateException.
		this.container.removeAllViews();
		this.container.addView(this.chartView, params);
		this.scrollView.setContent(this.container);
		this.chartView.setData(list);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A null data intent, or a result equal to the filter already in use, leaves the chart
		// unchanged. Otherwise the result code itself becomes the new filter index.
		if ((data != null) && (this.mealIndex != resultCode)) {
			this.mealIndex = resultCode;
			int currentMeal = this.mealIndex;
			// removeAll with the list itself empties it in place, keeping the same List object.
			this.filteredList.removeAll(this.filteredList);
			// A result code outside 0 to 4 leaves the list empty, so an empty chart is drawn and
			// mealIndex still takes that code.
			switch (currentMeal) {
			case 0:
				this.mealIcon.setImageResource(R.drawable.icon_bs_bmeal);
				this.mealLabel.setText("餐前");
				collectMealRecords(currentMeal);
				break;
			case 1:
				this.mealIcon.setImageResource(R.drawable.icon_bs_guanghuan);
				this.mealLabel.setText("餐后");
				collectMealRecords(currentMeal);
				break;
			case 2:
				this.mealIcon.setImageResource(R.drawable.icon_bs_sleep);
				this.mealLabel.setText("睡前");
				collectMealRecords(currentMeal);
				break;
			case 3:
				this.mealIcon.setImageResource(R.drawable.icon_bs_duanzao);
				this.mealLabel.setText("凌晨");
				collectMealRecords(currentMeal);
				break;
			case 4:
				this.mealIcon.setImageResource(R.drawable.icon_bs_aday);
				this.mealLabel.setText("全天");
				this.filteredList.addAll(this.dataList);
				break;
			}
			renderChart(this.filteredList);
			scheduleScrollUpdate();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bs_thread_landscape);
		this.helper = new BsDataTimeComparator();
		Intent intent = getIntent();
		this.dataList = ((List) intent.getSerializableExtra(EXTRA_DATA));
		this.filteredList = ((List) intent.getSerializableExtra(EXTRA_ITEMS));
		this.scrollView = ((ObservableScrollViewHorizontal) findViewById(R.id.threadScrollView));
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) this.scrollView
				.getLayoutParams();
		params.leftMargin = this.leftPadding;
		// The changed left margin takes effect only once the params are set back on the view.
		this.scrollView.setLayoutParams(params);
		LinearLayout layout = (LinearLayout) findViewById(R.id.threadYaxisView);
		GlucoseThreadView scaleView = new GlucoseThreadView(this, 0);
		layout.addView(scaleView);
		scaleView.recycleBitmaps();
		this.container = new LinearLayout(this);
		this.chartView = new GlucoseThreadView(this, 1);
		this.chartView.setShowPop(true);

		TextView closeView = (TextView) findViewById(R.id.close);
		closeView.setOnClickListener(new BsTreadLandscapeCloseListener(this));
		this.mealIcon = ((ImageView) findViewById(R.id.mealImage));
		this.mealLabel = ((TextView) findViewById(R.id.meal));
		LinearLayout option = (LinearLayout) findViewById(R.id.option);
		option.setOnClickListener(new BsTreadLandscapeOptionListener(this));
		// onCreate itself never calls renderChart. The chart is drawn only when renderChart is
		// reached through showRecords or onActivityResult.
		this.scrollView.getViewTreeObserver()
				.addOnGlobalLayoutListener(new BsTreadLandscapeLayoutListener(this));
		LinearLayout sync = (LinearLayout) findViewById(R.id.synchronizeLayout);
		sync.setOnClickListener(new BsTreadLandscapeSyncClickListener(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// chartView is created in onCreate, so its bitmaps are released here when the activity is
		// destroyed.
		this.chartView.recycleBitmaps();
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (AppConfig.analyticsEnabled) {
			MobclickAgent.onPageEnd(PAGE_NAME);
			MobclickAgent.onPause(this);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (AppConfig.analyticsEnabled) {
			MobclickAgent.onPageStart(PAGE_NAME);
			MobclickAgent.onResume(this);
		}
	}
}
