/*
 * Registration screen: the user enters a phone number, a password and its confirmation, requests a
 * verification code with one button, and submits with another. The back, code and submit listeners
 * receive this activity and call checkPhone, register and saveAccount through its package-visible
 * members. register shows a progress dialog before calling RegisterApi, and RegisterResultListener
 * receives the outcome.
 */
package com.ralvalix.clez;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ralvalix.adapter.TaskRunner;
import com.ralvalix.clez.register.RegisterApi;
import com.ralvalix.clez.register.VerifyCodeTimer;
import com.ralvalix.config.AppConfig;
import com.ralvalix.config.PrefNames;
import com.ralvalix.model.UserProfile;
import com.ralvalix.utils.ProgressDialogHelper;
import com.umeng.analytics.MobclickAgent;

public class Register extends BaseActivity{
	ProgressDialogHelper progressDialog;
	EditText phoneEditText;
	EditText passwordEditText;
	EditText confirmEditText;
	Button registerButton;
	VerifyCodeTimer registerTask;
	private InputMethodManager inputMethodManager;

	void checkPhone(String phone) {
		// Hands the check to TaskRunner as a PhoneCheckTask instead of running it inline.
		TaskRunner.execute(new PhoneCheckTask(this, phone));
	}

	// 保存帐号信息到本地配置和当前用户
	void saveAccount(String phone, String password) {
		// The preferences are committed synchronously before the in-memory user is updated, so
		// both end up holding the same number and initial password.
		SharedPreferences.Editor editor = getSharedPreferences(PrefNames.loginPrefs, MODE_PRIVATE).edit();
		editor.putString(UserProfile.MOBILE_KEY, phone);
		editor.putString(UserProfile.INIT_PASSWORD_KEY, password);
		editor.commit();
		AppConfig.user.setMobile(phone);
		AppConfig.user.setInitPassword(password);
	}

	void register(String phone, String password, String verifyCode) {
		// The helper is created on the first attempt and reused for later ones.
		if (progressDialog == null) {
			progressDialog = new ProgressDialogHelper();
		}
		progressDialog.showDialog(this, "正在加载");
		// The dialog is shown before the request, and nothing in this method dismisses it.
		RegisterApi.register(this, phone, password, verifyCode, new RegisterResultListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);
		inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		phoneEditText = (EditText) findViewById(R.id.register_username);
		passwordEditText = (EditText) findViewById(R.id.register_password);
		confirmEditText = (EditText) findViewById(R.id.register_confirm_password);
		TextView backTv = (TextView) findViewById(R.id.back_txt);
		backTv.setOnClickListener(new RegisterBackListener(this));
		registerButton = (Button) findViewById(R.id.register_verifycode);
		registerButton.setOnClickListener(new RegisterSendCodeListener(this));
		Button submitButton = (Button) findViewById(R.id.btnReg);
		submitButton.setOnClickListener(new RegisterSubmitListener(this));
	}
	protected void onPause() {
		super.onPause();
		if(AppConfig.analyticsEnabled)
		{
			MobclickAgent.onPageEnd("Register");
			MobclickAgent.onPause(this);
		}
	}

	protected void onResume() {
		super.onResume();
		if(AppConfig.analyticsEnabled)
		{
			MobclickAgent.onPageStart("Register");
			MobclickAgent.onResume(this);
		}
	}
	public boolean onTouchEvent(MotionEvent motion) {
		// On a press that reaches the activity, hide the soft keyboard for the focused view. The
		// checks skip the case of no focus, or a focused view without a window token.
		if (motion.getAction() == MotionEvent.ACTION_DOWN) {
			if (this.getCurrentFocus() != null
					&& this.getCurrentFocus().getWindowToken() != null) {
				inputMethodManager.hideSoftInputFromWindow(this
						.getCurrentFocus().getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}
		return super.onTouchEvent(motion);
	}
	
}
