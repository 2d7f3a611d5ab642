/*
 * Edits the user's home telephone number. start opens this screen for a result with the current
 * number, and onCreate prefills an editable field and binds the save and cancel listeners.
 * uploadTel stores the value locally and posts it URL-encoded through UserInfoSaver with FLAG_TEL,
 * and UserTelUploadListener gets the outcome.
 */
package com.ralvalix.leftmenu.usercenter.userinfo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.ralvalix.clez.R;
import com.ralvalix.config.AppConfig;
import com.ralvalix.model.UserInfoListModel;
import com.ralvalix.utils.ActivityTransitions;
import com.umeng.analytics.MobclickAgent;

import java.io.UnsupportedEncodingException;

public class UserTel extends Activity {

	public static String extraKey = "UserTel";
	EditText telInput;

	/**
	 * Static and shared; start always sets it to 10 before launching, so the caller receives 10 as
	 * the request code.
	 */
	static int requestCode;

	/**
	 * context must be an Activity, or the cast below throws ClassCastException.
	 */
	public static void start(Context context, String text, int reqCode) {
		Intent intent = new Intent(context, UserTel.class);
		Bundle bundle = new Bundle();
		bundle.putString(extraKey, text);
		requestCode = 10;
		intent.putExtras(bundle);
		((Activity) context).startActivityForResult(intent, requestCode);
		ActivityTransitions.applyEnterTransition(context);
	}

	static void uploadTel(UserTel userTel, String tel) throws UnsupportedEncodingException {
		// A new UserInfoSaver is made per upload; the value is saved to preferences and
		// AppConfig.user before the post is sent.
		new UserInfoSaver().update(userTel, tel, UserInfoListModel.USERINFOFLAG.FLAG_TEL,
				new UserTelUploadListener(userTel));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.usertel);

		telInput = (EditText) findViewById(R.id.telinput);

		// Assumes extras are present, which holds when the screen is launched through start.
		Bundle bundle = getIntent().getExtras();
		String tel = bundle.getString(extraKey);
		telInput.setText(tel);
		// Moves the cursor to the end of the prefilled number; skipped when none was passed.
		if (tel != null)
			telInput.setSelection(tel.length());

		// 确给确认
		TextView confirmView = (TextView) findViewById(R.id.saveinfo);
		confirmView.setOnClickListener(new UserTelSaveListener(this));

		// 取消按钮
		TextView cancleView = (TextView) findViewById(R.id.cancleinfo);
		cancleView.setOnClickListener(new UserTelCloseListener(this));
	}

	@Override
	public void onPause() {
		super.onPause();
		if (AppConfig.analyticsEnabled) {
			MobclickAgent.onPageEnd("UserTel");
			MobclickAgent.onPause(this);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (AppConfig.analyticsEnabled) {
			MobclickAgent.onPageStart("UserTel");
			MobclickAgent.onResume(this);
		}
	}
}
