/*
 * Activity offering repeat modes as tappable text views. A choice goes through selectMode, which
 * stores the mode under extraKey on the launching intent, returns that intent as the result and
 * finishes. The close view finishes without setting a result. launch starts the screen for a
 * result and sets the static result code that selectMode reports.
 */
package com.ralvalix.phone.alarmset;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.ralvalix.utils.ActivityTransitions;

/**
 * 闹钟重复模式
 */
public class AlarmSetModeCh extends Activity
{
	static int resultCode;
	public static String extraKey = "AlarmSetModeCh";
	
	/**
	 * The context must be an Activity, or the cast throws. The activity is started with request
	 * code 1.
	 */
	public static void launch(final Context context, int requestCode)
	{
		final Intent intent = new Intent(context, AlarmSetModeCh.class);
		// selectMode reports this static value as its result code.
		resultCode = 1;
		((Activity) context).startActivityForResult(intent, 1);
		ActivityTransitions.applyFadeTransition(context);
	}
	
	/**
	 * 返回所选模式并关闭界面
	 */
	void selectMode(int mode)
	{
		final Bundle bundle = new Bundle();
		bundle.putInt(extraKey, mode);
		// The launching intent is reused as the result, so any extras it already carried go back
		// to the caller as well.
		setResult(resultCode, getIntent().putExtras(bundle));
		finish();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_selector_time);
		
		// 单次
		final TextView firstText = (TextView) findViewById(R.id.mode_first);
		firstText.setOnClickListener(new ModeChoiceFirstClickListener(this));
		
		// 每天
		final TextView secondText = (TextView) findViewById(R.id.mode_second);
		secondText.setOnClickListener(new ModeChoiceSecondClickListener(this));
		
		// 工作日
		final TextView thirdText = (TextView) findViewById(R.id.mode_second_week);
		thirdText.setOnClickListener(new ModeSelectListener(this));
		
		// 关闭
		final TextView closeText = (TextView) findViewById(R.id.item_remain_close);
		closeText.setOnClickListener(new ModeCloseListener(this));
	}
}
