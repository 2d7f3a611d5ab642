/*
 * Edits the user's ID card number on the shared userinfo layout. start launches the screen for a
 * result with the current number. onCreate retitles the layout, sets the hint, prefills the field
 * and binds the save and cancel listeners. uploadIdentity stores the value locally and posts it,
 * URL-encoded, through UserInfoSaver with FLAG_IDCARD.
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

public class UserIdentity extends Activity {
	public static String extraKey = "UserIdentity";

	EditText identityInput;

	private TextView titleView;
	
	/**
	 * Static and shared; start always sets it to 11 before launching, so the caller receives 11 as
	 * the request code.
	 */
	static int requestCode;

	/**
	 * context must be an Activity, or the cast below throws ClassCastException.
	 */
	public static void start(Context context, String text, int reqcode) {
		Intent intent = new Intent(context, UserIdentity.class);
		Bundle bundle = new Bundle();
		bundle.putString(extraKey, text);
		requestCode = 11;
		intent.putExtras(bundle);
		((Activity) context).startActivityForResult(intent, requestCode);
		ActivityTransitions.applyEnterTransition(context);
	}

	static void uploadIdentity(UserIdentity userIdentity, String identity) throws UnsupportedEncodingException {
		// The outcome of the post reaches UserIdentityUploadListener through UpdateCallback.
		new UserInfoSaver().update(userIdentity, identity, UserInfoListModel.USERINFOFLAG.FLAG_IDCARD,
				new UserIdentityUploadListener(userIdentity));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The generic userinfo layout is reused, so its title and hint are set in code below.
		setContentView(R.layout.userinfo);
		
		titleView = (TextView) findViewById(R.id.infotitle);

		identityInput = (EditText) findViewById(R.id.infoinput);

		// Assumes extras are present, which holds when the screen is launched through start.
		Bundle bundle = getIntent().getExtras();
		String name = bundle.getString(extraKey);
		titleView.setText("身份证号码");
		identityInput.setHint("请输入身份证号码");
		identityInput.setText(name);

		// 按钮监听器
		TextView confirmView = (TextView) findViewById(R.id.saveinfo);
		confirmView.setOnClickListener(new UserIdentitySaveListener(this));

		// 按钮监听器
		TextView cancleView = (TextView) findViewById(R.id.cancleinfo);
		cancleView.setOnClickListener(new UserIdentityCloseListener(this));

		// The cursor moves to the end only for a value of 18 characters or fewer; a null or longer
		// value keeps the default cursor position.
		if ((name != null) && (name.length() <= 18))

			identityInput.setSelection(name.length());

	}

	@Override
	public void onPause() {
		super.onPause();
		if (AppConfig.analyticsEnabled) {
			MobclickAgent.onPageEnd("UserIdentity");
			MobclickAgent.onPause(this);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (AppConfig.analyticsEnabled) {
			MobclickAgent.onPageStart("UserIdentity");
			MobclickAgent.onResume(this);
		}
	}
}
