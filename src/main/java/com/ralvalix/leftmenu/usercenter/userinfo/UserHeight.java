/*
 * Edits the user's height. start opens this screen for a result with the current value, and
 * onCreate puts that value in an editable field and binds the save and cancel listeners.
 * uploadHeight stores the value locally and posts it through UserInfoSaver with FLAG_HEIGHT, and
 * UserHeightUploadListener gets the outcome.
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

public class UserHeight extends Activity {
	/**
	 * The Bundle key under which start passes the current height text.
	 */
	public static String extraKey = "UserHeight";

	EditText heightInput;

	/**
	 * Static, so it is shared by every instance; start always sets it to 4 before launching, so
	 * the caller receives 4 as the request code.
	 */
	static int requestCode;

	/**
	 * context must be an Activity, or the cast below throws ClassCastException.
	 */
	public static void start(Context context, String text, int reqCode) {
		Intent intent = new Intent(context, UserHeight.class);
		Bundle bundle = new Bundle();
		bundle.putString(extraKey, text);
		requestCode = 4;
		intent.putExtras(bundle);
		((Activity) context).startActivityForResult(intent, requestCode);
		ActivityTransitions.applyEnterTransition(context);
	}

	static void uploadHeight(UserHeight userHeight, String height) throws UnsupportedEncodingException {
		// A new UserInfoSaver is made for each upload; the value also goes through
		// StringUtils.toInt before it is stored as an int.
		new UserInfoSaver().update(userHeight, height, UserInfoListModel.USERINFOFLAG.FLAG_HEIGHT,
				new UserHeightUploadListener(userHeight));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.userheight);

		heightInput = (EditText) findViewById(R.id.heightinput);

		// Assumes extras are present, which holds when the screen is launched through start.
		Bundle bundle = getIntent().getExtras();
		String height = bundle.getString(extraKey);
		heightInput.setText(height);
		// Moves the cursor to the end of the prefilled text; skipped when no height was passed.
		if (height != null)
			heightInput.setSelection(height.length());

		// 确给确认
		TextView confirmView = (TextView) findViewById(R.id.saveinfo);
		confirmView.setOnClickListener(new UserHeightSaveListener(this));

		// 按钮监听器
		TextView cancleView = (TextView) findViewById(R.id.cancleinfo);
		cancleView.setOnClickListener(new UserHeightCloseListener(this));
	}

	@Override
	public void onPause() {
		super.onPause();
		if (AppConfig.analyticsEnabled) {
			MobclickAgent.onPageEnd("UserHeight");
			MobclickAgent.onPause(this);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (AppConfig.analyticsEnabled) {
			MobclickAgent.onPageStart("UserHeight");
			MobclickAgent.onResume(this);
		}
	}
}
