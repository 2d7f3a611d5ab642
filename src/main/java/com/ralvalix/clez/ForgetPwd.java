/*
 * Screen for resetting a forgotten password by account and verification code. The static helpers
 * take the activity as their first argument, so listener and task classes can call them.
 * sendVerifyCode queues ForgetPwdSendCodeTask, and resetPassword shows a progress dialog before
 * calling ForgetPwdApi. The result reaches ForgetPwdVerifyResultListener, which can then use
 * saveResetPassword and showResetPrompt. A touch-down on the screen hides the soft keyboard.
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
import com.ralvalix.clez.forgetpwd.ForgetPwdApi;
import com.ralvalix.clez.register.VerifyCodeTimer;
import com.ralvalix.config.AppConfig;
import com.ralvalix.config.PrefNames;
import com.ralvalix.model.UserProfile;
import com.ralvalix.utils.Md5Utils;
import com.ralvalix.utils.ProgressDialogHelper;
import com.umeng.analytics.MobclickAgent;

public class ForgetPwd extends BaseActivity {

	EditText accountInput;
	EditText passwordInput;
	Button submitButton;
	/**
	 * Not set in this class; it is used by the listener or task classes that receive this
	 * activity.
	 */
	VerifyCodeTimer verifier;
     ProgressDialogHelper progressDialog;
     private InputMethodManager inputMethodManager;

	static void sendVerifyCode(ForgetPwd pwd, String account) {
		TaskRunner.execute(new ForgetPwdSendCodeTask(pwd, account));
	}

	/**
	 * The dialog helper is created on first use and then reused, and it is shown before the
	 * request is sent.
	 */
	static void resetPassword(ForgetPwd pwd, String account, String code) {
		if (pwd.progressDialog == null) {
			pwd.progressDialog = new ProgressDialogHelper();
		}
		pwd.progressDialog.showDialog(pwd, "\u6b63\u5728\u52a0\u8f7d");
		ForgetPwdApi.resetPassword(account, code, new ForgetPwdVerifyResultListener(pwd));
	}

	// When the reset account is the logged-in one, store the default password locally
	static void saveResetPassword(ForgetPwd pwd, String account) {
		// The match needs both the account and the current mobile to be non-null, so nothing is
		// saved for any other account.
		if (account != null && AppConfig.user.getMobile() != null && AppConfig.user.getMobile().equals(account)) {
			SharedPreferences.Editor editor = pwd.getSharedPreferences(PrefNames.loginPrefs, 0).edit();
			// The stored hash is the uppercase MD5 hex of the same literal that is saved as the
			// initial password.
			String passwordHash = Md5Utils.md5("123456").toUpperCase();
			editor.putString(UserProfile.PASSWORD_KEY, passwordHash);
			editor.putString(UserProfile.INIT_PASSWORD_KEY, "123456");
			// commit writes synchronously, so the preferences are updated before the in-memory
			// user is changed below.
			editor.commit();
			AppConfig.user.setInitPassword("123456");
			AppConfig.user.setPassword(passwordHash);
			AppConfig.user.setMobile(account);
		}
	}

	/**
	 * ForgetPwdCloser is passed in as the prompt's callback.
	 */
	static void showResetPrompt(ForgetPwd pwd) {
		PromptBoxEx.show(pwd, "\u63d0\u793a",
				"   \u5bc6\u7801\u5df2\u91cd\u7f6e\u4e3a123456,\u8bf7\u91cd\u65b0\u767b\u5f55,\u4e3a\u786e\u4fdd\u5e10\u53f7\u5b89\u5168\uff0c\u8bf7\u4fee\u6539\u5bc6\u7801",
				new ForgetPwdCloser(pwd));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.forgetpwd);
		this.inputMethodManager = ((InputMethodManager)this.getSystemService("input_method"));
		this.accountInput = (EditText)this.findViewById(R.id.account_et);	 
		this.passwordInput = (EditText)this.findViewById(R.id.new_pwd_et);	 
		// The current user's mobile number is prefilled, and the cursor is placed after it.
		this.accountInput.setText(AppConfig.user.getMobile());
		// Guarded because length() on a null mobile would throw.
		if (AppConfig.user.getMobile() != null) {
			this.accountInput.setSelection(AppConfig.user.getMobile().length());
		}
		
		final TextView backButton = (TextView)this.findViewById(R.id.back_txt);
		backButton.setOnClickListener(new ForgetPwdBackListener(this));
		this.submitButton = (Button)this.findViewById(R.id.postcode_bt);
		this.submitButton.setOnClickListener(new ForgetPwdSendCodeListener(this));
		final Button modifyBt = (Button)this.findViewById(R.id.modify_pwd_bt);
		modifyBt.setOnClickListener(new ForgetPwdSubmitListener(this));
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (AppConfig.analyticsEnabled) {
			MobclickAgent.onPageEnd("ForgetPwd");
			MobclickAgent.onPause(this);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (AppConfig.analyticsEnabled) {
			MobclickAgent.onPageStart("ForgetPwd");
			MobclickAgent.onResume(this);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Action 0 is ACTION_DOWN, so the keyboard hides once per touch and only when a focused
		// view exists.
		if (event.getAction() == 0 && this.getCurrentFocus() != null) {
			if (this.getCurrentFocus().getWindowToken() != null) {
				// Flag 2 is HIDE_NOT_ALWAYS, so a keyboard the user opened explicitly stays open.
				this.inputMethodManager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 2);
			}
		}
		return super.onTouchEvent(event);
	}
}
