/*
 * Hosts a two-page pager, with urgent contacts at index 0 and one-key calling at index 1, plus two
 * tab rows that switch pages on click. MainPageChangeListener recolors the tabs and writes
 * currentPage, which onResume reads to pick the child to reload. The last seen user mobile is
 * kept, so returning to this screen reloads only the visible page, and only when the number has
 * changed.
 */
package com.ralvalix.urgent;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvalix.adapter.ViewPagerAdapter;
import com.ralvalix.config.AppConfig;
import com.ralvalix.phone.OneKeyCallFragment;
import com.ralvalix.view.BaseFragment;
import com.ralvalix.widget.MyViewPager;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class MainCallFragment extends BaseFragment implements View.OnClickListener{
	/**
	 * Holds urgentFragment and then oneKeyFragment; this order fixes the page indices used by
	 * onClick and currentPage.
	 */
	private List fragments;
	private MyViewPager viewPager;
	private OneKeyCallFragment oneKeyFragment;
	private UrgentCallFragment urgentFragment;
	

	TextView oneKeyLabel;
	TextView urgentLabel;

	ImageView urgentIcon;
	ImageView oneKeyIcon;
	
	String unselectedColor = "#FFFFFF";
	String selectedColor = "#33ABFF";
	
	/**
	 * Compared with AppConfig.user's mobile in onResume; it starts as a fixed value and becomes
	 * the mobile once one is set.
	 */
	private String lastNumber = "000000000000";
	/**
	 * Index of the visible page, 0 or 1, kept up to date by MainPageChangeListener.
	 */
	int currentPage;
	
	@Override
	protected final void lazyLoad() {
	}
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	/**
	 * Tab rows map to pages: rl_califon goes to 0 (urgent) and rl_numbercallphone goes to 1
	 * (one-key); the true flag animates the scroll.
	 */
	public void onClick(View v) {
		int id =v.getId();
		if(id==R.id.rl_califon){
			viewPager.setCurrentItem(0, true);
		}else if(id==R.id.rl_numbercallphone){
			viewPager.setCurrentItem(1, true);
		}
	}

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.viewpager_phone_main, container,
				false);
		fragments = new ArrayList<>();
		urgentFragment = new UrgentCallFragment();
		oneKeyFragment = new OneKeyCallFragment();
		// Matches the pager's first page, so onResume reloads the urgent page if the mobile
		// changes before any swipe.
		currentPage = 0;
		fragments.add(urgentFragment);
		fragments.add(oneKeyFragment);
		// Recording the mobile here means the first onResume after creation sees no change and
		// does not reload.
		if (AppConfig.user.getMobile() != null)
			lastNumber = AppConfig.user.getMobile();
		viewPager = (MyViewPager) view.findViewById(R.id.mg_container_phone_main);

		oneKeyLabel = (TextView) view.findViewById(R.id.lable_numbercallphone);
		urgentLabel = (TextView) view.findViewById(R.id.label_urgentcallphone);
		oneKeyIcon = (ImageView) view.findViewById(R.id.btn_numbercallphone);
		urgentIcon = (ImageView) view.findViewById(R.id.btn_urgentcallphone);

		viewPager.setOffscreenPageLimit(1);
		ViewPagerAdapter pagerAdapter = new ViewPagerAdapter(
				getChildFragmentManager(), fragments);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(new MainPageChangeListener(this));

		RelativeLayout rl_califon = (RelativeLayout) view
				.findViewById(R.id.rl_califon);
		RelativeLayout rl_numbercallphone = (RelativeLayout) view
				.findViewById(R.id.rl_numbercallphone);
		rl_califon.setOnClickListener(this);
		rl_numbercallphone.setOnClickListener(this);
		getActivity().getWindow().setSoftInputMode(
				android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
						| android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		return view;
	}

	@Override
	public void onPause() {
		super.onPause();
		if (AppConfig.analyticsEnabled) {
			MobclickAgent.onPageEnd("PhoneFragment");
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (AppConfig.analyticsEnabled) {
			MobclickAgent.onPageStart("PhoneFragment");
		}
		final boolean param = AppConfig.logEnabled;
		// reload the visible page when the user's number has changed
		if(AppConfig.user.getMobile()!=null&&!lastNumber.equals(AppConfig.user.getMobile())){
			lastNumber = AppConfig.user.getMobile();
			// For example, if the mobile changes while page 1 is visible, only
			// oneKeyFragment.lazyLoad runs; the urgent page is not reloaded here.
			if(currentPage==0)
				urgentFragment.lazyLoad();
			else if(1==currentPage)
				oneKeyFragment.lazyLoad();
		}
	}


}
