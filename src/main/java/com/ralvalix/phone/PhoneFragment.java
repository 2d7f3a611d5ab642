/*
 * Hosts three child pages, OneDailFragment, AlarmSetFragment and ContactFragment, in a MyViewPager
 * fed by ViewPagerAdapter on the child fragment manager. Three bottom bars switch pages through
 * onClick, and page changes go to PhonePageChangeListener. resetTabs and selectTab recolour the
 * tab icons and labels. savedNumber holds the user's mobile as last seen. When the mobile has
 * changed since then, onResume calls lazyLoad on the page at currentTab, so only that page
 * reloads.
 */
package com.ralvalix.phone;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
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

public class PhoneFragment extends BaseFragment implements
		OnClickListener {

	private MyViewPager viewPager;
	private List pages;

	// 标签文字颜色：默认颜色与选中颜色
	String selectedColor = "#FFFFFF", highlightColor = "#33ABFF";
	private OneDailFragment dailPage;
	private AlarmSetFragment alarmPage;
	private ContactFragment contactPage;
	/**
	 * Index of the current page: set to 0 in onCreateView and updated by selectTab for positions 0
	 * to 2.
	 */
	int currentTab;
	/**
	 * Replaced with the user's mobile in onCreateView when one exists; onResume compares the
	 * current mobile against it.
	 */
	private String savedNumber = "000000000000";

	TextView firstTabText;
	TextView secondTabText;
	TextView thirdTabText;
	ImageView firstTabIcon;
	ImageView secondTabIcon;
	ImageView thirdTabIcon;

	static void resetTabs(PhoneFragment fragment) {
		// Sets all three icons to fixed drawables and all three labels to selectedColor (#FFFFFF),
		// so a selectTab call after this leaves exactly one tab highlighted.
		fragment.firstTabIcon.setImageResource(2130837746);
		fragment.secondTabIcon.setImageResource(2130837749);
		fragment.thirdTabIcon.setImageResource(2130837701);
		fragment.firstTabText.setTextColor(Color.parseColor(fragment.selectedColor));
		fragment.secondTabText.setTextColor(Color.parseColor(fragment.selectedColor));
		fragment.thirdTabText.setTextColor(Color.parseColor(fragment.selectedColor));
	}

	static void selectTab(PhoneFragment fragment, int position) {
		// Each position highlights one icon and label pair and records currentTab: 0 highlights
		// the secondTab views, 1 the thirdTab views and 2 the firstTab views. Any other position
		// changes nothing, including currentTab.
		switch (position) {
		case 0:
			fragment.currentTab = 0;
			fragment.secondTabIcon.setImageResource(2130837750);
			fragment.secondTabText.setTextColor(Color.parseColor(fragment.highlightColor));
			break;
		case 1:
			fragment.currentTab = 1;
			fragment.thirdTabIcon.setImageResource(2130837702);
			fragment.thirdTabText.setTextColor(Color.parseColor(fragment.highlightColor));
			break;
		case 2:
			fragment.firstTabIcon.setImageResource(2130837747);
			fragment.firstTabText.setTextColor(Color.parseColor(fragment.highlightColor));
			fragment.currentTab = 2;
			break;
		default:
			break;
		}
	}

	@Override
	protected final void lazyLoad() {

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
	@SuppressLint({ "SetJavaScriptEnabled"})
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View rootView = inflater.inflate(R.layout.phone, container, false);
		pages = new ArrayList();

		dailPage = new OneDailFragment();
		alarmPage = new AlarmSetFragment();

		contactPage = new ContactFragment();

		// Page order below is 0 dial, 1 alarm, 2 contacts, matching currentTab and the bar clicks
		// in onClick.
		currentTab = 0;
		pages.add(dailPage);

		pages.add(alarmPage);
		pages.add(contactPage);

		// Without a mobile, savedNumber keeps its initial value, so onResume reloads once a mobile
		// that differs from it appears.
		if (AppConfig.user.getMobile() != null) {
			savedNumber = AppConfig.user.getMobile();
		}
		// 类似手机桌面的最底部的东西
		viewPager = (MyViewPager) rootView.findViewById(R.id.myviewpager);
		// The field pairs are bound crosswise: secondTab* to the *_third ids and thirdTab* to the
		// *_second ids.
		firstTabText = (TextView) rootView.findViewById(R.id.text_image);
		secondTabText = (TextView) rootView.findViewById(R.id.text_image_third);
		thirdTabText = (TextView) rootView.findViewById(R.id.text_image_second);
		firstTabIcon = (ImageView) rootView.findViewById(R.id.text_image1);
		secondTabIcon = (ImageView) rootView.findViewById(R.id.text_image_third1);
		thirdTabIcon = (ImageView) rootView.findViewById(R.id.text_image_second1);
		viewPager.setOffscreenPageLimit(1);
		ViewPagerAdapter pagerAdapter = new ViewPagerAdapter(getChildFragmentManager(), pages);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(new PhonePageChangeListener(this));
		/*
		 * 添加三个点击事件
		 */
		RelativeLayout rl_4 = (RelativeLayout) rootView.findViewById(R.id.bottom_rl_4);
		RelativeLayout rl_5 = (RelativeLayout) rootView.findViewById(R.id.bottom_rl_5);
		RelativeLayout rl_6 = (RelativeLayout) rootView.findViewById(R.id.bottom_rl_6);
		
		// onClick maps bottom_rl_4, bottom_rl_5 and bottom_rl_6 to pages 0, 1 and 2 with a smooth
		// scroll.
		rl_4.setOnClickListener(this);
		rl_5.setOnClickListener(this);
		rl_6.setOnClickListener(this);

		
	    // Applies to the host activity's whole window: the keyboard starts hidden, and the layout
	    // pans rather than resizes when the keyboard opens.
	    getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN|WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		return rootView;
	}

	@Override
	public void onResume() {
		super.onResume();
		if (AppConfig.analyticsEnabled) {
			MobclickAgent.onPageStart("PhoneFragment");
		}
		boolean num = AppConfig.logEnabled;
		// Fires only when the user number has changed from the saved one.
		if (AppConfig.user.getMobile() != null && savedNumber != null
				&& !savedNumber.equals(AppConfig.user.getMobile())) {
			savedNumber = AppConfig.user.getMobile();
			// Any currentTab other than 0 or 1 reloads the contacts page.
			if (currentTab == 0) {
				dailPage.lazyLoad();
			} else if (1 == currentTab) {
				alarmPage.lazyLoad();
			} else {
				contactPage.lazyLoad();
			}
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		if (AppConfig.analyticsEnabled) {
			MobclickAgent.onPageEnd("PhoneFragment");
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bottom_rl_4:
			viewPager.setCurrentItem(0, true);
			break;
		case R.id.bottom_rl_5:
			viewPager.setCurrentItem(1, true);
			break;
		case R.id.bottom_rl_6:
			viewPager.setCurrentItem(2, true);
			break;
		}
	}

}
