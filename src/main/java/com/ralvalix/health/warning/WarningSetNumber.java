/*
 * Activity that edits one guardian phone number for a warning setting. onCreate reads the setting
 * from the launching intent, fills the edit box, and titles the screen by the guardian slot named
 * in the setting's type. It also wires the close and save buttons. uploadNumber sends a number to
 * the server through a lazily created WarningSetUploader, using the setting's type, and reports
 * back through NumberUploadCallback.
 */
package com.ralvalix.health.warning;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.ralvalix.config.AppConfig;
import com.ralvalix.health.warnset.WarningSetListData;
import com.ralvalix.health.warnset.WARNINGSETTYPE;
import com.ralvalix.health.warnset.WarningSetUploader;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * @description : 设置监护人号码,修改监护人1,2,3
 */
public class WarningSetNumber extends Activity {
	EditText editText;
	public static String EXTRA_KEY_DATA = "WarningSetNumber";
	public static String EXTRA_KEY_REQUEST_CODE = "reqCode";
	public static String EXTRA_KEY_INDEX = "reqCode", EXTRA_KEY_POSITION = "reqCode";
	/**
	 * Static, so the value read by the most recent instance is shared by all instances.
	 */
	static int requestCode;
	WarningSetListData warningSetData;
	WarningSetUploader request;

	/**
	 * The uploader is created once per activity and then reused. String.valueOf turns a null
	 * number into the text "null" before it is put under the warningSetNumber key.
	 */
	static void uploadNumber(WarningSetNumber activity, String number) {
		if (activity.request == null) {
			activity.request = new WarningSetUploader();
		}
		Map map = new HashMap<>();
		map.put("warningSetNumber", new StringBuilder(String.valueOf(number)).toString());
		activity.request.upload(activity, map, activity.warningSetData.getType(), new NumberUploadCallback(activity));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.health_warningset_number);
		editText = (EditText) findViewById(R.id.warning_Number);
		Intent i = getIntent();
		Bundle extras = i.getExtras();
		// Expects extras that carry the serialized WarningSetListData under EXTRA_KEY_DATA;
		// without extras this line fails.
		warningSetData = (WarningSetListData) extras
				.getSerializable(EXTRA_KEY_DATA);
		requestCode = extras.getInt(EXTRA_KEY_REQUEST_CODE);
		String number = warningSetData.getNumber();
		// A stored value of the literal text "null" is shown as an empty field. The cursor is then
		// placed after the last character.
		if (number != null && number.equals("null"))
			number = "";
		editText.setText(number);
		if (number != null)
			editText.setSelection(number.length());
		TextView titleView = (TextView) findViewById(R.id.title);

		TextView close = (TextView) findViewById(R.id.tragetseting_cancel);
		close.setOnClickListener(new WarningSetNumberCloseListener(this));
		TextView save = (TextView) findViewById(R.id.tragetseting_save);
		save.setOnClickListener(new ConfirmNumberClickListener(this));

		// 根据传过来的数据修改标题//修改监护人1
		if (WARNINGSETTYPE.TYPE_BPNUM1 == warningSetData.getType()
				|| WARNINGSETTYPE.TYPE_SGNUM1 == warningSetData.getType()) {
			titleView.setText("修改监护人1");
		} else {// 修改监护人2
			if (WARNINGSETTYPE.TYPE_BPNUM2 == warningSetData.getType()
					|| WARNINGSETTYPE.TYPE_SGNUM2 == warningSetData.getType()) {
				titleView.setText("修改监护人2");
			} else {
				if (WARNINGSETTYPE.TYPE_BPNUM3 == warningSetData.getType()
						|| WARNINGSETTYPE.TYPE_SGNUM3 == warningSetData
								.getType()) {
					titleView.setText("修改监护人3");
				}
			}
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Page tracking is reported only when analytics is enabled; the page-start call in
		// onResume pairs with the page-end call here.
		if (AppConfig.analyticsEnabled) {
			MobclickAgent.onPageEnd("WarningSetNumber");
			MobclickAgent.onPause(this);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (AppConfig.analyticsEnabled) {
			MobclickAgent.onPageStart("WarningSetNumber");
			MobclickAgent.onResume(this);
		}

	}
}
