/*
 * Landscape version of the blood-sugar measurement-type picker. It uses its own layout and its own
 * listener classes for the five option rows and the close view. open starts it for a result with
 * request code 0, like the portrait screen. Its page name is also "BsOtherType", so analytics
 * counts both orientations as one page.
 */
package com.ralvalix.health.bloodsugar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvalix.config.AppConfig;
import com.ralvalix.health.R;
import com.ralvalix.utils.ActivityTransitions;
import com.umeng.analytics.MobclickAgent;

public class BsOtherTypeLandscape extends Activity {

	private String pageName = "BsOtherType";

	/**
	 * The context must be an Activity, or the cast throws ClassCastException.
	 */
	public static void open(Context context, int paramInt) {
		Intent intent = new Intent(context, BsOtherTypeLandscape.class);
		((Activity) context).startActivityForResult(intent, 0);
		ActivityTransitions.applyFadeTransition(context);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bsothertype_landscape);
		((RelativeLayout) findViewById(R.id.bsBMeal))
				.setOnClickListener(new BsOtherTypeBmealListener(this));
		((RelativeLayout) findViewById(R.id.bsAMeal))
				.setOnClickListener(new BsOtherTypeAmealListener(this));
		((RelativeLayout) findViewById(R.id.bsSleep))
				.setOnClickListener(new BsOtherTypeBsleepListener(this));
		((RelativeLayout) findViewById(R.id.bsEarlyMorning))
				.setOnClickListener(new BsOtherTypeEarlyMorningListener(this));
		((RelativeLayout) findViewById(R.id.bsAllDay))
				.setOnClickListener(new BsOtherTypeAllDayListener(this));
		((TextView) findViewById(R.id.otherTypeClose))
				.setOnClickListener(new BsOtherTypeLandscapeCloseListener(this));
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Analytics calls run only while AppConfig.analyticsEnabled is set. The page is ended
		// before the session pause, mirroring the order in onResume.
		if (AppConfig.analyticsEnabled) {
			MobclickAgent.onPageEnd(this.pageName);
			MobclickAgent.onPause(this);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (AppConfig.analyticsEnabled) {
			MobclickAgent.onPageStart(this.pageName);
			MobclickAgent.onResume(this);
		}
	}
}
