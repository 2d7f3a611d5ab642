/*
 * Landscape counterpart of the category picker, using the same fat_othertype layout and the same
 * eight icon-and-label entries. It is wired to FatOtherTypeLandscapeAdapter and
 * FatOtherTypeLandscapeItemClickListener instead. launch starts it for a result with a fade, and
 * any touch not handled by a view finishes it with a scale transition. Analytics are reported
 * under its own page name when enabled.
 */
package com.ralvalix.health.fat;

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

public class FatOtherTypeLandscape extends Activity {
	List items = null;
	String pageName = "FatOtherTypeLandscape";
	private ListView listView;

	/**
	 * The context is cast to Activity, so a non-Activity caller fails with ClassCastException, and
	 * paramInt becomes the request code.
	 */
	public static void launch(Context paramContext, int paramInt) {
		Intent localIntent = new Intent(paramContext, FatOtherTypeLandscape.class);
		((Activity) paramContext).startActivityForResult(localIntent, paramInt);
		ActivityTransitions.applyFadeTransition(paramContext);
	}

	protected void onCreate(Bundle paramBundle) {
		super.onCreate(paramBundle);
		setContentView(R.layout.fat_othertype);
		listView = (ListView) findViewById(R.id.othertype_ListView);
		this.items = new ArrayList();
		// Entry order matches FatOtherType and cases 0 to 7 in FatTreadLandscape.onActivityResult,
		// so the three must be kept in step when changing it.
		this.items.add(new FatTypeItem(R.drawable.fat_type_weight, "人体体重"));
		this.items.add(new FatTypeItem(R.drawable.fat_type_h2o, "身体水分"));
		this.items.add(new FatTypeItem(R.drawable.fat_type_fat, "身体脂肪"));
		this.items.add(new FatTypeItem(R.drawable.fat_type_bone, "骨骼含量"));
		this.items.add(new FatTypeItem(R.drawable.fat_type_bmi, "体质指数"));
		this.items.add(new FatTypeItem(R.drawable.fat_type_visc, "内脏脂肪"));
		this.items.add(new FatTypeItem(R.drawable.fat_type_bmr, "基础代谢"));
		this.items.add(new FatTypeItem(R.drawable.fat_type_muscle, "肌肉含量"));
		// The adapter receives this activity as both constructor arguments, and items is already
		// filled when the adapter is set.
		listView.setAdapter(new FatOtherTypeLandscapeAdapter(this, this));
		this.listView.setOnItemClickListener(new FatOtherTypeLandscapeItemClickListener(this));
	}

	@Override
	protected void onPause() {
		super.onPause();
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
	public boolean onTouchEvent(MotionEvent paramMotionEvent) {
		finish();
		ActivityTransitions.applyScaleTransition(this);
		return super.onTouchEvent(paramMotionEvent);
	}
}
