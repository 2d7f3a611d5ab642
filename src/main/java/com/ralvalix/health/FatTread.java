/*
 * Shows a user's stored body-composition records as a scrollable list, a horizontally scrolling
 * chart and a fixed chart, for one of eight measures at a time. onCreate reads every record
 * through FatDao into dataList, queues the first page load on a Handler, and wires listener
 * classes that call back into this activity's package-visible fields and static helpers. Picking a
 * measure, by button or through onActivityResult, sets fatType. layoutViews then rebuilds both
 * charts, and the list adapter gets the same data and type. Both measure paths use listAdapter,
 * which only setupListView creates, so setupListView must run before a measure can change.
 */
package com.ralvalix.health;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvalix.config.AppConfig;
import com.ralvalix.database.FatDao;
import com.ralvalix.draw.FatThreadView;
import com.ralvalix.health.bloodpressure.BpConfig;
import com.ralvalix.health.fat.FatAdapter;
import com.ralvalix.health.fat.FatAdapter.FatType;
import com.ralvalix.health.fat.FatData;
import com.ralvalix.health.fat.FatDateComparator;
import com.ralvalix.health.fat.FatListAdapter;
import com.ralvalix.swipemenulistview.XListView;
import com.ralvalix.swipemenulistview.XListViewListener;
import com.ralvalix.utils.StringUtils;
import com.ralvalix.utils.ProgressDialogHelper;
import com.ralvalix.utils.TimeUtils;
import com.ralvalix.widget.ObservableScrollViewHorizontal;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class FatTread extends Activity implements View.OnClickListener, XListViewListener{
	
	/**
	 * Page name sent to the analytics agent in onPause and onResume.
	 */
	static String pageName = "FatTread";
	private TextView titleView;
	XListView listView;
	FatListAdapter listAdapter;
	ObservableScrollViewHorizontal horizontalScrollView;
	private LinearLayout chartContainer;
	float contentWidth;
	float startX;
	float maxScrollRange;
	/**
	 * Chart column width for one record, in pixels. layoutViews and scrollToData multiply it by
	 * record counts, so it must be set before either runs.
	 */
	float itemWidth;
	int scrollPosition;
	private String userName;
	
	private TextView unitLabel;
	private ImageView unitIcon;
	
	/**
	 * Chart that scrolls inside chartContainer within horizontalScrollView; taps on its index go
	 * to FatNozzleSelectListener.
	 */
	FatThreadView indexThreadView;
	/**
	 * Fixed chart shown in threadContainer; it is detached and re-added whenever its data changes.
	 */
	private FatThreadView threadView;
	private LinearLayout threadContainer;
	
	ProgressDialogHelper progressDialog;
	FatDateComparator fatDataStore;
	/**
	 * FatData records in a raw List, shared by both charts and the list adapter, so a position
	 * means the same record in all three.
	 */
	List dataList = null;
	/**
	 * Main-thread Handler for delayed page loads and scroll tasks; onDestroy drops everything
	 * still queued on it.
	 */
	Handler handler = new Handler();
	/**
	 * Raw pixels, since LayoutParams margins are pixel values; applied as the left margin of
	 * horizontalScrollView.
	 */
	private final int marginLeft = 38;
	
	private Button weightButton;
	private Button bodyFatButton;
	private Button visceralFatButton;
	private Button bmiButton;
	private Button bmrButton;
	private Button waterButton;
	private Button muscleButton;
	private Button boneButton;
	
	/**
	 * Resets all eight measure buttons to their normal background, then gives the button for type
	 * its selected one. The order runs weight 0, body fat 1, visceral fat 2, BMI 3, BMR 4, water
	 * 5, muscle 6, bone 7. Any other value leaves no button selected.
	 */
	private void highlightButton(int type) {
		weightButton.setBackgroundResource(R.drawable.btn_weight);
		bodyFatButton.setBackgroundResource(R.drawable.btn_body_fat);
		visceralFatButton.setBackgroundResource(R.drawable.btn_visceralfat);
		bmiButton.setBackgroundResource(R.drawable.btn_bmi);
		bmrButton.setBackgroundResource(R.drawable.btn_bmr);
		waterButton.setBackgroundResource(R.drawable.btn_water);
		muscleButton.setBackgroundResource(R.drawable.btn_muscular);
		boneButton.setBackgroundResource(R.drawable.btn_bone);
		switch(type) {
		case 0: {
			weightButton.setBackgroundResource(R.drawable.btn_weight_sel);
			break;
		}
		case 1: {
			bodyFatButton.setBackgroundResource(R.drawable.btn_body_fat_sel);
			break;
		}
		case 2: {
			visceralFatButton.setBackgroundResource(R.drawable.btn_visceralfat_sel);
			break;
		}
		case 3: {
			bmiButton.setBackgroundResource(R.drawable.btn_bmi_sel);
			break;
		}
		case 4: {
			bmrButton.setBackgroundResource(R.drawable.btn_bmr_sel);
			break;
		}
		case 5: {
			waterButton.setBackgroundResource(R.drawable.btn_water_sel);
			break;
		}
		case 6: {
			muscleButton.setBackgroundResource(R.drawable.btn_muscular_sel);
			break;
		}
		case 7: {
			boneButton.setBackgroundResource(R.drawable.btn_bone_sel);
			break;
		}
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.fat_thread);
		
		titleView = (TextView) findViewById(R.id.title);
		
		listView = (XListView) findViewById(R.id.listView);
		
		weightButton = (Button) findViewById(R.id.weight);
		bodyFatButton = (Button) findViewById(R.id.bodyfat);
		visceralFatButton = (Button) findViewById(R.id.visceralfat);
		bmiButton = (Button) findViewById(R.id.bmi);
		bmrButton = (Button) findViewById(R.id.bmr);
		waterButton = (Button) findViewById(R.id.water);
		muscleButton = (Button) findViewById(R.id.muscle);
		boneButton = (Button) findViewById(R.id.bone);
		
		weightButton.setOnClickListener(this);
		bodyFatButton.setOnClickListener(this);
		visceralFatButton.setOnClickListener(this);
		bmiButton.setOnClickListener(this);
		bmrButton.setOnClickListener(this);
		waterButton.setOnClickListener(this);
		muscleButton.setOnClickListener(this);
		boneButton.setOnClickListener(this);
		
		scrollPosition = 0;
		
		// Body fat is the starting measure, so the title and highlightButton(1) below match it.
		fatType = FatType.BODYFAT;
		// A null name, or the literal string "null", falls back to the account.
		String name = AppConfig.user.getName();
		if (name == null || name.equals("null")) {
			name = AppConfig.user.getMobile();
		}
		titleView.setText(name + "的人体脂肪");
		highlightButton(1);
		
		fatDataStore = new FatDateComparator();
		FatDao dbHelper = new FatDao(this);
		// Records are read at once on the UI thread, so dataList is filled before any delayed load
		// or layout callback touches it.
		dataList = dbHelper.findAll();
		
		// The first page (index 0) is requested 500 ms later. loading stays true until onRefresh
		// or onLoadMore clears it.
		loading = true;
		loadPageDelayed(0, null, false);
		
		horizontalScrollView = (ObservableScrollViewHorizontal) findViewById(R.id.hbar);
		android.widget.FrameLayout.LayoutParams lp = (android.widget.FrameLayout.LayoutParams) horizontalScrollView.getLayoutParams();
		lp.leftMargin = marginLeft;
		horizontalScrollView.setLayoutParams(lp);
		horizontalScrollView.setScrollViewListener(new FatNozzleListener(this));
		chartContainer = new LinearLayout(this);
		
		threadContainer = (LinearLayout) findViewById(R.id.threadContainer);
		threadView = new FatThreadView(this, 0);
		threadView.setData(dataList, FatType.WEIGHT);
		
		threadContainer.addView(threadView);
		threadView.recycleBitmaps();
		
		chartContainer = new LinearLayout(this);
		indexThreadView = new FatThreadView(this, 1);
		indexThreadView.setIndexOnClickListener(new FatNozzleSelectListener(this));
		
		((LinearLayout) findViewById(R.id.landscapeBtn)).setOnClickListener(new FatLandscapeClickListener(this));
		titleView.setOnClickListener(new FatDoneClickListener(this));
		
		unitLabel = (TextView) findViewById(R.id.unitLabel);
		unitIcon = (ImageView) findViewById(R.id.unitIcon);
		((LinearLayout) findViewById(R.id.unitContainer)).setOnClickListener(new FatTreadClickListener(this));
		
		// Anything that depends on measured sizes runs in global-layout callbacks, because views
		// have no width or height until the first layout pass.
		horizontalScrollView.getViewTreeObserver().addOnGlobalLayoutListener(new FatTreadWidthLayoutListener(this));
		
		listView.getViewTreeObserver().addOnGlobalLayoutListener(new FatTreadHeightLayoutListener(this));

		((LinearLayout) findViewById(R.id.alarm)).setOnClickListener(new FatWarningClickListener(this));
		((LinearLayout) findViewById(R.id.calendar)).setOnClickListener(new DateDialogClickListener(this));
	}
	
	/**
	 * Sizes the scrolling chart at itemWidth per record, puts it back into the horizontal scroll
	 * view with height BpConfig.startOffset, and refreshes both charts for fatType. With itemWidth
	 * 60, 3 records give 60*3+100 = 280 px, and 8 records give 480 px. Below five records, 100 px
	 * is added.
	 */
	final void layoutViews() {
		if (dataList.size() < 5) {
			contentWidth = (int) (itemWidth * dataList.size()) + (100);
		} else {
			contentWidth = (int) (itemWidth * dataList.size());
		}
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int)contentWidth, (int) BpConfig.startOffset);
		// A view can have only one parent, so indexThreadView is detached before it is added
		// again; that lets this method run repeatedly.
		chartContainer.removeAllViews(); 
		chartContainer.addView(indexThreadView, lp);
		horizontalScrollView.setContent(chartContainer);

		indexThreadView.setData(dataList, fatType);
		
		// Same detach-then-add for the fixed chart, which keeps repeated calls from adding
		// threadView to a parent it already has.
		threadContainer.removeAllViews();
		threadView.setData(dataList, fatType);
		threadContainer.addView(threadView);		
	}
	
	/**
	 * Queues a FatScrollRunnable after delay ms; onDestroy discards it if it has not yet run.
	 */
	static void postDelayedTask(FatTread tread, int delay) {
		tread.handler.postDelayed(new FatScrollRunnable(tread), delay);
	}
	
	// Selects the list row of the given record and scrolls the chart to match it
	static void scrollToData(FatTread tread, FatData data) {
		int index = 0;
		// Linear search by createTime; if no record matches, index falls back to 0, the first
		// record.
		while (true) {
			if (index >= tread.dataList.size()) {
				index = 0;
				break;
			}
			FatData item = (FatData) tread.dataList.get(index);
			if (data.getCreateTime().equals(item.getCreateTime())) {
				break;
			}
			index++;
		}
		tread.listView.setSelection(index + 1);
		int x;
		// A larger index gives a smaller x, so later records sit further left. With itemWidth 50,
		// 10 records and a match at 2: total 400, index 7, x = 400-350 = 50. With 4 records and a
		// match at 1: 50*2-50 = 50. The +5 shift applies only to the scroll; setSelection has
		// already used the unshifted index.
		if (tread.dataList.size() > 5) {
			float total = tread.itemWidth * (tread.dataList.size() - 2);
			float width = tread.itemWidth;
			index += 5;
			x = (int) (total - index * width);
		} else {
			x = (int) (tread.itemWidth * (tread.dataList.size() - 2) - index * tread.itemWidth);
		}
		tread.horizontalScrollView.scrollTo(x, 0);
	}
	
	// Loads the records from the first day of the given month to the first day of the next one
	static void loadMonth(FatTread tread, String year, String month) {
		int yearValue = StringUtils.toInt(year);
		int monthValue = StringUtils.toInt(month);
		// The start keeps the year and month text as given, while the end uses the parsed ints.
		// Month "12" rolls over to month 1 of the next year, giving "Y-12-1" to "(Y+1)-1-1" with
		// no zero padding.
		String startDate = year + "-" + month + "-1";
		if (monthValue == 12) {
			yearValue++;
			monthValue = 1;
		} else {
			monthValue++;
		}
		String endDate = yearValue + "-" + monthValue + "-1";
		// The progress dialog is created once and reused on later month loads.
		if (tread.progressDialog == null) {
			tread.progressDialog = new ProgressDialogHelper();
		}
		tread.progressDialog.showDialog(tread, "正在加载");
		FatAdapter.loadMonthList(tread, startDate, endDate, new FatSearchCallback(tread));
	}
	
	/**
	 * Marks the record at position as the only checked one (index 1, all others 0), redraws the
	 * list and stores the position. position must lie within dataList, or get throws.
	 */
	static void selectItem(FatTread tread, int position) {
		// Every row is unchecked first, because a month load or load-more re-sorts dataList
		// without resetting selectedIndex.
		for (Object item : tread.dataList) {
			((FatData) item).setIndex(0);
		}
		((FatData) tread.dataList.get(position)).setIndex(1);
		tread.listAdapter.notifyDataSetChanged();
		// Updated after the redraw.
		tread.selectedIndex = position;
	}
	
	/**
	 * Builds the list adapter over dataList with the given row height, then hooks up
	 * pull-to-refresh, load-more, item clicks and chart scroll sync. It must run before anything
	 * calls listAdapter.
	 */
	static void setupListView(FatTread tread, float itemHeight) {
		tread.listAdapter = new FatListAdapter(tread, tread.dataList, itemHeight);
		tread.listView.setAdapter(tread.listAdapter);
		tread.listView.setPullRefreshEnable(true);
		tread.listView.setPullLoadEnable(true);
		tread.listView.setXListViewListener(tread);
		tread.listView.setOnItemClickListener(new FatItemClickListener(tread));
		tread.listView.setOnScrollListener(new FatScrollListener(tread, itemHeight));
	}
	
	/**
	 * Ends both the refresh and load-more indicators and stamps the list with the current time as
	 * the last refresh.
	 */
	static void stopLoading(FatTread tread) {
		tread.listView.stopRefresh();
		tread.listView.stopLoadMore();
		tread.listView.setRefreshTime(TimeUtils.getCurrentTime());
	}
	
	// Vertical scroll offset of the list in pixels
	static int getScrollOffset(FatTread tread) {
		int offset = 0;
		View firstChild = tread.listView.getChildAt(0);
		// With no child laid out yet, the offset stays 0.
		if (firstChild != null) {
			int firstVisiblePosition = tread.listView.getFirstVisiblePosition();
			int top = -firstChild.getTop();
			// Assumes every row has the first child's height. First visible position 3, row height
			// 80 and first child top -20 give 3*80+20 = 260.
			offset = firstVisiblePosition * firstChild.getHeight() + top;
		}
		return offset;
	}
	
	/**
	 * -1 means no row is selected; onRefresh resets it to -1.
	 */
	int selectedIndex = -1;
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pending load and scroll runnables would otherwise run against a destroyed activity.
		handler.removeCallbacksAndMessages(null);
		indexThreadView.recycleBitmaps();
	}

	/**
	 * Set true when onCreate queues the first load; onRefresh and onLoadMore set it false after
	 * queuing theirs.
	 */
	boolean loading = false;

	@Override
	public final void onRefresh() {
		loadPageDelayed(0, null, false);
		selectedIndex = -1;
		loading = false;
	}
	
	private int currentUnit = 0;
	
	@Override
	public final void onLoadMore() {
		// Pages hold 20 records, so the next page is size / 20 by integer division: 40 records
		// give page 2, and so do 45.
		int pageIndex = dataList.size() / 20;
		
		loadPageDelayed(pageIndex, userName, false);
		loading = false;
	}

	/**
	 * Page loads from onCreate, onRefresh and onLoadMore all go through here; month loads call
	 * FatAdapter.loadMonthList directly instead.
	 */
	private void loadPageDelayed(int pageIndex, String userId, boolean clearCache) {
		// Runs 500 ms later on the screen's Handler.
		handler.postDelayed(new FatLoadRunnable(this, pageIndex, userId, false), 500);
	}
	
	/**
	 * Treats resultCode as a measure code whatever requestCode is. A result with no Intent is
	 * ignored, and a code equal to currentUnit changes nothing. This numbering differs from
	 * highlightButton's: here 1 is water and 2 is body fat.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);

		if(intent == null) {
			return;
		}
		
		if (currentUnit != resultCode) {
			currentUnit = resultCode;
			switch(currentUnit) {
			case 0: {
				unitIcon.setImageResource(R.drawable.btn_weight_sel);
				unitLabel.setText("体重");
				fatType = FatType.WEIGHT;
				break;
			}
			case 1: {
				unitIcon.setImageResource(R.drawable.btn_water_sel);
				unitLabel.setText("水分");
				fatType = FatType.BODYWATER;
				break;
			}
			case 2: {
				unitIcon.setImageResource(R.drawable.btn_body_fat_sel);
				unitLabel.setText("身体脂肪");
				fatType = FatType.BODYFAT;
				break;
			}
			case 3: {
				unitIcon.setImageResource(R.drawable.btn_bone_sel);
				unitLabel.setText("骨骼");
				fatType = FatType.BONE;
				break;
			}
			case 4: {
				unitIcon.setImageResource(R.drawable.btn_bmi_sel);
				unitLabel.setText("体质指数");
				fatType = FatType.BMI;
				break;
			}
			case 5: {
				unitIcon.setImageResource(R.drawable.btn_visceralfat_sel);
				unitLabel.setText("内脏脂肪");
				fatType = FatType.VISFAT;
				break;
			}
			case 6: {
				unitIcon.setImageResource(R.drawable.btn_bmr_sel);
				unitLabel.setText("基础代谢");
				fatType = FatType.BMR;
				break;
			}
			case 7: {
				unitIcon.setImageResource(R.drawable.btn_muscular_sel);
				unitLabel.setText("肌肉含量");
				fatType = FatType.MUSCLE;
				break;
			}
			// Unknown codes show weight, but currentUnit keeps the unknown code.
			default:{
				unitIcon.setImageResource(R.drawable.btn_weight_sel);
				unitLabel.setText("体重");
				fatType = FatType.WEIGHT;
			}
			}
			
			// Redraws only when there are records. With an empty list the new fatType still takes
			// effect on the next layoutViews.
			if (dataList.size() != 0) {
				layoutViews();
				listAdapter.setData(dataList, fatType);
			}
		}
	}
	
	/**
	 * Measure currently charted and listed; layoutViews reads this field, not a parameter.
	 */
	FatType fatType = FatType.BODYFAT;
	
	/**
	 * Each measure button sets the title to the user's name plus that measure, highlights the
	 * button, stores fatType and redraws. As in onCreate, the name falls back to the mobile number
	 * when null or "null". Other ids do nothing.
	 */
	@Override
	public void onClick(View v) {
		final int id = v.getId();
		String name = AppConfig.user.getName();
		if (name == null || name.equals("null")) {
			name = AppConfig.user.getMobile();
		}
		if (id == R.id.weight) {
			titleView.setText(name + "的身体重量");
			highlightButton(0);
			fatType = FatType.WEIGHT;
			showFatType(fatType);
		} else if (id == R.id.bodyfat) {
			titleView.setText(name + "的人体脂肪");
			highlightButton(1);
			fatType = FatType.BODYFAT;
			showFatType(fatType);
		} else if (id == R.id.visceralfat) {
			titleView.setText(name + "的内脏脂肪");
			highlightButton(2);
			fatType = FatType.VISFAT;
			showFatType(fatType);
		} else if (id == R.id.bmi) {
			titleView.setText(name + "的体质指数");
			highlightButton(3);
			fatType = FatType.BMI;
			showFatType(fatType);
		} else if (id == R.id.bmr) {
			titleView.setText(name + "的基础代谢");
			highlightButton(4);
			fatType = FatType.BMR;
			showFatType(fatType);
		} else if (id == R.id.water) {
			titleView.setText(name + "的水分含量");
			highlightButton(5);
			fatType = FatType.BODYWATER;
			showFatType(fatType);
		} else if (id == R.id.muscle) {
			titleView.setText(name + "的肌肉含量");
			highlightButton(6);
			fatType = FatType.MUSCLE;
			showFatType(fatType);
		} else if (id == R.id.bone) {
			titleView.setText(name + "的骨骼含量");
			highlightButton(7);
			fatType = FatType.BONE;
			showFatType(fatType);
		}
	}
	
	/**
	 * The list and the fixed chart use the argument, but layoutViews reads the field, so callers
	 * set fatType first, as onClick does.
	 */
	private void showFatType(FatType fatType) {
		layoutViews();
		listAdapter.setData(dataList, fatType);
		threadView.setData(dataList, fatType);
		
		threadContainer.removeAllViews();
		threadContainer.addView(threadView);
	}
	
	/**
	 * Ends the analytics page and session started in onResume; when analyticsEnabled is false,
	 * nothing is reported.
	 */
	protected void onPause() {
		super.onPause();
		// 统计时长
		if (AppConfig.analyticsEnabled) {
			MobclickAgent.onPageEnd(pageName);
			MobclickAgent.onPause(this);
		}
	};

	/**
	 * Starts the analytics page and session that onPause ends, again only while analyticsEnabled
	 * is true.
	 */
	protected void onResume() {
		super.onResume();
		// 统计时长
		if (AppConfig.analyticsEnabled) {
			MobclickAgent.onPageStart(pageName);
			MobclickAgent.onResume(this);
		}
	};

	public static String tagName = "FatTread";
	static int counter = 0;
}
