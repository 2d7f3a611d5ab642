/*
 * Lists four walking measures (steps, distance, time and calories) for the user to pick from, and
 * closes on any touch the list does not consume. It is started for a result. The item order
 * matches the index cases 0 to 3 in StepTreadLandscape.onActivityResult.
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

public class StepOtherType extends Activity {
	List items = null;
	private ListView listView;
	String pageName = "StepOtherType";

	/**
	 * The context must be an Activity, because it is cast to start this screen for a result; the
	 * fade transition is applied after the start.
	 */
	public static void launch(Context context, int requestCode) {
		Intent intent = new Intent(context, StepOtherType.class);
		((Activity) context).startActivityForResult(intent, requestCode);
		ActivityTransitions.applyFadeTransition(context);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_other_type);
		listView = (ListView) findViewById(R.id.lvData);
		items = new ArrayList();
		items.add(new StepOtherItem(R.drawable.ic_square_walk, "行走步数"));
		items.add(new StepOtherItem(R.drawable.ic_square_distance, "行走距离"));
		items.add(new StepOtherItem(R.drawable.ic_square_clock, "行走时间"));
		items.add(new StepOtherItem(R.drawable.ic_square_heat, "消耗热量"));
		// The adapter and the click listener both receive this activity, not the items list.
		listView.setAdapter(new StepOtherTypeAdapter(this, this));
		listView.setOnItemClickListener(new StepOtherTypeItemClickListener(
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
		// Any touch that no child view consumes finishes the activity with a scale transition
		// before normal handling.
		finish();
		ActivityTransitions.applyScaleTransition(this);
		return super.onTouchEvent(event);
	}

}
