/*
 * Lists health articles of the type passed as 1, with pull-to-refresh and load-more, under a
 * looping banner pager. onCreate fills infoList from the local database, then requests page 0 from
 * the network. Each reply goes to HealthInfoListLoadCallback, which replaces or extends infoList,
 * refreshes the adapter and calls finishLoading. Tapping a row opens HealthDetailInfo on the same
 * list. Banner paging is handled by HealthInfoPageChangeListener, which reads viewPager,
 * bannerImages and dotIndicators.
 */
package com.ralvalix.leftmenu.healthinfo;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ralvalix.config.AppConfig;
import com.ralvalix.database.HealthInfoDao;
import com.ralvalix.leftmenu.healthinfo.article.HealthInfoAdapter;
import com.ralvalix.leftmenu.healthinfo.article.HealthInfoApi;
import com.ralvalix.swipemenulistview.XListView;
import com.ralvalix.swipemenulistview.XListViewListener;
import com.ralvalix.utils.DateUtils;
import com.ralvalix.utils.NetworkUtils;
import com.ralvalix.view.ViewPagperAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class HealthInfoActitivty extends Activity implements XListViewListener{
	
	private XListView listView;
	
	/**
	 * Shared with the callbacks and listeners; after onCreate it is only changed in place, and the
	 * same object is handed to the adapter.
	 */
	List infoList;
	HealthInfoAdapter adapter;
	private HealthInfoApi loader;
	ViewPager viewPager;
	ImageView[] dotIndicators;
	ImageView[] bannerImages;
	private int[] bannerIds;
	/**
	 * Holds the date of the first list item, not an id; it is sent with load-more requests and
	 * stays null while the list is empty.
	 */
	String latestId=null;
	
	/**
	 * Does nothing when offline, so the first load in onCreate is silently skipped. The page
	 * number also becomes the callback's position, where 0 means replace the list.
	 */
	private void loadPage(int page, String aId){
		if(NetworkUtils.isNetworkConnected(this)){
			loader.loadArticles(1, page, aId, new HealthInfoListLoadCallback(this, page));
		}
	}
	
	/**
	 * Ends both the pull-refresh and the load-more indicators and stamps the current time as the
	 * last refresh.
	 */
	final void finishLoading() {
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime(DateUtils.getCurrentDateTimeCn());
	}
	
	@Override
	public final void onRefresh() {
		if(!NetworkUtils.isNetworkConnected(this)){
			Toast.makeText(this, "请先检查网络",Toast.LENGTH_SHORT).show();
		}else{
			this.loadPage(0 , null);
		}
		
	}

	@Override
	public final void onLoadMore() {
		if(!NetworkUtils.isNetworkConnected(this)){
			Toast.makeText(this, "请先检查网络",Toast.LENGTH_SHORT).show();
		}else{
			// Pages hold 20 items: 40 items give page 2, which is requested; 45 items also give
			// page 2, but 45 > 40, so the toast shows and nothing loads. An empty list gives page
			// 0, which replaces the list.
			int page = this.infoList.size()/20;
			String message = "loadmore....page: " + page;
			boolean logEnabled = AppConfig.logEnabled;
			// a partly filled last page means there is nothing older to load
			 if (this.infoList.size()>page*20) {
				 Toast.makeText(this, "没有历史数据了",Toast.LENGTH_SHORT).show();
				 finishLoading();
				 return;
			 }
			this.loadPage(page , latestId);
		}
	}

	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.health_info);
		loader = new HealthInfoApi(this);
		// Cached articles show at once, before the network reply arrives.
		infoList = (new HealthInfoDao(this)).findByType(1);
		if(infoList.size()!=0)
			latestId = ((HealthInfoData) this.infoList.get(0)).getDate();
		this.loadPage(0 ,null);
		
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		ViewGroup group = (ViewGroup) findViewById(R.id.viewPager_banner);

		// the last banner is repeated at the start and the first at the end so the pager can wrap around
		bannerIds = new int[] {R.drawable.banner4, R.drawable.banner1, R.drawable.banner2,
				R.drawable.banner3, R.drawable.banner4,R.drawable.banner1};
		// Two fewer dots than images: 6 images give 4 dots.
		dotIndicators = new ImageView[bannerIds.length - 2];
		for (int i = 0; i < dotIndicators.length; i++) {
			ImageView imageView = new ImageView(this);
			ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(10, 10);
			imageView.setLayoutParams(params);
			dotIndicators[i] = imageView;

			// Only the first dot starts focused, matching the first real banner.
			if (i == 0){
				dotIndicators[i].setBackgroundResource(R.drawable.page_indicator_focused);
			}else {
				dotIndicators[i].setBackgroundResource(R.drawable.page_indicator);
			}
				
			LinearLayout.LayoutParams layoutparams = new LinearLayout.LayoutParams(
					new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
							ViewGroup.LayoutParams.WRAP_CONTENT));
			layoutparams.leftMargin = 5;
			layoutparams.rightMargin = 5;
			group.addView(imageView, layoutparams);
		}

		bannerImages = new ImageView[bannerIds.length];
		for (int i = 0; i < bannerImages.length; i++) {
			ImageView imageView = new ImageView(this);
			bannerImages[i] = imageView;  
			bannerImages[i].setBackgroundResource(bannerIds[i]);
		}

		viewPager.setAdapter(new ViewPagperAdapter(bannerImages));
		// Starts on index 1, the first real banner, because index 0 is a copy of the last one.
		viewPager.setCurrentItem(1);
		viewPager.setOnPageChangeListener(new HealthInfoPageChangeListener(this));

		listView = (XListView)findViewById(R.id.health_listView);
		adapter = new HealthInfoAdapter(this, infoList);
		listView.setAdapter(adapter);
		listView.setPullRefreshEnable(true);
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(this);
		listView.setOnItemClickListener(new HealthInfoItemClickListener(this));

		TextView closeBtn = (TextView) this.findViewById(R.id.close);
		closeBtn.setOnClickListener(new HealthInfoCloseListener(this));
		
	}
	
	 @Override  
	 public void onDestroy() {  
	 	super.onDestroy();  
	    // Tells the adapter to clear its image cache when the screen is destroyed.
	    adapter.clearImageCache(); 
	 } 
	 

	 public void onPause() {
		 super.onPause();
		 if(AppConfig.analyticsEnabled){
		 	MobclickAgent.onPageEnd("HealthInfoActitivty"); 
		 	MobclickAgent.onPause(this);
		 }
	 }
	 public void onResume() {
		 super.onResume();
		 if(AppConfig.analyticsEnabled){
		 	MobclickAgent.onPageStart("HealthInfoActitivty"); 
		 	MobclickAgent.onResume(this);
		 }
	 }
}
