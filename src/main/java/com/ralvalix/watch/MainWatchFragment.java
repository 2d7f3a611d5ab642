/*
 * Hosts two watch pages in a pager with a two-tab bar. onCreateView builds the one-dial page at
 * index 0 and the alarm page at index 1. It sends tab clicks to setCurrentItem and page changes to
 * WatchPageChangeListener, which recolours the tabs and writes currentTab. onResume compares the
 * user's mobile number with deviceId and, when they differ, reloads only the page that currentTab
 * names. Analytics page events are paired across onResume and onPause.
 */
package com.ralvalix.watch;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvalix.adapter.ViewPagerAdapter;
import com.ralvalix.config.AppConfig;
import com.ralvalix.view.BaseFragment;
import com.ralvalix.widget.MyViewPager;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class MainWatchFragment extends BaseFragment implements View.OnClickListener 
{
	private MyViewPager viewPager;
	private ViewPagerAdapter pagerAdapter;
	/**
	 * List order sets the page indices: 0 is the one-dial page and 1 the alarm page, matching the
	 * tab ids in onClick and the cases in WatchPageChangeListener.
	 */
	private List fragments;
	private WOneDailFragment oneDailFragment;
	private WAlarmSetFragment alarmSetFragment;
	TextView tabOneText, tabTwoText;
	ImageView tabOneIcon, tabTwoIcon;
	/**
	 * Written only by WatchPageChangeListener; onResume reads it to choose which page to reload.
	 */
	int currentTab;
	String normalColor = "#FFFFFF", selectedColor = "#33ABFF";

	/**
	 * Replaced by the user's mobile number when one exists. onResume treats a mismatch as a change
	 * of user.
	 */
	private String deviceId = "000000000000";

	@Override
	protected final void lazyLoad() {
	}

	@SuppressLint("SetJavaScriptEnabled")
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View contentView = inflater.inflate(R.layout.home_watch, container,
				false);
		
		fragments = new ArrayList();
		oneDailFragment = new WOneDailFragment();
		alarmSetFragment = new WAlarmSetFragment();
		currentTab = 0;
		fragments.add(oneDailFragment);//add fragment
		fragments.add(alarmSetFragment);
		
		// AppConfig.user must already be set; a null mobile keeps the initial deviceId.
		if(null != AppConfig.user.getMobile()){
			deviceId = AppConfig.user.getMobile();
		}
		
		viewPager = (MyViewPager) contentView.findViewById(R.id.viewPager);
		tabOneText = (TextView) contentView.findViewById(R.id.oneText);
		tabTwoText = (TextView) contentView.findViewById(R.id.twoText);
		tabOneIcon = (ImageView) contentView.findViewById(R.id.oneIcon);
		tabTwoIcon = (ImageView) contentView.findViewById(R.id.twoIcon);
		
		viewPager.setOffscreenPageLimit(1);
		pagerAdapter = new ViewPagerAdapter(getChildFragmentManager(),fragments);
		viewPager.setAdapter(pagerAdapter);//Config ViewPager
		// Keeps tab icons, colours and currentTab in step with swipes as well as tab clicks.
		viewPager.setOnPageChangeListener(new WatchPageChangeListener(this));//register listener

		RelativeLayout tabOne = (RelativeLayout) contentView.findViewById(R.id.tabOne);
		RelativeLayout tabTwo = (RelativeLayout) contentView.findViewById(R.id.tabTwo);
		tabOne.setOnClickListener(this);
		tabTwo.setOnClickListener(this);
		
		// Pans the window instead of resizing it when the keyboard shows, and starts with the
		// keyboard hidden.
		this.getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN| WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);//软键盘上浮设置
		
		return contentView;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tabOne:
			// Animated switch; the resulting page selection updates the tab bar through
			// WatchPageChangeListener.
			viewPager.setCurrentItem(0,true);
			break;
		case R.id.tabTwo:
			viewPager.setCurrentItem(1,true);
			break;
		default:
			// no match
			break;
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onResume() {
		super.onResume();

		// Started here and ended in onPause under the same flag, so the page events stay paired.
		if (AppConfig.analyticsEnabled) {
			MobclickAgent.onPageStart("MainWatchFragment"); // 统计页面
		}

		/**
		 * 判断当前的deviceid是否存在，如果不存在，则沿用上次的deviceid。主要在用户第一次进行注册登录或者登出时，需要在此作出选择。
		 */
		if(null != AppConfig.user.getMobile() && !deviceId.equals(AppConfig.user.getMobile())){
			// Example: after a login with a new number while currentTab is 1, only
			// alarmSetFragment.lazyLoad runs, which posts a delayed clock query. The one-dial page
			// is not refreshed.
			deviceId = AppConfig.user.getMobile();
			if(0 == currentTab){
				oneDailFragment.lazyLoad();
			}else if( 1== currentTab){
				alarmSetFragment.lazyLoad();
			}
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		if (AppConfig.analyticsEnabled) {
			MobclickAgent.onPageEnd("MainWatchFragment");
		}
	}
}
