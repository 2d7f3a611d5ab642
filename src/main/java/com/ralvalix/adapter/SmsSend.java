/*
 * Dialog-style activity that, on confirm, sends one SMS command chosen by the static syncType to
 * the current user's mobile, but only when the SIM is ready; otherwise it shows a toast. Cancel,
 * confirm and any touch the activity receives all finish it with a scale transition. When
 * analytics is enabled, page start and end are reported in onResume and onPause.
 */
package com.ralvalix.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.ralvalix.config.AppConfig;
import com.ralvalix.utils.ActivityTransitions;
import com.ralvalix.utils.TelephonyHelper;

import com.umeng.analytics.MobclickAgent;

/**
 * 短信发送对话框Activity。
 * 根据同步类型发送短信(位置同步/设置同步/电话本同步)。
 */
public class SmsSend extends Activity {

	/**同步类型(位置/设置/电话本)*/
	static SmsConfig.SYNTYPE syncType;

	/**
	 * This value is handed to setResult after a send; as a static int it starts at 0.
	 */
	private static int resultCode;

	public void cancel(View v) {
		finish();
		ActivityTransitions.applyScaleTransition(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130903189);
	}
	
	@Override
	protected void onPause()
	{
		super.onPause();
		if(AppConfig.analyticsEnabled){
			MobclickAgent.onPageEnd("PosSms");
			MobclickAgent.onPause(this);
		}
	}

	
	@Override
	protected void onResume() {
		super.onResume();
		if(AppConfig.analyticsEnabled){
			MobclickAgent.onPageStart("PosSms");
			MobclickAgent.onResume(this);
		}
	}

	/**
	 * Any touch the activity itself receives closes it, and the event is then still passed to the
	 * superclass.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		finish();
		ActivityTransitions.applyScaleTransition(this);
		return super.onTouchEvent(event);
	}

	public void sure(View v) {
		TelephonyManager telMgr = (TelephonyManager) this
				.getSystemService(Context.TELEPHONY_SERVICE);
		int simState = telMgr.getSimState();
		// 仅在SIM卡就绪时发送
		boolean result = simState == TelephonyManager.SIM_STATE_READY;
		if (result) {

			// Only one branch can match because syncType holds a single value. If syncType is
			// null, nothing is sent but the result is still set.
			if (SmsConfig.SYNTYPE.SYN_LOC == SmsSend.syncType) {
				TelephonyHelper.sendSms(this,AppConfig.user.getMobile(),SmsConfig.locSyncCode);			
			}
			else if (SmsConfig.SYNTYPE.SYN_SET == SmsSend.syncType) {
				TelephonyHelper.sendSms(this,AppConfig.user.getMobile(),SmsConfig.setSyncCode);
			}
			if (SmsConfig.SYNTYPE.SYN_PB == SmsSend.syncType) {
				TelephonyHelper.sendSms(this,AppConfig.user.getMobile(),SmsConfig.pbSyncCode);
			}

			// A result is set only on the SIM-ready path, and the no-SIM path finishes without
			// one.
			setResult(SmsSend.resultCode, null);

		} else {
			Toast.makeText(this, "没有检测到手机卡", Toast.LENGTH_SHORT).show();
		}
		finish();
		ActivityTransitions.applyScaleTransition(this);
	}

}
