/*
 * An activity that shows weight records in three views: a vertical XListView, a horizontally
 * scrolling chart (indexView) and a fixed summary view. All three are filled from dataList. Local
 * rows from HumanDao appear first. Remote pages come from a LoadDataRunnable posted 500 ms later,
 * or a whole month comes from HumanDataApi after a calendar pick. Sizes aren't known in onCreate,
 * so global-layout listeners finish the setup once the views are measured. Pull-to-refresh and
 * load-more arrive through the XListViewListener callbacks.
 */
package com.ralvalix.health;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvalix.clez.BaseActivity;
import com.ralvalix.config.AppConfig;
import com.ralvalix.data.HealthDataRepository;
import com.ralvalix.database.HumanDao;
import com.ralvalix.draw.HumanThreadView;
import com.ralvalix.health.bloodpressure.BpConfig;
import com.ralvalix.health.human.HumanData;
import com.ralvalix.health.human.HumanDataAdapter;
import com.ralvalix.health.human.HumanDateComparator;
import com.ralvalix.health.human.HumanDataApi;
import com.ralvalix.swipemenulistview.XListView;
import com.ralvalix.swipemenulistview.XListViewListener;
import com.ralvalix.utils.StringUtils;
import com.ralvalix.utils.ProgressDialogHelper;
import com.ralvalix.utils.TimeUtils;
import com.ralvalix.widget.ObservableScrollViewHorizontal;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class HumanTread extends BaseActivity implements XListViewListener {

	/**
	 * Mode 0 is the fixed summary inside summaryContainer. indexView, in mode 1, is the chart
	 * inside the scroll content and takes index taps.
	 */
	HumanThreadView summaryView;
	HumanThreadView indexView;

	/**
	 * The page name reported to Umeng analytics on resume and pause.
	 */
	static String pageName = "HumanTread";

	XListView listView;
	HumanDataAdapter adapter;

	ObservableScrollViewHorizontal scrollView;
	LinearLayout contentLayout;
	LinearLayout summaryContainer;
	/**
	 * Set true before the first load and false right after each refresh or load-more is queued.
	 */
	boolean loading;

	int itemHeight;
	float lastWidth;
	/**
	 * The horizontal space for one record. renderView and scrollToData multiply it by record
	 * counts.
	 */
	float itemWidth;
	float scrollWidth;
	float contentWidth;

	ProgressDialogHelper progressDialog;

	private final int leftMargin = 38;
	HumanDateComparator dataProvider;

	HealthDataRepository helper;

	/**
	 * Holds HumanData items and is passed to the adapter and both chart views. It is seeded from
	 * HumanDao in onCreate.
	 */
	List dataList = null;

	int selectedIndex = -1;

	/**
	 * The date sent with every load-more page request.
	 */
	private String currentDate;

	/**
	 * Created with the activity, so its runnables run on the UI looper.
	 */
	Handler handler = new Handler();

	/**
	 * Queues a LoadDataRunnable 500 ms later on a new Handler. Page 0 with a null date serves the
	 * first load and refresh.
	 */
	private void loadPage(int pageIndex, String date, boolean isFirstPage) {
		LoadDataRunnable r = new LoadDataRunnable(this, pageIndex, date, false);
		new Handler().postDelayed(r, 500);

	}

	void scrollToEndDelayed(int delay) {
		handler.postDelayed(new ScrollToEndRunnable2(this), delay);
	}

	/**
	 * Finds the record by id and uses index 0 if none matches. It then selects list row index+1
	 * and scrolls the chart. For example, with itemWidth 100, 10 records and index 2, the offset
	 * is 100·8 − 7·100 = 100. With 4 records and index 1, it is 100·2 − 100 = 100.
	 */
	void scrollToData(HumanData data) {
		int index = 0;
		for (int i = 0; i < dataList.size(); i++) {
			HumanData item = (HumanData) dataList.get(i);
			if (data.getRecordId().equals(item.getRecordId())) {
				index = i;
				break;
			}
		}
		listView.setSelection(index + 1);
		int offset;
		if (dataList.size() > 5) {
			offset = (int) (itemWidth * (dataList.size() - 2) - (index + 5) * itemWidth);
		} else {
			offset = (int) (itemWidth * (dataList.size() - 2) - index * itemWidth);
		}
		scrollView.scrollTo(offset, 0);
	}

	/**
	 * Builds a range from the first day of the chosen month to the first day of the next month.
	 * Month 12 rolls over to month 1 of the next year. The progress dialog is created once and
	 * reused.
	 */
	void loadByDate(String year, String month) {
		int yearValue = StringUtils.toInt(year);
		int monthValue = StringUtils.toInt(month);
		// 查询所选月份第一天至下个月第一天的数据
		String startDate = year + "-" + month + "-1";
		if (monthValue == 12) {
			yearValue++;
			monthValue = 1;
		} else {
			monthValue++;
		}
		String endDate = yearValue + "-" + monthValue + "-1";
		if (progressDialog == null) {
			progressDialog = new ProgressDialogHelper();
		}
		progressDialog.showDialog(this, "正在加载");
		HumanDataApi.fetchMonth(this, startDate, endDate, new MonthDataCallback(this));
	}

	/**
	 * At most one record is flagged as selected, and -1 means none. Every flag is cleared before
	 * the new one is set, because a month load or load-more re-sorts dataList without resetting
	 * selectedIndex.
	 */
	void updateSelection(int position) {
		for (Object item : dataList) {
			((HumanData) item).setWarningFlag(0);
		}
		((HumanData) dataList.get(position)).setWarningFlag(1);
		adapter.notifyDataSetChanged();
		selectedIndex = position;
	}

	/**
	 * Fewer than 5 records get 100 px of padding, so 3 records at itemWidth 120 give a width of
	 * 460. Both containers are emptied before addView, because adding a view that already has a
	 * parent throws.
	 */
	void renderView() {
		if (dataList.size() < 5) {
			contentWidth = (int) (itemWidth * dataList.size()) + 100;
		} else {
			contentWidth = (int) (itemWidth * dataList.size());
		}
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				(int) contentWidth, (int) BpConfig.startOffset);
		contentLayout.removeAllViews();
		contentLayout.addView(indexView, params);
		scrollView.setChildView(contentLayout);
		indexView.setData(dataList);
		summaryContainer.removeAllViews();
		summaryView.setData(dataList);
		summaryContainer.addView(summaryView);
	}

	/**
	 * rowHeight sizes the adapter rows and is also passed to the scroll listener.
	 */
	void initListView(float rowHeight) {
		adapter = new HumanDataAdapter(this, dataList, rowHeight);
		listView.setAdapter(adapter);
		listView.setPullRefreshEnable(true);
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(this);
		listView.setOnItemClickListener(new ItemClickListener(this));
		listView.setOnScrollListener(new HumanTreadScrollListener(this, rowHeight));
	}

	void stopLoading() {
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime(TimeUtils.getCurrentTime());
	}

	/**
	 * Estimates the scrolled pixels by assuming every row matches the first child. For example,
	 * position 3, height 80 and top −20 give 260. With no children it returns 0.
	 */
	int getListScrollOffset() {
		int offset = 0;
		View first = listView.getChildAt(0);
		if (first != null) {
			offset = listView.getFirstVisiblePosition() * first.getHeight()
					- first.getTop();
		}
		return offset;
	}

	@Override
	public final void onRefresh() {
		selectedIndex = -1;
		loadPage(0, null, false);
		loading = false;

	}

	/**
	 * Assumes pages of 20 records, so 45 records request page 2.
	 */
	@Override
	public final void onLoadMore() {

		int pageIndex = dataList.size() / 20;
		String date = currentDate;
		loadPage(pageIndex, date, false);
		loading = false;

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.human_thread_view);
		listView = (XListView) findViewById(R.id.xListView_humanthread);
		itemHeight = 0;
		dataProvider = new HumanDateComparator();
		// Local rows fill the views before any network data arrives.
		dataList = new HumanDao(this).findAll();

		loading = true;
		// The load runs after onCreate returns, so every view below is assigned by then.
		loadPage(0, null, false);

		scrollView = (ObservableScrollViewHorizontal) findViewById(R.id.human_scroll_view);
		FrameLayout.LayoutParams flp = (android.widget.FrameLayout.LayoutParams) scrollView
				.getLayoutParams();
		flp.leftMargin = leftMargin;
		scrollView.setLayoutParams(flp);
		scrollView.setScrollViewListener(new HorizontalScrollHandler(this));

		contentLayout = new LinearLayout(this);

		summaryContainer = (LinearLayout) findViewById(R.id.human_content_view);
		summaryView = new HumanThreadView(this, 0);

		summaryView.setData(dataList);

		summaryContainer.addView(this.summaryView);
		summaryView.recycleBitmaps();

		contentLayout = new LinearLayout(this);

		indexView = new HumanThreadView(this, 1);

		indexView.setIndexOnClickListener(new ScrollToPositionListener(this));
		LinearLayout calendar = (LinearLayout) findViewById(R.id.calendar);
		calendar.setOnClickListener(new HumanTreadWarningListener(this));

		LinearLayout switchLayout = (LinearLayout) findViewById(R.id.human_tab_switch);
		switchLayout.setOnClickListener(new LandscapeButtonListener(this));

		// 记录人体成分返回按钮
		TextView tv = (TextView) findViewById(R.id.back);
		// Falls back to the mobile number when the user has no name.
		if (AppConfig.user.getName() != null)
			tv.setText(AppConfig.user.getName() + "的体重");
		else
			tv.setText(AppConfig.user.getMobile() + "的体重");
		tv.setOnClickListener(new FinishClickListener(this));

		// Widths and heights are zero until layout, so sizing waits for these listeners.
		scrollView.getViewTreeObserver().addOnGlobalLayoutListener(
				new ListLayoutListener(this));
		listView.getViewTreeObserver().addOnGlobalLayoutListener(
				new ListHeightLayoutListener(this));

		LinearLayout syncLayout = (LinearLayout) findViewById(R.id.human_tab_bind);
		syncLayout.setOnClickListener(new SyncClickListener(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		indexView.recycleBitmaps();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Page start and end are paired with onResume, and both are skipped when analytics are
		// off.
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
