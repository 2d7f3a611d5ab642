/*
 * Lets the user choose a sex from two options. start opens the screen for a result with a fade and
 * passes no current value. The male, female and cancel views each get their own listener. saveSex
 * returns the chosen number to the caller, closes the screen and posts the change through
 * UserInfoSaver with FLAG_SEX.
 */
package com.ralvalix.leftmenu.usercenter.userinfo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import com.ralvalix.clez.R;
import com.ralvalix.config.AppConfig;
import com.ralvalix.model.UserInfoListModel;
import com.ralvalix.utils.ActivityTransitions;
import com.ralvalix.utils.NetworkUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.UnsupportedEncodingException;

public class UserSex extends Activity {

	public static String extraKey = "UserSex";


	/**
	 * Static and shared; start always sets it to 3, and saveSex uses that same value as the result
	 * code.
	 */
	static int requestCode;

	public static void start(Context context, int reqCode) {
		Intent intent = new Intent(context, UserSex.class);
		requestCode = 3;
		((Activity) context).startActivityForResult(intent, requestCode);
		ActivityTransitions.applyFadeTransition(context);
	}

	/**
	 * Offline, only a toast is shown and the screen stays open. Online, the result is set before
	 * finish, and the upload starts after the screen has closed. The int is sent as decimal text,
	 * so 1 becomes sex=1.
	 */
	static void saveSex(UserSex userSex, int sex) {
		if (!NetworkUtils.isNetworkConnected(userSex)) {
			Toast.makeText(userSex, "请连接网络进行操作", Toast.LENGTH_SHORT).show();
		} else {
			Bundle bundle = new Bundle();
			bundle.putInt(extraKey, sex);
			userSex.setResult(requestCode, userSex.getIntent().putExtras(bundle));
			userSex.finish();
			ActivityTransitions.applyScaleTransition(userSex);
			// An encoding failure is only printed; the result has already been returned and the
			// screen closed.
			try {
				new UserInfoSaver().update(userSex, String.valueOf(sex),
						UserInfoListModel.USERINFOFLAG.FLAG_SEX, new UserSexUploadListener(userSex));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.usersex);

		// 选择男性
		TextView male = (TextView) findViewById(R.id.male);
		male.setOnClickListener(new UserSexMaleListener(this));

		// 选择女性
		TextView female = (TextView) findViewById(R.id.female);
		female.setOnClickListener(new UserSexFemaleListener(this));

		// 取消
		TextView cancel = (TextView) findViewById(R.id.cancel);
		cancel.setOnClickListener(new UserSexCloseListener(this));

	}

	@Override
	public void onPause() {
		super.onPause();
		if (AppConfig.analyticsEnabled) {
			MobclickAgent.onPageEnd("UserSex");
			MobclickAgent.onPause(this);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (AppConfig.analyticsEnabled) {
			MobclickAgent.onPageStart("UserSex");
			MobclickAgent.onResume(this);
		}
	}
}
