/*
 * Shows the user's sleep records as a list and as two SleepThreadView charts: one inside a
 * horizontal scroll view, one in a chart container. onCreate fills sleepDataList from SleepDao,
 * wires the six type tabs and the helper listeners, and schedules a delayed reload. Tabs and
 * onActivityResult change the shared sleepType and push the same sleepDataList into the adapter
 * and both charts. All width math goes through itemWidth, which starts at 0, so computed widths
 * stay 0 until it is assigned. initListView must run before any tab click or result, because those
 * paths use adapter.
 */
package com.ralvalix.health;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvalix.config.AppConfig;
import com.ralvalix.database.SleepDao;
import com.ralvalix.draw.SleepThreadView;
import com.ralvalix.health.bloodpressure.BpConfig;
import com.ralvalix.health.sleep.SleepAdapter;
import com.ralvalix.health.sleep.SleepAdapter.SleepType;
import com.ralvalix.health.sleep.SleepData;
import com.ralvalix.health.sleep.SleepDateComparator;
import com.ralvalix.health.sleep.SleepListAdapter;
import com.ralvalix.swipemenulistview.XListView;
import com.ralvalix.swipemenulistview.XListViewListener;
import com.ralvalix.utils.StringUtils;
import com.ralvalix.utils.ProgressDialogHelper;
import com.ralvalix.utils.TimeUtils;
import com.ralvalix.widget.ObservableScrollViewHorizontal;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class SleepThread extends  Activity implements View.OnClickListener, XListViewListener {
	private TextView titleText;
	private Button allDayButton;
	private Button fallAsleepButton;
	private Button wakeUpButton;
	private Button deepSleepButton;
	private Button latentSleepButton;
	private Button soberButton;
	
	private String dateKey ;
	private TextView typeLabel;
	private ImageView typeIcon;
	private LinearLayout container;
	private LinearLayout chartContainer;
	ObservableScrollViewHorizontal scrollView;
	SleepThreadView indexChartView;
	private SleepThreadView chartView;
	XListView listView;
	SleepListAdapter adapter;
	
	private int currentType;
	SleepType sleepType;
	
	static String TAG = "SleepThread";
	public static String TAG_NAME = "SleepThread";
	SleepDateComparator sleepManager;
	List sleepDataList = null;
	ProgressDialogHelper loadingDialog;
	Handler handler = new Handler();
	/**
	 * Starts at 0; read by updateLayout and scrollToSleepData as the pixel width of one record on
	 * the horizontal chart.
	 */
	float itemWidth;  //子项宽度
	float startOffset;
	float endOffset;
	float contentWidth;
	/**
	 * Applied as the horizontal scroll view's left margin in onCreate, in pixels, because
	 * FrameLayout.LayoutParams margins are pixel values.
	 */
	final private int leftMargin = 38;
	int lastPosition;
	boolean loading = false ;
	int selectedIndex ;;
	
	static int counter=0;
	public SleepThread(){
		super();
		// -1 means no record is selected; onRefresh sets it back to -1 and selectItem records the
		// chosen index.
		lastPosition = -1;
		currentType = 0;
		sleepType = SleepType.ALLDAY;
	}
	/*
	 * 点击不同的tab，如"全天睡眠"、"入睡时间"
	 */
	private void selectTab(int id){
		// All six tabs are reset to their plain drawable first, so exactly one stays highlighted
		// for ids 0 to 5 and none for any other id.
		allDayButton.setBackgroundResource(R.drawable.s_allday);
		fallAsleepButton.setBackgroundResource(R.drawable.s_fallasleep);
		wakeUpButton.setBackgroundResource(R.drawable.s_wakeup);
		deepSleepButton.setBackgroundResource(R.drawable.s_deepsleep);
		latentSleepButton.setBackgroundResource(R.drawable.s_latentsleep);
		soberButton.setBackgroundResource(R.drawable.s_sober);
		
		switch (id) {
		case 0:
			allDayButton.setBackgroundResource(R.drawable.s_allday_selected);
			break;
		case 1:
			fallAsleepButton.setBackgroundResource(R.drawable.s_fallasleep_selected);
			break;
		case 2:
			wakeUpButton.setBackgroundResource(R.drawable.s_wakeup_selected);
			break;
		case 3:
			deepSleepButton.setBackgroundResource(R.drawable.s_deepsleep_selected);
			break;
		case 4:
			latentSleepButton.setBackgroundResource(R.drawable.s_latentsleep_selected);
			break;
		case 5:
			soberButton.setBackgroundResource(R.drawable.s_sober_selected);
			break;
		}
	}
	/**
	 * Both isLoadMore and the delay are fixed here: the runnable always gets false and runs 500 ms
	 * later on a Handler made for this call.
	 */
	private void loadData(int pageIndex,String key,final boolean isLoadMore){
		Handler handler1 = new Handler();
		Runnable runnable = new SleepTreadLoadRunnable(this, pageIndex, key, false);
		handler1.postDelayed(runnable, 500);
	}
	
	void postDelayedTask(int delay){
		// Uses the shared handler field, so the task runs on the thread that created the activity.
		handler.postDelayed(new SleepTreadScrollRunnable(this), delay);
	}
	
	/*
	 * 在列表和横向图表中定位到与指定记录同一日期的记录，找不到时定位到第一条
	 */
	void scrollToSleepData(SleepData data){
		int index = 0;
		for(; index<sleepDataList.size(); index++){
			SleepData item = (SleepData) sleepDataList.get(index);
			if(data.getDateLabel().equals(item.getDateLabel())){
				break;
			}
		}
		if(index>=sleepDataList.size()){
			index = 0;
		}
		// The list is positioned one row past the data index.
		listView.setSelection(index+1);
		int scrollX;
		if(sleepDataList.size()>5){
			// Example with itemWidth 50 and 10 records matching at index 3: 50*8 - 8*50 = 0, so
			// the chart scrolls to its left edge.
			scrollX = (int) (itemWidth * (sleepDataList.size()-2) - (index+5) * itemWidth);
		}else{
			// Example with itemWidth 50 and 4 records matching at index 1: 50*2 - 1*50 = 50 px.
			scrollX = (int) (itemWidth * (sleepDataList.size()-2) - index * itemWidth);
		}
		scrollView.scrollTo(scrollX, 0);
	}
	
	/*
	 * 加载指定年月从当月1日到下月1日的睡眠数据
	 */
	void loadMonthData(String year,String month){
		int yearValue = StringUtils.toInt(year);
		int monthValue = StringUtils.toInt(month);
		// The start date keeps the raw year and month strings, while the end date is rebuilt from
		// parsed ints, so month "03" gives a start of "-03-1" and an end of "-4-1".
		String startDate = year+"-"+month+"-1";
		// December rolls the end date into January of the following year.
		if(monthValue==12){
			yearValue++;
			monthValue = 1;
		}else{
			monthValue++;
		}
		String endDate = yearValue+"-"+monthValue+"-1";
		if(loadingDialog==null){
			loadingDialog = new ProgressDialogHelper();
		}
		loadingDialog.showDialog(this, "正在加载");
		// The dialog is left showing here and is closed by whatever handles the callback.
		SleepAdapter.loadSleepMonth(this, startDate, endDate, new SleepTreadQueryCallback(this));
	}
	
	private void showSleepType(SleepType type){
		// updateLayout reads the sleepType field, not the type parameter, so callers assign
		// sleepType before calling this.
		updateLayout();
		adapter.setData(sleepDataList,type);
		chartView.setData(sleepDataList, type);
		chartContainer.removeAllViews();
		chartContainer.addView(chartView);
	}
	
	void selectItem(int position){
		// Every item is cleared, because a month load or load-more re-sorts sleepDataList without
		// resetting lastPosition.
		for(Object item : sleepDataList){
			((SleepData) item).setTotalMinutes(0);
		}
		((SleepData) sleepDataList.get(position)).setTotalMinutes(1);
		// Redraws the list so the record marked with 1 shows as chosen.
		adapter.notifyDataSetChanged();
		lastPosition = position;
	}
	
	void initListView(float itemSize){
		adapter = new SleepListAdapter(this, sleepDataList, itemSize);
		listView.setAdapter(adapter);
		// Enables both pull-to-refresh and load-more; these call back into onRefresh and
		// onLoadMore through the listener set on the next line.
		listView.setPullRefreshEnable(true);
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(this);
		listView.setOnItemClickListener(new SleepTreadItemClickListener(this));
		listView.setOnScrollListener(new SleepScrollListener(this, itemSize));
	}
	
	final void updateLayout(){
		// Short lists get 100 px of extra room: 3 records at itemWidth 60 give 280 px, while 8
		// records give 480 px.
		if(sleepDataList.size()<5){
			contentWidth = (int) (itemWidth * sleepDataList.size()) + 100;
		}else{
			contentWidth = (int) (itemWidth * sleepDataList.size());
		}
		// The chart height comes from BpConfig.startOffset, not from this class's own startOffset
		// field.
		LinearLayout.LayoutParams containerParam = new LinearLayout.LayoutParams((int)contentWidth, (int)BpConfig.startOffset);
		container.removeAllViews();
		container.addView(indexChartView, containerParam);
		scrollView.setContentLayout(container);
		indexChartView.setData(sleepDataList,sleepType);
		chartContainer.removeAllViews();
		chartView.setData(sleepDataList, sleepType);
		chartContainer.addView(chartView);
	}
	
	void stopListLoading(){
		// Ends both the header and footer loading states together, because either pull action may
		// have started them.
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime(TimeUtils.getCurrentTime());
	}
	
	int getListScrollY(){
		int scrollY = 0;
		View firstChild = listView.getChildAt(0);
		if(firstChild!=null){
			int firstVisiblePosition = listView.getFirstVisiblePosition();
			int top = -firstChild.getTop();
			// This estimate assumes every row is as tall as the first visible one. For example,
			// first visible position 4, row height 100, top -30 gives 4*100 + 30 = 430.
			scrollY = firstVisiblePosition * firstChild.getHeight() + top;
		}
		return scrollY;
	}
	
	@Override
	public void onRefresh() {
		loadData(0,null,false);
		lastPosition = -1;
		loading = false;
	}
	@Override
	public void onLoadMore() {
		// Integer division with 20 records per page: 45 loaded records request page 2, and 19
		// records request page 0.
		int page = sleepDataList.size()/20;
		loadData(page,dateKey, false);
		loading = false;
	}
	/**
	 * 根据返回的类型切换图标、标题和显示的数据
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A null result Intent leaves the current type unchanged even when resultCode differs.
		if(data==null) return;
		// Only a resultCode that differs from the current one does anything. A code outside 0 to 5
		// still updates currentType but keeps the old icon, label and sleepType.
		if(currentType!=resultCode){
			currentType = resultCode;
			switch (currentType) {
			case 0:
				typeIcon.setImageResource(R.drawable.s_allday_selected);
				typeLabel.setText("全天睡眠");
				sleepType = SleepType.ALLDAY;
				break;
			case 1:
				typeIcon.setImageResource(R.drawable.s_fallasleep_selected);
				typeLabel.setText("入睡时间");
				sleepType = SleepType.FALL_ASLEEP;
				break;
			case 2:
				typeIcon.setImageResource(R.drawable.s_wakeup_selected);
				typeLabel.setText("醒来时间");
				sleepType = SleepType.WAKE_UP;
				break;
			case 3:
				typeIcon.setImageResource(R.drawable.s_deepsleep_selected);
				typeLabel.setText("全天深睡");
				sleepType = SleepType.DEEP_SLEEP;
				break;
			case 4:
				typeIcon.setImageResource(R.drawable.s_latentsleep_selected);
				typeLabel.setText("全天浅睡");
				sleepType = SleepType.LATENT_SLEEP;
				break;
			case 5:
				typeIcon.setImageResource(R.drawable.s_sober_selected);
				typeLabel.setText("清醒时长");
				sleepType = SleepType.SOBER;
				break;
			}
			// With no records, only the header icon and label change and the charts are not
			// rebuilt.
			if(sleepDataList.size()==0) return;
			updateLayout();
			adapter.setData(sleepDataList, sleepType);
		}
		
	}
	@Override
	public void onClick(View v) {
		int id = v.getId();
		// Falls back to the mobile number when the name is null or is the literal text "null".
		String userName = AppConfig.user.getName() == null?AppConfig.user.getMobile():(AppConfig.user.getName().equals("null")?AppConfig.user.getMobile():AppConfig.user.getName());
		if(id==R.id.s_allday_button){
			titleText.setText(userName+"的全天睡眠");
			selectTab(0);
			sleepType = SleepType.ALLDAY;
			showSleepType(sleepType);
		}else if(id==R.id.s_fallasleep_button){
			titleText.setText(userName+"的入睡时间");
			selectTab(1);
			sleepType = SleepType.FALL_ASLEEP;
			showSleepType(sleepType);
		}else if(id==R.id.s_wakeup_button){
			titleText.setText(userName+"的醒来时间");
			selectTab(2);
			sleepType = SleepType.WAKE_UP;
			showSleepType(sleepType);
		}else if(id==R.id.s_deepsleep_button){
			titleText.setText(userName+"的全天深睡");
			selectTab(3);
			sleepType = SleepType.DEEP_SLEEP;
			showSleepType(sleepType);
		}else if(id==R.id.s_latentsleep_button){
			titleText.setText(userName+"的全天浅睡");
			selectTab(4);
			sleepType = SleepType.LATENT_SLEEP;
			showSleepType(sleepType);
		}else if(id==R.id.s_sober_button){
			titleText.setText(userName+"的清醒时长");
			selectTab(5);
			sleepType = SleepType.SOBER;
			showSleepType(sleepType);
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sleep_thread);
		titleText = (TextView) this.findViewById(R.id.mark_text);
		listView =  (XListView) this.findViewById(R.id.main_list);
		allDayButton = (Button) this.findViewById(R.id.s_allday_button);
		fallAsleepButton = (Button) this.findViewById(R.id.s_fallasleep_button);
		wakeUpButton = (Button) this.findViewById(R.id.s_wakeup_button);
		deepSleepButton = (Button) this.findViewById(R.id.s_deepsleep_button);
		latentSleepButton = (Button) this.findViewById(R.id.s_latentsleep_button);
		soberButton = (Button) this.findViewById(R.id.s_sober_button);
		allDayButton.setOnClickListener(this);
		fallAsleepButton.setOnClickListener(this);
		wakeUpButton.setOnClickListener(this);
		deepSleepButton.setOnClickListener(this);
		latentSleepButton.setOnClickListener(this);
		soberButton.setOnClickListener(this);
		selectedIndex = 0;
		sleepType = SleepType.ALLDAY;
		
		// Same fallback as in onClick: the mobile number replaces a null or "null" name.
		String userName = AppConfig.user.getName() == null?AppConfig.user.getMobile():(AppConfig.user.getName().equals("null")?AppConfig.user.getMobile():AppConfig.user.getName());
		titleText.setText(userName+"的全天睡眠");
		selectTab(0);
		sleepManager = new SleepDateComparator();
		//获取睡眠数离
		SleepDao dao = new SleepDao(this);
		// Records stored locally are shown at once; the reload scheduled on the next lines then
		// fetches page 0 after 500 ms.
		sleepDataList = dao.findAll();
		// Set true only here; onRefresh and onLoadMore set it back to false.
		loading = true;
		loadData(0,null, false);
		
		//创建显示内容的视图容器
		scrollView = (ObservableScrollViewHorizontal) this.findViewById(R.id.horizontal);
		FrameLayout.LayoutParams sParams = (FrameLayout.LayoutParams) scrollView.getLayoutParams(); 
		sParams.leftMargin = leftMargin; 
		scrollView.setLayoutParams(sParams);
		scrollView.setScrollViewListener(new SleepNozzleListener(this));
		container = new LinearLayout(this);
		//创建list处的曲线视图
		chartContainer = (LinearLayout) this.findViewById(R.id.s_chart_container);
		// The second constructor argument separates this list-side chart (0) from the scrollable
		// index chart (1) built below.
		chartView = new SleepThreadView(this,0);
		chartView.setData(sleepDataList, SleepType.ALLDAY);
		chartContainer.addView(chartView);
		chartView.recycleBitmaps();
		container = new LinearLayout(this);
		indexChartView = new SleepThreadView(this,1);
		indexChartView.setIndexOnClickListener(new SleepTreadPageListener(this));
		LinearLayout btn = (LinearLayout)this.findViewById(R.id.s_back_button);
		btn.setOnClickListener(new SleepLandscapeClickListener(this));
		titleText.setOnClickListener(new SleepTreadSaveListener(this));
		typeLabel = (TextView) findViewById(R.id.s_type_label);
		typeIcon = (ImageView)findViewById(R.id.s_type_icon);
		//创建滚动视图改变监听
		ViewTreeObserver vto = scrollView.getViewTreeObserver();
		// Layout listeners are attached to both the scroll view and the list, so work that needs
		// their measured sizes runs after layout rather than in onCreate.
		vto.addOnGlobalLayoutListener(new SleepTreadHostWidthListener(this));
		ViewTreeObserver listVto = listView.getViewTreeObserver();
		listVto.addOnGlobalLayoutListener(new SleepTreadHostHeightListener(this));
		
		((TextView) this.findViewById(R.id.layout_right_text)).setText("时间设置");
		LinearLayout view = (LinearLayout) this.findViewById(R.id.pull_right_layout);
		view.setOnClickListener(new SleepTreadSetTimeListener(this));
		((LinearLayout) this.findViewById(R.id.pull_left_layout)).setOnClickListener(new SleepTreadSyncListener(this));
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		// Only the index chart's bitmaps are released here; chartView is recycled right after it
		// is added in onCreate.
		indexChartView.recycleBitmaps();
	}
	@Override
	protected void onPause() {
		super.onPause();
		// Page-end and pause analytics calls are paired with the start and resume calls in
		// onResume under the same TAG, and both are skipped when analytics is disabled.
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
