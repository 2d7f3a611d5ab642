package com.ralvalix.clez;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ralvalix.adapter.AsyncRunner;
import com.ralvalix.clez.api.PasswordApi;
import com.ralvalix.clez.register.VerifyCodeTimer;
import com.ralvalix.config.AppConfig;
import com.ralvalix.config.PrefKeys;
import com.ralvalix.model.UserPrefKeys;
import com.ralvalix.utils.HashUtils;
import com.ralvalix.utils.ProgressDialogHelper;
import com.umeng.analytics.MobclickAgent;

public class ForgetPwd extends BaseActivity {

	EditText accountInput;
	EditText passwordInput;
	Button submitButton;
	VerifyCodeTimer verifier;
     ProgressDialogHelper progressDialog;
     private InputMethodManager inputMethodManager;

	static void sendVerifyCode(ForgetPwd pwd, String account) {
		AsyncRunner.run(new ForgetPwdSendCodeTask(pwd, account));
	}

	static void resetPassword(ForgetPwd pwd, String account, String code) {
		if (pwd.progressDialog == null) {
			pwd.progressDialog = new ProgressDialogHelper();
		}
		pwd.progressDialog.show(pwd, "\u6b63\u5728\u52a0\u8f7d");
		PasswordApi.resetPassword(account, code, new ForgetPwdResetCallback(pwd));
	}

	// When the reset account is the logged-in one, store the default password locally
	static void saveResetPassword(ForgetPwd pwd, String account) {
		if (account != null && AppConfig.user.getAccount() != null && AppConfig.user.getAccount().equals(account)) {
			SharedPreferences.Editor editor = pwd.getSharedPreferences(PrefKeys.PREFS_NAME, 0).edit();
			String passwordHash = HashUtils.hash("123456").toUpperCase();
			editor.putString(UserPrefKeys.KEY_PASSWORD, passwordHash);
			editor.putString(UserPrefKeys.KEY_PLAIN_PASSWORD, "123456");
			editor.commit();
			AppConfig.user.setPassword("123456");
			AppConfig.user.setPasswordHash(passwordHash);
			AppConfig.user.setAccount(account);
		}
	}

	static void showResetPrompt(ForgetPwd pwd) {
		PromptBoxEx.show(pwd, "\u63d0\u793a",
				"   \u5bc6\u7801\u5df2\u91cd\u7f6e\u4e3a123456,\u8bf7\u91cd\u65b0\u767b\u5f55,\u4e3a\u786e\u4fdd\u5e10\u53f7\u5b89\u5168\uff0c\u8bf7\u4fee\u6539\u5bc6\u7801",
				new ForgetPwdPromptCallback(pwd));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.forgetpwd);
		this.inputMethodManager = ((InputMethodManager)this.getSystemService("input_method"));
		this.accountInput = (EditText)this.findViewById(R.id.account_et);	 
		this.passwordInput = (EditText)this.findViewById(R.id.new_pwd_et);	 
		this.accountInput.setText(AppConfig.user.getAccount());
		if (AppConfig.user.getAccount() != null) {
			this.accountInput.setSelection(AppConfig.user.getAccount().length());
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
		if (event.getAction() == 0 && this.getCurrentFocus() != null) {
			if (this.getCurrentFocus().getWindowToken() != null) {
				this.inputMethodManager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 2);
			}
		}
		return super.onTouchEvent(event);
	}
}
