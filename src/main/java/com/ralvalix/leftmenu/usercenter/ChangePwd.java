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
import com.ralvalix.config.PrefsConfig;
import com.ralvalix.database.AccountDao;
import com.ralvalix.model.ResponseConfig;
import com.ralvalix.model.UserModel;
import com.ralvalix.utils.CellInfoHelper;
import com.ralvalix.utils.ConnectUtils;
import com.ralvalix.utils.ProgressDialogHelper;
import com.ralvalix.utils.TimeUtils;
import com.umeng.analytics.MobclickAgent;

public class ChangePwd extends Activity {
	
	EditText oldPwdEdit , newPwdEdit , confirmPwdEdit ;
	ProgressDialogHelper loadingDialog ;
	
	private InputMethodManager inputMethodManager ; 
	
	// inserts the user into the local account list, or updates the existing entry
	static void saveAccount(ChangePwd activity, UserModel user) {
		AccountDao accountDao = new AccountDao(activity);
		AccountData account = accountDao.findById(user.getId());
		if (account == null) {
			AccountData newAccount = new AccountData();
			newAccount.setName(user.getName());
			newAccount.setAccount(user.getAccount());
			newAccount.setUserId(user.getId());
			newAccount.setHeadIcon(user.getHeadIcon());
			newAccount.setPassword(user.getPassword());
			newAccount.setUpdateTime(TimeUtils.getCurrentTime());
			accountDao.insert(newAccount);
		} else {
			account.setName(user.getName());
			account.setAccount(user.getAccount());
			account.setUserId(user.getId());
			account.setHeadIcon(user.getHeadIcon());
			account.setPassword(user.getPassword());
			account.setUpdateTime(TimeUtils.getCurrentTime());
			accountDao.update(account);
		}
	}
	
	static void requestChangePwd(ChangePwd activity, String inputPwd, String psd) {
		if (activity.loadingDialog == null) {
			activity.loadingDialog = new ProgressDialogHelper();
		}
		activity.loadingDialog.show(activity, "正在加载");
		CellInfoHelper cellInfo = new CellInfoHelper(activity);
		String url = "http://" + AppConfig.serverHost + AppConfig.serverPort + "/jkezapp/upuserinfo";
		StringBuilder params = new StringBuilder();
		params.append("id=").append(AppConfig.user.getId());
		params.append("&psd=").append(psd);
		params.append("&lac=").append(String.valueOf(cellInfo.getLac()));
		params.append("&cid=").append(String.valueOf(cellInfo.getCid()));
		String requestLog = "URL:" + url + "?" + params.toString();
		if (AppConfig.logEnabled) {
		}
		ResponseConfig responseConfig = new ResponseConfig();
		responseConfig.setDataKeys(new String[]{"data"});
		responseConfig.setStatusKey("success");
		ConnectUtils.request(url, params.toString(), responseConfig, new ChangePwdCallback(activity, inputPwd, psd));
	}
	
	static void savePassword(ChangePwd activity, String inputPwd, String psd) {
		SharedPreferences.Editor editor = activity.getSharedPreferences(PrefsConfig.PREFS_NAME, 0).edit();
		editor.putString(UserModel.KEY_INPUT_PWD, inputPwd);
		editor.putString(UserModel.KEY_PSD, psd);
		editor.commit();
		AppConfig.user.setInputPwd(inputPwd);
		AppConfig.user.setPsd(psd);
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
			if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {  
				inputMethodManager.hideSoftInputFromWindow(
						getCurrentFocus().getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS
					);
			}
		}
		return super.onTouchEvent(event);
	}
}
