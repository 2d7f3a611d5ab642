/*
 * Landscape form of the walking-measure picker. It uses the same layout and the same four labels
 * in the same order, with its icons given as integer literals and its own adapter and click
 * listener. It is started for a result and closes on any touch the list does not consume.
 */
package com.ralvalix.health.step;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.ListView;

import com.ralvalix.config.AppConfig;
import com.ralvalix.utils.ActivityTransitions;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class StepOtherTypeLandscape extends Activity {
	List items = null;
	private ListView listView;
	String pageName = "StepOtherTypeLandscape";

	/**
	 * The context must be an Activity, because it is cast to start this screen for a result; the
	 * fade transition is applied after the start.
	 */
	public static void launch(Context context, int requestCode) {
		Intent intent = new Intent(context, StepOtherTypeLandscape.class);
		((Activity) context).startActivityForResult(intent, requestCode);
		ActivityTransitions.applyFadeTransition(context);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_other_type);
		listView = (ListView) findViewById(R.id.lvData);
		items = new ArrayList();
		items.add(new StepOtherItem(2130837839, "行走步数"));
		items.add(new StepOtherItem(2130837761, "行走距离"));
		items.add(new StepOtherItem(2130837835, "行走时间"));
		items.add(new StepOtherItem(2130837788, "消耗热量"));
		listView.setAdapter(new StepOtherTypeLandscapeAdapter(this, this));
		listView.setOnItemClickListener(new StepOtherTypeLandscapeItemClickListener(
				this));
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Analytics page tracking runs only when AppConfig.analyticsEnabled is set; onResume
		// mirrors it.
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

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Any touch that no child view consumes finishes the activity with a scale transition.
		finish();
		ActivityTransitions.applyScaleTransition(this);
		return super.onTouchEvent(event);
	}
}
