/*
 * Shows BsData records in a pull-to-refresh XListView and as a horizontally scrolling
 * GlucoseThreadView chart. onCreate reads every stored record from BsDao into allRecords, copies
 * it into filteredRecords, which the adapter and chart share, and schedules a delayed load.
 * BsGlobalLayoutListener builds the adapter through initList once the list height is known. A
 * filter code returned in onActivityResult rebuilds filteredRecords from allRecords by meal type,
 * with 4 meaning all day, then redraws the chart and schedules a scroll. The static helpers let
 * other classes in the package call the private methods of an instance and read its fields.
 */
package com.ralvalix.health;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvalix.clez.BaseActivity;
import com.ralvalix.config.AppConfig;
import com.ralvalix.data.HealthDataRepository;
import com.ralvalix.database.BsDao;
import com.ralvalix.draw.GlucoseThreadView;
import com.ralvalix.health.bloodpressure.BpConfig;
import com.ralvalix.health.bloodsugar.BsAdapter;
import com.ralvalix.health.bloodsugar.BsData;
import com.ralvalix.health.bloodsugar.BsDataTimeComparator;
import com.ralvalix.health.bloodsugar.BsHelper;
import com.ralvalix.swipemenulistview.XListView;
import com.ralvalix.swipemenulistview.XListViewListener;
import com.ralvalix.utils.ProgressDialogHelper;
import com.ralvalix.utils.StringUtils;
import com.ralvalix.utils.TimeUtils;
import com.ralvalix.widget.ObservableScrollViewHorizontal;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@SuppressLint("NewApi")
public class BsTread extends BaseActivity implements XListViewListener
{
	/**
	 * Shared by every scheduled chart scroll; each load posts through a new Handler instead.
	 */
	private Handler handler = new Handler();
	/**
	 * Left margin of the scroll view, in pixels.
	 */
	private final int leftMarginPx = 38;
	XListView listView;
	private LinearLayout container;
	BsAdapter adapter;
	ObservableScrollViewHorizontal scrollView;
	GlucoseThreadView chartView;
	
	ProgressDialogHelper loadingDialog;
	
	boolean canLoadMore = false;
	/** 当前列表显示选中的数据项的索引 */
	int selectedIndex = -1;
	/**
	 * Chart pixels per record, used by updateChart and scrollToRecord; this class never assigns
	 * it.
	 */
	float pixelPerUnit;
	/** 曲线图宽度 */
	float contentWidth;
	float spacing;
	
	BsDataTimeComparator dataModel;
	HealthDataRepository dbHelper;
	List allRecords = null;
	/**
	 * Records on screen; the adapter and chart hold this same object, so it is refilled in place.
	 */
	List filteredRecords = null;
	int pageIndex;
	float unitWidth;
	private String dateKey;
	/**
	 * 4 is all day and 0 to 3 pick a meal type; it starts at 4 because onCreate shows the
	 * unfiltered list.
	 */
	private int filterIndex = 4;
	private ImageView iconView;
	private TextView labelView;
	public BsTread() {
		super();
	}
	
	/**
	 * Posts a BsLoadTask to a fresh Handler 500 ms later with the page index and date key; the
	 * task's last argument is always false, whatever keepOld holds.
	 */
	private void loadRecords(int i, String dateKey, boolean keepOld) {
		new Handler().postDelayed(new BsLoadTask(this, i, dateKey, false), 500);
	}
	@Override
	protected void onCreate(android.os.Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_glucose_record);
		listView = (XListView) findViewById(R.id.list_glucose_datas);
		pageIndex = 0;
		filteredRecords = new ArrayList<BsData>();
		dataModel = new BsDataTimeComparator();
		// Read synchronously, so data is on hand before the delayed load below.
		allRecords = new BsDao(BsTread.this).findAll();
		filteredRecords.addAll(allRecords);
		canLoadMore = true;
		loadRecords(0, null, false);
		
		scrollView = (ObservableScrollViewHorizontal) findViewById(R.id.scroll_view_glucose_data);
		FrameLayout.LayoutParams scrollLayoutParam = (FrameLayout.LayoutParams) scrollView.getLayoutParams();
		scrollLayoutParam.leftMargin = leftMarginPx;
		scrollView.setLayoutParams(scrollLayoutParam);
		scrollView.setScrollViewListener(new BsTreadHorizontalScrollListener(this));
		
		
		LinearLayout llDataBackground = (LinearLayout) findViewById(R.id.back_datas);
		// The view built with 0 goes into back_datas, while chartView, built with 1, is what
		// updateChart places in the scrolling container.
		GlucoseThreadView dataView = new GlucoseThreadView(this, 0);
		llDataBackground.addView(dataView);
		dataView.recycleBitmaps();
		
		container = new LinearLayout(this);
		chartView = new GlucoseThreadView(this, 1);
		chartView.setIndexOnClickListener(new BsTreadSmoothScrollListener(this));
		
		((LinearLayout) findViewById(R.id.ly_configuration)).setOnClickListener(new BsTreadClickListener(this));
		TextView nicknameText = (TextView) findViewById(R.id.nickname);
		// Only a null name falls back to the mobile number.
		if (AppConfig.user.getName() != null)
		{
			nicknameText.setText(AppConfig.user.getName() + "的血糖");
		} else
		{
			nicknameText.setText(AppConfig.user.getMobile() + "的血糖");
		}
		nicknameText.setOnClickListener(new BsTreadBackClickListener(this));
		iconView = (ImageView) findViewById(R.id.icon_select);
		labelView = (TextView) findViewById(R.id.label_select);
		((LinearLayout) findViewById(R.id.ly_select)).setOnClickListener(new BsTreadOtherTypeClickListener(this));
		((LinearLayout) findViewById(R.id.ly_warning)).setOnClickListener(new BsTreadWarningClickListener(this));
		
		// Global layout listeners fire once views are measured, the first time their sizes can be
		// read.
		scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new BsTreadLayoutListener(this));
		
		// adapter stays null until this listener calls initList, so selectRecord and
		// onActivityResult depend on it having run.
		listView.getViewTreeObserver().addOnGlobalLayoutListener(new BsGlobalLayoutListener(this));
		
		((LinearLayout) findViewById(R.id.ly_add)).setOnClickListener(new BsSyncClickListener(this));
	};
	
	private void scheduleScroll(int i) {
		BsTreadScrollRunnable localScrollRunnable = new BsTreadScrollRunnable(this);
	      handler.postDelayed(localScrollRunnable, i);
	}
	
	/**
	 * Width is pixelPerUnit per record, plus 100 px under 5 records: at 50 px per unit, 2 records
	 * give 200 px and 8 give 400 px.
	 */
	private void updateChart(List dataSource)
	{
		if (dataSource.size() < 5)
			contentWidth = ((int) (pixelPerUnit * dataSource.size()))+100;
		else
			contentWidth = ((int) (pixelPerUnit * dataSource.size()));
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int)contentWidth, (int)BpConfig.startOffset);
		// Clearing first keeps chartView under one parent, since adding a view that already has
		// one throws IllegalStateException.
		container.removeAllViews();
		container.addView(chartView, layoutParams);
		scrollView.setContentLayout(container);

		chartView.setData(dataSource);
	}	
	
	/**
	 * Appends each record of allRecords whose meal type matches the filter code: 0 keeps type 2, 1
	 * keeps type 1, 2 keeps type 3 and 3 keeps type 4; any other code, 4 included, keeps nothing.
	 * The caller must empty filteredRecords first.
	 */
	private void filterByMeal(int paramInt)
    {
      Iterator localIterator = allRecords.iterator();
      while (localIterator.hasNext())
      {
        BsData localBloodPressureItem = (BsData)localIterator.next();
        int mealStatus = localBloodPressureItem.getMealType();
        // Every record's mark is cleared, kept or not.
        localBloodPressureItem.setStatus(0);
        switch (paramInt)
        {
        //餐前
        case 0:
            if (2 == mealStatus)
              filteredRecords.add(localBloodPressureItem);
          break;
          //餐后
        case 1:
        	if (1 == mealStatus)
              filteredRecords.add(localBloodPressureItem);
          break;
          //睡前
        case 2:
        		if (3 == mealStatus)
          			filteredRecords.add(localBloodPressureItem);
        	break;
        case 3:
        		if (4 == mealStatus)
        			filteredRecords.add(localBloodPressureItem);
        	break;
        default:
        	break;
        }
      }
    }

	static void postScroll(BsTread tread, int delay)
	{
		tread.scheduleScroll(delay);
	}

	/** 列表定位到指定记录，并将曲线图滚动到对应位置 */
	static void scrollToRecord(BsTread tread, BsData data)
	{
		// When no date matches, index stays 0 and the first record is used.
		int index = 0;
		for (int n = 0; n < tread.filteredRecords.size(); n++)
		{
			BsData item = (BsData) tread.filteredRecords.get(n);
			if (data.getDate().equals(item.getDate()))
			{
				index = n;
				break;
			}
		}
		// Record index n maps to list position n + 1.
		tread.listView.setSelection(index + 1);
		int scrollX;
		// With p as pixelPerUnit, 8 records and index 2 give 6p - 7p = -p; 3 records and index 0
		// give p.
		if (tread.filteredRecords.size() > 5)
			scrollX = (int) (tread.pixelPerUnit * (tread.filteredRecords.size() - 2) - (index + 5) * tread.pixelPerUnit);
		else
			scrollX = (int) (tread.pixelPerUnit * (tread.filteredRecords.size() - 2) - index * tread.pixelPerUnit);
		tread.scrollView.scrollTo(scrollX, 0);
	}

	/** 加载所选年月整月的数据 */
	static void loadMonth(BsTread tread, String pickedYear, String pickedMonth)
	{
		// End is day 1 of the month after the pick, so month 12 rolls to month 1 of year + 1.
		int year = StringUtils.toInt(pickedYear);
		int month = StringUtils.toInt(pickedMonth);
		String startDate = pickedYear + "-" + pickedMonth + "-1";
		if(month == 12) {
			year++;
			month = 1;
		} else {
			month++;
		}
		String endDate = year + "-" + month + "-1";
		// Made once and reused on later picks.
		if (tread.loadingDialog == null) {
			tread.loadingDialog = new ProgressDialogHelper();
		}
		tread.loadingDialog.showDialog(tread, "正在加载");
		BsHelper.loadMonthList(tread, startDate, endDate,
				new BsMonthCallback(tread));
	}

	static void showChart(BsTread tread, List list)
	{
		tread.updateChart(list);
	}

	static void selectRecord(BsTread tread, int position)
	{
		// Clears every mark before setting the new one, where status 1 marks the selected row.
		// position must be a valid index into filteredRecords.
		for (Object record : tread.filteredRecords)
			((BsData) record).setStatus(0);
		((BsData) tread.filteredRecords.get(position)).setStatus(1);
		// Needs the adapter built by initList; the refresh makes the rows re-read their status.
		tread.adapter.notifyDataSetChanged();
		tread.selectedIndex = position;
	}

	static void initList(BsTread tread, float width)
	{
		// The adapter shares filteredRecords, and this activity receives the refresh and load-more
		// callbacks.
		tread.adapter = new BsAdapter(tread, tread.filteredRecords, width);
		tread.listView.setAdapter(tread.adapter);
		tread.listView.setPullRefreshEnable(true);
		tread.listView.setPullLoadEnable(true);
		tread.listView.setXListViewListener(tread);
		tread.listView.setOnItemClickListener(new BsTreadItemClickListener(tread));
		tread.listView.setOnScrollListener(new BsTreadScrollListener(tread, width));
	}

	/**
	 * Ends both loading indicators at once and records the refresh time.
	 */
	static void stopLoading(BsTread tread)
	{
		tread.listView.stopRefresh();
		tread.listView.stopLoadMore();
		tread.listView.setRefreshTime(TimeUtils.getCurrentTime());
	}

	/** 列表当前的纵向滚动距离 */
	static int getListScrollY(BsTread tread)
	{
		// Treats every row as tall as the first visible one: position 2, height 120 and top -30
		// give 270; 0 when no row exists.
		int scrollY = 0;
		View firstChild = tread.listView.getChildAt(0);
		if (firstChild != null)
		{
			int firstVisiblePosition = tread.listView.getFirstVisiblePosition();
			int top = -firstChild.getTop();
			scrollY = firstVisiblePosition * firstChild.getHeight() + top;
		}
		return scrollY;
	}
	
	@Override
	public final void onRefresh()
	{
		// A refresh returns to all day and always reloads page 0 with no date key.
		if (4 != filterIndex)
		{
			filterIndex = 4;
			iconView.setImageResource(R.drawable.ic_qt);
			labelView.setText("全天");
		}
		loadRecords(0, null, false);
		selectedIndex = -1;
		canLoadMore = false;
	}
	
	@Override
	public final void onLoadMore()
	{
		// Page is the count divided by 20, so 20 records request page 1.
		int index = allRecords.size() / 20;
		String tag = PAGE_NAME;
		String message = "loadmore....page" + index;
		boolean logEnabled = AppConfig.logEnabled;
		if (4 != filterIndex)
		{
			filterIndex = 4;
			iconView.setImageResource(R.drawable.ic_qt);
			labelView.setText("全天");
		}
		loadRecords(index, dateKey, false);
		// Only onCreate sets this back to true in this class.
		canLoadMore = false;
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Ignored without an Intent or when the code equals the current filter.
		if (data == null || filterIndex == resultCode)
		{
			return;
		}
		filterIndex = resultCode;
		int userSelect = filterIndex;
		
		// Empties the shared list in place.
		filteredRecords.removeAll(filteredRecords);
		selectedIndex = -1;
		switch (userSelect)
		{
		case 0:
			iconView.setImageResource(R.drawable.ic_cq);
			labelView.setText("餐前");
			filterByMeal(userSelect);
			break;
		case 1:
			iconView.setImageResource(R.drawable.ic_ch);
			labelView.setText("餐后");
			filterByMeal(userSelect);
			break;
		case 2:
			iconView.setImageResource(R.drawable.ic_ws);
			labelView.setText("睡前");
			filterByMeal(userSelect);
			break;
		case 3:
			iconView.setImageResource(R.drawable.ic_kl_pressure);
			labelView.setText("凌晨");
			filterByMeal(userSelect);
			break;
		case 4:
			iconView.setImageResource(R.drawable.ic_qt);
			labelView.setText("全天");
			// All day copies every record and clears the selection marks, as filterByMeal does.
			for (Object record : allRecords)
				((BsData) record).setStatus(0);
			filteredRecords.addAll(allRecords);
			break;

		// Other codes leave filteredRecords empty while filterIndex keeps the code.
		default:
			break;
		}
		
		updateChart(filteredRecords);
        adapter.setItems(filteredRecords);
        // The scroll runs 100 ms later on the shared handler, after the chart and adapter hold the
        // new list.
        scheduleScroll(100);
	}
	
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// Chart bitmaps are released after the activity is torn down.
		chartView.recycleBitmaps();
	}
	
	@Override
	protected void onPause()
	{
		super.onPause();
		// Tracking is paired with onResume and skipped when analytics is off.
		if (AppConfig.analyticsEnabled)
		{
			MobclickAgent.onPageEnd(PAGE_NAME);
			MobclickAgent.onPause(this);
		}
	};
	
	@Override
	protected void onResume()
	{
		super.onResume();
		if (AppConfig.analyticsEnabled)
		{
			MobclickAgent.onPageStart(PAGE_NAME);
			MobclickAgent.onResume(this);
		}
	}
	
	/**
	 * Static, so declaring it at the end does not affect the methods above that read it.
	 */
	static String PAGE_NAME = "BsTread";
}
