/*
 * Hosts the two-tab warning settings screen. A ViewPager shows SgFragment and SgNumberFragment.
 * Clicks on the tab headers move the pager, and page changes are reported to
 * WarningSetPageListener. onCreate also sets the title width to half the screen and starts a fetch
 * of health settings through ServiceStarter.
 */
package com.ralvalix.health.warnset;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvalix.adapter.ServiceStarter;
import com.ralvalix.adapter.ViewPagerAdapter;
import com.ralvalix.config.AppConfig;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class WarningSet extends FragmentActivity implements android.view.View.OnClickListener{
	/**
	 * Half the display width in pixels, so a 1080px-wide screen gives 540.
	 */
	int halfScreenWidth;
	private ViewPagerAdapter pagerAdapter;
	private ViewPager viewPager;
	ImageView tabIconFirst, tabIconSecond;
	TextView tabTextFirst, tabTextSecond, titleText;
	/**
	 * Text colour for a tab that is not selected. The colour below marks the selected tab.
	 */
	static final int colorNormal = Color.rgb(76, 73, 72);
	static final int colorSelected = Color.rgb(51, 133, 255);
	
	// Puts both tabs back into their unselected look
	void resetTabs() {
		tabIconFirst.setImageResource(2130837823);
		tabTextFirst.setTextColor(colorNormal);
		tabIconSecond.setImageResource(2130837828);
		tabTextSecond.setTextColor(colorNormal);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title1:
			// The true argument makes the pager scroll smoothly. Page indices follow the order of
			// the fragments list in onCreate.
			viewPager.setCurrentItem(0, true);
			break;
			
		case R.id.title2:
			viewPager.setCurrentItem(1, true);
			break;

		default:
			break;
		}
		
	}
	
	@Override
	protected void onCreate(Bundle saveInstanceState){
		super.onCreate(saveInstanceState);
		setContentView(R.layout.warming_set);
		viewPager = (ViewPager) findViewById(R.id.viewPager);
		tabIconFirst = (ImageView) findViewById(R.id.warn_set_icon_one);
		tabIconSecond = (ImageView) findViewById(R.id.warn_set_icon_two);
		tabTextFirst = (TextView) findViewById(R.id.warn_set_text_one);
		tabTextSecond = (TextView) findViewById(R.id.warn_set_text_two);
		titleText = (TextView) findViewById(R.id.w_title);
		Display display = getWindow().getWindowManager().getDefaultDisplay();
		DisplayMetrics metrics = new DisplayMetrics();
		display.getMetrics(metrics);
		// Integer division rounds down, so a width of 1081 gives 540.
		halfScreenWidth = metrics.widthPixels/2;
		ViewGroup.LayoutParams para1 = titleText.getLayoutParams();
		para1.width = halfScreenWidth;
		
		titleText.setLayoutParams(para1);
		
		
		List fragments = new ArrayList();

		// This order sets the page indices: 0 is the threshold list and 1 is the numbers list.
		fragments.add(new SgFragment());
		fragments.add(new SgNumberFragment());

		pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(new WarningSetPageListener(this));
		LinearLayout titleFrame1 = (LinearLayout) findViewById(R.id.title1);
		LinearLayout titleFrame2 = (LinearLayout) findViewById(R.id.title2);
		titleFrame1.setOnClickListener(this);
		titleFrame2.setOnClickListener(this);
		TextView back = (TextView)findViewById(R.id.button_leftl);
		back.setOnClickListener(new WarningSetCloseListener(this));
		// The fetch is started with a null second argument.
		new ServiceStarter().fetchHealthSettings(this, null);

	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// Activity-level analytics run only when enabled, and this call pairs with the resume call
		// below.
		if(AppConfig.analyticsEnabled)
			MobclickAgent.onPause(this);
	}
	@Override
	protected void onResume(){
		super.onResume();
		if(AppConfig.analyticsEnabled)
			MobclickAgent.onResume(this);
		
	}
	
	
}
