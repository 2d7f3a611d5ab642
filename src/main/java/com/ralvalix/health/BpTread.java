/*
 * Shows BpData records from the bloodpressure package twice: as rows in a pull-to-refresh
 * XListView and as a horizontally scrolling BloodPressThreadView chart. onCreate reads every
 * stored record from BpDao into allRecords, copies it into filteredRecords and schedules a delayed
 * page load. The adapter, the chart and the filter code all work on that one filteredRecords list
 * object. Picking an hour band in onActivityResult rebuilds filteredRecords from allRecords,
 * redraws the chart and schedules a scroll. The static helpers that take the activity as their
 * first argument let other classes in the package reach the private scroll and chart methods and
 * the fields of an instance.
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
import com.ralvalix.draw.BloodPressThreadView;
import com.ralvalix.health.bloodpressure.BpAdapter;
import com.ralvalix.health.bloodpressure.BpConfig;
import com.ralvalix.health.bloodpressure.BpDateComparator;
import com.ralvalix.health.bloodpressure.BpData;
import com.ralvalix.health.bloodpressure.BpRecordAdapter;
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
public class BpTread extends BaseActivity implements
		XListViewListener {

	XListView listView;
	/**
	 * Every record loaded so far, unfiltered; the hour-band filters read from it and never add to
	 * or remove from it.
	 */
	List allRecords = null;
	/**
	 * Records currently shown; the adapter and chart are handed this same object, so it is emptied
	 * and refilled in place rather than replaced.
	 */
	List filteredRecords = null;
    BpRecordAdapter adapter;
    /**
     * Shared by every scheduled chart scroll, while each loadRecords call makes its own Handler.
     */
    private Handler handler = new Handler();
    
    
    private LinearLayout container;
    ObservableScrollViewHorizontal scrollView;
    BloodPressThreadView chartView;
    
    boolean canLoadMore = false;
    int pageIndex;
    HealthDataRepository dbHelper;
    /**
     * -1 means no row is selected; refresh and every filter change reset it.
     */
    int selectedIndex = -1;
    /**
     * Chart pixels per record, used by updateChart and scrollToRecord; this class never assigns
     * it.
     */
    float pixelPerUnit;
    /**
     * Pixel width of the chart, recomputed on each updateChart.
     */
    float contentWidth;
    float spacing;
    BpDateComparator dataModel;
    private String dateKey;
    ProgressDialogHelper loadingDialog;
    float unitWidth;
    /**
     * 0 is all day and 1 to 5 are hour bands, as listed in filterByMeal.
     */
    private int filterIndex = 0;
    private ImageView iconView;
    private TextView labelView;
    /**
     * Page name reported to the analytics SDK in onResume and onPause.
     */
    static String PAGE_NAME = "BpTread";

	@Override
	@SuppressWarnings("unchecked")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bloodpress_record);
		listView = (XListView) findViewById(R.id.list_datas);
		pageIndex = 0;
		filteredRecords = new ArrayList();
		dataModel = new BpDateComparator();
		// Reads all stored records synchronously, so the list and chart have data before the
		// delayed load below runs.
		allRecords = new BpDao(BpTread.this).findAll();
		filteredRecords.addAll(allRecords);
		canLoadMore = true;
		// Page 0 with no date key, run 500 ms later through loadRecords.
		loadRecords(0, null, false);
		scrollView = (ObservableScrollViewHorizontal) findViewById(R.id.scroll_view_data);
		FrameLayout.LayoutParams scrollLayoutParam = (FrameLayout.LayoutParams) scrollView
				.getLayoutParams();
		// LayoutParams margins are in pixels, so this is 45 px whatever the screen density.
		scrollLayoutParam.leftMargin = 45;
		scrollView.setLayoutParams(scrollLayoutParam);
		scrollView.setScrollViewListener(new BpHorizontalScrollListener(this));
		container = new LinearLayout(BpTread.this);
		// Two views of the same class are made: one with argument 0 goes into back_datas, and
		// chartView with argument 1 is what updateChart places in the scrolling container.
		BloodPressThreadView dataView = new BloodPressThreadView(
				this, 0);
		((LinearLayout) findViewById(R.id.back_datas)).addView(dataView);
		dataView.recycleBitmaps();
		container = new LinearLayout(this);
		chartView = new BloodPressThreadView(this, 1);
		chartView.setIndexOnClickListener(new BpSelectListener(this));
		((LinearLayout) findViewById(R.id.ly_configuration))
				.setOnClickListener(new BpTreadClickListener(this));
		((LinearLayout) findViewById(R.id.ly_warning))
				.setOnClickListener(new BpWarningClickListener(this));
		TextView nicknameText = (TextView) findViewById(R.id.nickname);
		// Falls back to the mobile number only when the name is null; an empty name is still
		// shown.
		if (AppConfig.user.getName() != null)
			nicknameText.setText(AppConfig.user.getName() + "的血压");
		else
			nicknameText.setText(AppConfig.user.getMobile() + "的血压");
		nicknameText.setOnClickListener(new BpFinishClickListener(this));
		iconView = (ImageView) findViewById(R.id.icon_select);
		labelView = (TextView) findViewById(R.id.label_select);
		((LinearLayout) findViewById(R.id.ly_select))
				.setOnClickListener(new BpOtherTypeClickListener(this));
        
        
        // Global layout listeners run after the views are measured, the first point at which the
        // scroll view and list sizes can be read.
        scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new BpTreadLayoutListener(this));
        listView.getViewTreeObserver().addOnGlobalLayoutListener(new BpTreadHeightLayoutListener(this));
        
        ((LinearLayout) findViewById(R.id.ly_add)).setOnClickListener(new BpTreadAddClickListener(this));
	}

	/**
	 * Each call posts a BpTreadLoadRunnable to a fresh Handler 500 ms later, passing page index,
	 * date key and keep-old flag through unchanged; several calls queue several loads.
	 */
	private void loadRecords(int paramInt, String paramString, boolean paramBoolean) {
        new Handler().postDelayed(new BpTreadLoadRunnable(this, paramInt, paramString, paramBoolean), 500L);
	}
	  
    /**
     * Appends to filteredRecords each record of allRecords whose hour falls in the band given by
     * paramInt, so the caller must empty filteredRecords first or records repeat. The hour is the
     * two characters after the first space of the remark: a remark ending in "... 13:05" yields
     * "13", hour 13, kept by band 3.
     */
    private void filterByMeal(int paramInt)
    {
      Iterator localIterator = allRecords.iterator();
      while (localIterator.hasNext())
      {
        BpData localBloodPressureItem = (BpData)localIterator.next();
        String temp = localBloodPressureItem.getRemark();
        // With no space indexOf returns -1 and the first two characters are read instead; fewer
        // than two characters after the space throws StringIndexOutOfBoundsException.
        String temp1 = temp.substring(temp.indexOf(' ') + 1, temp.indexOf(' ') + 3);
        int timeD = StringUtils.toInt(temp1);
        // The selection mark is cleared on every record, kept or not.
        localBloodPressureItem.setCount(0);
        switch (paramInt)
        {
        // Bands: 1 is below 8, 2 is 8 to 11, 3 is 12 to 13, 4 is 14 to 19, 5 is 20 to 23; hours of
        // 24 or more and any other paramInt keep nothing.
        case 1:
            if (timeD < 8)
              filteredRecords.add(localBloodPressureItem);
            break;
        case 2:
            if ((timeD >= 8) && (timeD < 12))
              filteredRecords.add(localBloodPressureItem);
            break;
        case 3:
            if ((timeD >= 12) && (timeD < 14))
              filteredRecords.add(localBloodPressureItem);
            break;
        case 4:
            if ((timeD >= 14) && (timeD < 20))
              filteredRecords.add(localBloodPressureItem);
            break;
        case 5:
            if ((timeD >= 20) && (timeD < 24))
              filteredRecords.add(localBloodPressureItem);
            break;
        default:
            break;
        }
      }
    }
    
    /**
     * The BpScrollRunnable goes through the shared handler, running paramInt milliseconds later.
     */
    private void scheduleScroll(int paramInt) {
    	handler.postDelayed(new BpScrollRunnable(this), paramInt);
    }
    
    /**
     * Width is pixelPerUnit per record, plus 100 px when there are fewer than 5 records: at 60 px
     * per unit, 3 records give 280 px and 10 give 600 px. The height comes from
     * BpConfig.startOffset.
     */
    private void updateChart(List paramList)
    {
      if (paramList.size() < 5)
        this.contentWidth = ((int)(this.pixelPerUnit * paramList.size()) + 100);
      else
        this.contentWidth = ((int)(this.pixelPerUnit * paramList.size()));
      LinearLayout.LayoutParams localLayoutParams = new LinearLayout.LayoutParams((int)this.contentWidth, (int)BpConfig.startOffset);
      // Emptying the container first keeps chartView under a single parent; adding a view that
      // already has a parent throws IllegalStateException.
      this.container.removeAllViews();
      this.container.addView(this.chartView, localLayoutParams);
      this.scrollView.setContentLayout(this.container);
      this.chartView.setPressData(paramList);
      String str = this.PAGE_NAME;
      boolean bool = AppConfig.logEnabled;
    }

    /**
     * Package-level route to the private scheduleScroll.
     */
    static void postScroll(BpTread tread, int delay)
    {
      tread.scheduleScroll(delay);
    }

    /** 列表定位到指定记录，并将曲线图滚动到对应位置 */
    static void scrollToRecord(BpTread tread, BpData data)
    {
      // If no record shares the create time, index stays 0 and the first record is used.
      int index = 0;
      for (int n = 0; n < tread.filteredRecords.size(); n++)
      {
        BpData item = (BpData) tread.filteredRecords.get(n);
        // The first record with an equal create time wins.
        if (data.getCreateTime().equals(item.getCreateTime()))
        {
          index = n;
          break;
        }
      }
      // List positions run one past record indexes, so record 0 maps to position 1.
      tread.listView.setSelection(index + 1);
      int scrollX;
      // With p as pixelPerUnit and 10 records, index 0 gives 8p - 5p = 3p and index 3 gives 0;
      // with 4 records, index 1 gives 2p - p = p. Larger indexes give smaller, even negative,
      // offsets.
      if (tread.filteredRecords.size() > 5)
        scrollX = (int) (tread.pixelPerUnit * (tread.filteredRecords.size() - 2) - (index + 5) * tread.pixelPerUnit);
      else
        scrollX = (int) (tread.pixelPerUnit * (tread.filteredRecords.size() - 2) - index * tread.pixelPerUnit);
      tread.scrollView.scrollTo(scrollX, 0);
    }

    /** 加载所选年月整月的数据 */
    static void loadMonth(BpTread tread, String pickedYear, String pickedMonth)
    {
      // Start is day 1 of the picked month and end is day 1 of the next; month 12 rolls to month 1
      // of year + 1, so month 5 ends at month 6 and month 12 ends in the following year.
      int year = StringUtils.toInt(pickedYear);
      int month = StringUtils.toInt(pickedMonth);
      // The start reuses the picked strings as given, while the end is built from the parsed ints.
      String startDate = pickedYear + "-" + pickedMonth + "-1";
      if (month == 12)
      {
        year++;
        month = 1;
      }
      else
      {
        month++;
      }
      String endDate = year + "-" + month + "-1";
      // Created on first use and reused for later picks.
      if (tread.loadingDialog == null)
        tread.loadingDialog = new ProgressDialogHelper();
      tread.loadingDialog.showDialog(tread, "正在加载");
      BpAdapter.loadMonthPage(tread, startDate, endDate, new BpTreadMonthCallback(tread));
    }

    /**
     * Package-level route to the private updateChart.
     */
    static void showChart(BpTread tread, List list)
    {
      tread.updateChart(list);
    }

    static void selectRecord(BpTread tread, int position)
    {
      // Clears every mark before setting the new one, where count 1 marks the selected row.
      // position must be a valid index into filteredRecords.
      for (Object record : tread.filteredRecords)
        ((BpData) record).setCount(0);
      ((BpData) tread.filteredRecords.get(position)).setCount(1);
      // The adapter must already exist, so initList has to have run; the refresh makes the rows
      // re-read the marks.
      tread.adapter.notifyDataSetChanged();
      tread.selectedIndex = position;
    }

    /**
     * The adapter gets filteredRecords itself, so in-place changes appear after
     * notifyDataSetChanged; this activity becomes the refresh and load-more listener, and the row
     * width goes to both the adapter and the scroll listener.
     */
    static void initList(BpTread tread, float width)
    {
      tread.adapter = new BpRecordAdapter(tread, tread.filteredRecords, width);
      tread.listView.setAdapter(tread.adapter);
      tread.listView.setPullRefreshEnable(true);
      tread.listView.setPullLoadEnable(true);
      tread.listView.setXListViewListener(tread);
      tread.listView.setOnItemClickListener(new BpTreadItemClickListener(tread));
      tread.listView.setOnScrollListener(new BpScrollListener(tread, width));
    }

    /**
     * Stops both the refresh and the load-more indicators, so either kind of load can end through
     * this one call, and stamps the refresh time.
     */
    static void stopLoading(BpTread tread)
    {
      tread.listView.stopRefresh();
      tread.listView.stopLoadMore();
      tread.listView.setRefreshTime(TimeUtils.getCurrentTime());
    }

    /** 列表当前的纵向滚动距离 */
    static int getListScrollY(BpTread tread)
    {
      // Assumes every row is as tall as the first visible child: position 3, height 100 and top
      // -20 give 320. Returns 0 while no row is laid out.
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
    public final void onLoadMore()
    {
      // Next page is the record count divided by 20, so 45 records request page 2.
      int i = this.allRecords.size() / 20;
      String str = this.PAGE_NAME;
      String msg = "loadmore....page: " + i;
      boolean bool = AppConfig.logEnabled;
      // Loading drops any hour-band filter and restores the all-day icon and label.
      if (this.filterIndex != 0)
      {
        this.filterIndex = 0;
        this.iconView.setImageResource(R.drawable.ic_qt);
        this.labelView.setText("全天");
      }
      loadRecords(i, this.dateKey, false);
      // Only onCreate sets this back to true in this class.
      this.canLoadMore = false;
    }
    
    @Override
    public final void onRefresh()
    {
      // An empty list reloads page 0 with the keep-old flag false; otherwise the flag is true.
      if (this.allRecords.size() == 0)
      {
        loadRecords(0, null, false);
      }
      else
      {
        loadRecords(0, null, true);
      }
      if (this.filterIndex != 0)
      {
        this.filterIndex = 0;
        this.iconView.setImageResource(R.drawable.ic_qt);
        this.labelView.setText("全天");
      }
      // The selection is dropped along with any filter.
      this.selectedIndex = -1;
      this.canLoadMore = false;
      
    }
    
    /**
     * The result code is the chosen filter index; without an Intent, or when it equals the current
     * filter, nothing changes.
     */
    @Override
    public void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent)
    {
      super.onActivityResult(paramInt1, paramInt2, paramIntent);
      if ((paramIntent != null) && (this.filterIndex != paramInt2))
      {
        this.filterIndex = paramInt2;
        int i = this.filterIndex;
        // Empties the list in place, keeping the object the adapter and chart hold.
        this.filteredRecords.removeAll(this.filteredRecords);
        this.selectedIndex = -1;
        switch (i)
        {
          case 0:
            this.iconView.setImageResource(R.drawable.ic_qt);
            this.labelView.setText("全天");
            // Marks are cleared because selectedIndex was just reset to -1.
            for (Object record : this.allRecords)
              ((BpData) record).setCount(0);
            this.filteredRecords.addAll(this.allRecords);
            break;
          case 1:
            this.iconView.setImageResource(R.drawable.ic_kl_pressure);
            this.labelView.setText("凌晨");
            filterByMeal(i);
            break;
          case 2:
            this.iconView.setImageResource(R.drawable.ic_sw_pressure);
            this.labelView.setText("上午");
            filterByMeal(i);
            break;
          case 3:
            this.iconView.setImageResource(R.drawable.ic_zw);
            this.labelView.setText("中午");
            filterByMeal(i);
            break;
          case 4:
            this.iconView.setImageResource(R.drawable.ic_xw);
            this.labelView.setText("下午");
            filterByMeal(i);
            break;
          case 5:
            this.iconView.setImageResource(R.drawable.ic_ws);
            this.labelView.setText("晚上");
            filterByMeal(i);
            break;
          // Any other code leaves filteredRecords empty while filterIndex keeps that code.
          default:
            break;
        }
        updateChart(this.filteredRecords);
        this.adapter.setRecords(this.filteredRecords);
        // The scroll runs 100 ms later through the shared handler, after the chart and adapter
        // have the new list.
        scheduleScroll(100);
      }
    }
    
    @Override
    protected void onDestroy()
    {
      super.onDestroy();
      // The chart releases its bitmaps after the activity itself is torn down.
      this.chartView.recycleBitmaps();
    }
    
    @Override
    protected void onPause()
    {
      super.onPause();
      // Page and session tracking are paired with onResume and skipped together when analytics is
      // off.
      if (AppConfig.analyticsEnabled)
      {
        MobclickAgent.onPageEnd(this.PAGE_NAME);
        MobclickAgent.onPause(this);
      }
    }
    
    @Override
    protected void onResume()
    {
      super.onResume();
      if (AppConfig.analyticsEnabled)
      {
        MobclickAgent.onPageStart(this.PAGE_NAME);
        MobclickAgent.onResume(this);
      }
    }
}
