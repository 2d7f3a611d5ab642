/*
 * Screen where the user changes their password, with three input fields and two clickable
 * TextViews: one closes the screen and the other hands off to ChangePwdClickListener. The static
 * helpers take the activity as their first argument, so outside listener and callback classes can
 * drive it. requestChangePwd shows a progress dialog and posts the new value to the server without
 * blocking, and ChangePwdResultCallback receives the outcome. savePassword stores both password
 * values in the login preferences and on AppConfig.user, and saveAccount mirrors the user into the
 * local account table. Touching the screen outside an input hides the soft keyboard.
 */
package com.ralvalix.leftmenu.usercenter;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.ralvalix.clez.accoutlist.AccountData;
import com.ralvalix.config.AppConfig;
import com.ralvalix.config.PrefNames;
import com.ralvalix.database.AccountDao;
import com.ralvalix.model.StringArrayData;
import com.ralvalix.model.UserProfile;
import com.ralvalix.utils.TelephonyHelper;
import com.ralvalix.utils.ConnectUtils;
import com.ralvalix.utils.DateUtils;
import com.ralvalix.utils.ProgressDialogHelper;
import com.umeng.analytics.MobclickAgent;

public class ChangePwd extends Activity {
	
	/**
	 * Old, new and confirm inputs, bound in onCreate and read by code outside this class.
	 */
	EditText oldPwdEdit , newPwdEdit , confirmPwdEdit ;
	/**
	 * Created lazily on the first request and reused for later ones.
	 */
	ProgressDialogHelper loadingDialog ;
	
	private InputMethodManager inputMethodManager ; 
	
	// inserts the user into the local account list, or updates the existing entry
	// AccountData's setters follow the accountlist columns: name -> setNickname,
	// user id -> setUserId, password hash -> setPassword, plain password -> setDisplayName,
	// time -> setToken.
	static void saveAccount(ChangePwd activity, UserProfile user) {
		// The lookup is by user id, so each user keeps at most one row and a repeat call
		// overwrites that row.
		AccountDao accountDao = new AccountDao(activity);
		AccountData account = accountDao.findByUserId(user.getUserId());
		if (account == null) {
			AccountData newAccount = new AccountData();
			newAccount.setNickname(user.getName());
			newAccount.setAccount(user.getMobile());
			newAccount.setUserId(user.getUserId());
			newAccount.setPassword(user.getPassword());
			newAccount.setDisplayName(user.getInitPassword());
			// Both branches stamp the current time in milliseconds, so an update refreshes this
			// value just as an insert sets it.
			newAccount.setToken(DateUtils.getCurrentDateTimeMillis());
			accountDao.insert(newAccount);
		} else {
			account.setNickname(user.getName());
			account.setAccount(user.getMobile());
			account.setUserId(user.getUserId());
			account.setPassword(user.getPassword());
			account.setDisplayName(user.getInitPassword());
			account.setToken(DateUtils.getCurrentDateTimeMillis());
			accountDao.update(account);
		}
	}
	
	static void requestChangePwd(ChangePwd activity, String inputPwd, String psd) {
		// The dialog is kept on the activity so the result callback can reach the same instance.
		if (activity.loadingDialog == null) {
			activity.loadingDialog = new ProgressDialogHelper();
		}
		activity.loadingDialog.showDialog(activity, "正在加载");
		TelephonyHelper cellInfo = new TelephonyHelper(activity);
		String url = "http://" + AppConfig.serverDomain + AppConfig.serverPort + "/jkezapp/upuserinfo";
		StringBuilder params = new StringBuilder();
		params.append("id=").append(AppConfig.user.getUserId());
		params.append("&psd=").append(psd);
		// Cell location values from TelephonyHelper go into the same form body as the id and new
		// password.
		params.append("&lac=").append(String.valueOf(cellInfo.getLac()));
		params.append("&cid=").append(String.valueOf(cellInfo.getCid()));
		String requestLog = "URL:" + url + "?" + params.toString();
		if (AppConfig.logEnabled) {
		}
		// This StringArrayData, with item "data" and label "success", is passed to ConnectUtils as
		// the response description for this request.
		StringArrayData responseConfig = new StringArrayData();
		responseConfig.setItems(new String[]{"data"});
		responseConfig.setLabel("success");
		// The callback gets both the typed password and the psd value, so it can pass them on to
		// savePassword and saveAccount.
		ConnectUtils.postAsync(url, params.toString(), responseConfig, new ChangePwdResultCallback(activity, inputPwd, psd));
	}
	
	static void savePassword(ChangePwd activity, String inputPwd, String psd) {
		// Mode 0 is the private mode. commit() writes synchronously, so the values are on disk
		// before the in-memory user is updated below.
		SharedPreferences.Editor editor = activity.getSharedPreferences(PrefNames.loginPrefs, 0).edit();
		editor.putString(UserProfile.INIT_PASSWORD_KEY, inputPwd);
		editor.putString(UserProfile.PASSWORD_KEY, psd);
		editor.commit();
		// Keeps AppConfig.user in step with the stored preferences, so later reads in this run see
		// the new values without reloading.
		AppConfig.user.setInitPassword(inputPwd);
		AppConfig.user.setPassword(psd);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130903091);
		
		inputMethodManager = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
		
		oldPwdEdit = (EditText) findViewById(2131296488);
		newPwdEdit = (EditText) findViewById(2131296490);
		confirmPwdEdit = (EditText) findViewById(2131296492);
		
		( (TextView) findViewById(2131296334)).setOnClickListener(new FinishClickListener(this));
		( (TextView) findViewById(2131296335)).setOnClickListener(new ChangePwdClickListener(this));
		
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		if(AppConfig.analyticsEnabled){
			MobclickAgent.onPageEnd("ChangePwd");
			MobclickAgent.onPause(this);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if(AppConfig.analyticsEnabled){
			MobclickAgent.onPageStart("ChangePwd");
			MobclickAgent.onResume(this);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if( event.getAction() == MotionEvent.ACTION_DOWN) {  
			// Both checks are needed: with no focused view, or a view not yet attached to a
			// window, there is no token to hide the keyboard from.
			if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {  
				inputMethodManager.hideSoftInputFromWindow(
						getCurrentFocus().getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS
					);
			}
		}
		// Returning the superclass result lets the touch pass on to normal handling after the
		// keyboard is hidden.
		return super.onTouchEvent(event);
	}
}
