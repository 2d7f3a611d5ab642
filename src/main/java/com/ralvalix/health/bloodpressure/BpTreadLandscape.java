/*
 * Landscape activity that draws a horizontally scrolling blood-pressure trend chart. launch passes
 * two serializable lists: all records, kept as the source, and the records currently shown. A
 * time-slot result in onActivityResult rebuilds the shown list from the full one, redraws it
 * through showRecords and posts a delayed runnable. loadMonth shows a loading dialog and requests
 * one month of records through BpAdapter, and scrollToRecord moves the scroll view to a record.
 */
package com.ralvalix.health.bloodpressure;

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
import com.ralvalix.draw.BloodPressThreadView;
import com.ralvalix.utils.ActivityTransitions;
import com.ralvalix.utils.ProgressDialogHelper;
import com.ralvalix.utils.StringUtils;
import com.ralvalix.widget.ObservableScrollViewHorizontal;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.List;

public class BpTreadLandscape extends Activity{
	private static String pageName = "BpTreadLandscape";

	private static String dataExtraKey = "BpTreadLandscape";
	
	private static String listExtraKey = "list";
	
	//参数传递
	List allRecords 	=	null;
	/**
	 * Cleared and refilled in place by onActivityResult, so the list passed in must be modifiable.
	 */
	List filteredRecords 	=	null;
	
	private Handler handler 	= 	new Handler();
	private LinearLayout container ;
	
	private BloodPressThreadView threadView;
	ImageView icon;
	TextView label;
	private final int LEFT_MARGIN 	= 	38;		//设置控件距离屏幕(左)38
	ObservableScrollViewHorizontal scrollView;//血压统计横屏查看时的滑动view
	
	ProgressDialogHelper loadingDialog;
	
	private float contentWidth;
	/**
	 * Chart sizes assigned elsewhere; while still 0, showRecords yields width 0 (or 100 for under
	 * five records) and scrollToRecord scrolls to 0.
	 */
	float itemWidth 	= 0;
	float itemHeight 	= 0;
	/**
	 * Current time-slot code, 0 meaning all day; a result equal to it is ignored.
	 */
	int selectedIndex 	=	0;
	
	BpDateComparator comparator;	
	
	final void scheduleRefresh(){
		// Posts the runnable on this activity's handler 100 ms later.
		handler.postDelayed(new TreadLandscapeScrollRunnable(this), 100);
	}
	
	/**
	 * Appends matches without clearing first. The hour is the two characters after the remark's
	 * first space, so "yyyy-MM-dd 09:30" gives 9, which falls in slot 2. Slots are 1 below 8, 2
	 * for 8 to 11, 3 for 12 to 13, 4 for 14 to 19 and 5 for 20 to 23; other codes add nothing.
	 */
	private void filterByTimeSlot(int timeSlot) {
		for (Object object : allRecords) {
			BpData record = (BpData) object;
			String remark = record.getRemark();
			int hour = StringUtils.toInt(remark.substring(remark.indexOf(' ') + 1,
					remark.indexOf(' ') + 3));
			switch (timeSlot) {
			case 1:
				if (hour < 8) {
					filteredRecords.add(record);
				}
				break;
			case 2:
				if (hour >= 8 && hour < 12) {
					filteredRecords.add(record);
				}
				break;
			case 3:
				if (hour >= 12 && hour < 14) {
					filteredRecords.add(record);
				}
				break;
			case 4:
				if (hour >= 14 && hour < 20) {
					filteredRecords.add(record);
				}
				break;
			case 5:
				if (hour >= 20 && hour < 24) {
					filteredRecords.add(record);
				}
				break;
			default:
				break;
			}
		}
	}
	
	/**
	 * 打开横屏趋势页面,并传入两组记录
	 * @param context
	 * @param dayList
	 * @param list
	 */
	public static void launch(Context context, List dayList,List list){
		Intent intent = new Intent(context, BpTreadLandscape.class);
		Bundle bundle = new Bundle();
		// Both lists must be Serializable and context must be an Activity, or the casts throw.
		intent.putExtra(dataExtraKey, (Serializable)dayList);
		intent.putExtra(listExtraKey, (Serializable)list);
		
		intent.putExtras(bundle);
		((Activity)context).startActivity(intent);
		
		ActivityTransitions.applyEnterTransition(context);
	}
	
	/**
	 * 横向滚动到指定记录所在的位置,找不到时按第一条处理
	 */
	static void scrollToRecord(BpTreadLandscape landscape, BpData data){
		// If the record id (kept in createTime) is not found, position stays 0. The argument's
		// record id must not be null.
		int position = 0;
		// Records are matched by createTime, and the first match wins.
		for (int i = 0; i < landscape.filteredRecords.size(); i++) {
			BpData record = (BpData) landscape.filteredRecords.get(i);
			if (data.getCreateTime().equals(record.getCreateTime())) {
				position = i;
				break;
			}
		}
		
		int scrollX;
		// With step = itemWidth / itemsPerScreen, more than five records scroll to step × (size −
		// 8 − position), and five or fewer to step × (size − 1 − position); itemWidth 700, seven
		// per screen, ten records and position 0 give 100 × 2 = 200.
		if (landscape.filteredRecords.size() > 5) {
			float totalWidth = landscape.itemWidth / BpConfig.itemsPerScreen * (landscape.filteredRecords.size() - 2);
			float step = landscape.itemWidth / BpConfig.itemsPerScreen;
			position += 6;
			scrollX = (int) (totalWidth - position * step);
		} else {
			scrollX = (int) (landscape.itemWidth / BpConfig.itemsPerScreen * (landscape.filteredRecords.size() - 1)
					- position * (landscape.itemWidth / BpConfig.itemsPerScreen));
		}
		landscape.scrollView.scrollTo(scrollX, 0);
	}
	
	/**
	 * 加载指定年月(到下个月1号为止)的数据
	 */
	static void loadMonth(BpTreadLandscape landscape, String year, String month){
		int yearValue 	= 	StringUtils.toInt(year);
		int monthValue 	= 	StringUtils.toInt(month);
		// The start date uses the month text as given; the end date is the first of the next
		// month, so month 12 rolls over to month 1 of the next year.
		String startDate = year + "-" + month + "-1";
		if (monthValue == 12) {
			yearValue++;
			monthValue = 1;
		} else {
			monthValue++;
		}
		String endDate = yearValue + "-" + monthValue + "-1";
		
		// Created on first use and reused by later loads.
		if (landscape.loadingDialog == null) {
			landscape.loadingDialog = new ProgressDialogHelper();
		}
		landscape.loadingDialog.showLoading(landscape, "正在加载");
		BpAdapter.loadMonthPage(landscape, startDate, endDate, new BpTreadLandscapeCallback(landscape));
	}
	
	static void refreshRecords(BpTreadLandscape landscape, List list){
		landscape.showRecords(list);
	}
	
	private void showRecords(List _list){
		
		// Width is one step per record, plus 100 pixels when there are fewer than five; itemWidth
		// 700 and seven per screen give 400 for 3 records and 800 for 8.
		if (_list.size() 	< 	5)
			
			contentWidth 	= 	(int) (itemWidth/(float)BpConfig.itemsPerScreen*_list.size())+100;
		else
			contentWidth 	= 	(int) (itemWidth/(float)BpConfig.itemsPerScreen*_list.size());
		
		
		LinearLayout.LayoutParams params = 	new LinearLayout.LayoutParams((int)contentWidth, 
				(int)itemHeight);
		
		// threadView must be detached before it is added again, since Android throws when a view
		// that already has a parent is added.
		container.removeAllViews();
		container.addView(threadView,params);	
		scrollView.setContentLayout(container);
		threadView.setPressData(_list);
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Without a result intent nothing changes.
		if (null == data) {
			return;
		}
		
		if(selectedIndex == resultCode){
			return;
		}
		
		selectedIndex = resultCode;
		
		int index = resultCode;

		// removeAll with the list itself empties it.
		filteredRecords.removeAll(filteredRecords);
		
		switch (index) {
		case 0:
			icon.setImageResource(R.drawable.allday_small);
			label.setText("全天");
			// Code 0 shows every record and codes 1 to 5 filter by hour; any other code leaves the
			// list empty, which is still drawn and kept as the selection.
			filteredRecords.addAll(allRecords);
			break;
		case 1:
			icon.setImageResource(R.drawable.li1_small);
			label.setText("凌晨");
			filterByTimeSlot(index);
			break;
		case 2:
			icon.setImageResource(R.drawable.shan1_small);
			label.setText("上午");
			filterByTimeSlot(index);
			break;
		case 3:
			icon.setImageResource(R.drawable.zhong1_small);
			label.setText("中午");
			filterByTimeSlot(index);
			break;
		case 4:
			icon.setImageResource(R.drawable.xia1_small);
			label.setText("下午");
			filterByTimeSlot(index);
			break;
		case 5:
			icon.setImageResource(R.drawable.wan1_small);
			label.setText("晚上");
			filterByTimeSlot(index);
			break;
		}

		showRecords(filteredRecords);
		scheduleRefresh();
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bloodpressure_tread_landscape);

		comparator 	= 	new BpDateComparator();
		Intent intent  = 	getIntent();
		allRecords 	= 	(List) intent.getSerializableExtra(dataExtraKey);
		filteredRecords = 	(List) intent.getSerializableExtra(listExtraKey);
		scrollView 	= (ObservableScrollViewHorizontal) this.findViewById(R.id.thread_scroll); 
		
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) scrollView.getLayoutParams();
		params.leftMargin 	= 	LEFT_MARGIN;
		scrollView.setLayoutParams(params);
		LinearLayout descriptionLayout 	= 	(LinearLayout) this.findViewById(R.id.descriptionLayout);
		
		BloodPressThreadView descrThread = new BloodPressThreadView(this,0);
		descriptionLayout.addView(descrThread);
		descrThread.recycleBitmaps();
		
		container = new LinearLayout(this);
		//设置当前旋转状态的容器
		threadView  = new BloodPressThreadView(this,1);
		threadView.setShowPop(true);
		TextView closeButton = (TextView) this.findViewById(R.id.closeButton);
		closeButton.setOnClickListener(new TreadLandscapeCloseListener(this));
		icon 	= 	(ImageView) this.findViewById(R.id.icon);
		label 	= 	(TextView) this.findViewById(R.id.timeType);
		LinearLayout timelayout=(LinearLayout) findViewById(R.id.timelayout);
		timelayout.setOnClickListener(new TreadLandscapeSetPositionListener(this));
		scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new TreadLandscapeLayoutListener(this));
		//查看全部历史记录的容器
		LinearLayout historyContainer=(LinearLayout) findViewById(R.id.history_layout);
		historyContainer.setOnClickListener(new TreadLandscapeQueryListener(this));
		
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		threadView.recycleBitmaps();
	}
	

	@Override
	protected void onPause() {
		super.onPause();
		// Analytics page end and pause run only when analytics is enabled, matching the start and
		// resume in onResume.
		if(AppConfig.analyticsEnabled){
			MobclickAgent.onPageEnd(pageName);
			MobclickAgent.onPause(this);
		}
	};
	
	@Override
	protected void onResume() {
		super.onResume();
		if(AppConfig.analyticsEnabled){
			MobclickAgent.onPageStart(pageName);
			MobclickAgent.onResume(this);
		}
	}

	
	
	
}
