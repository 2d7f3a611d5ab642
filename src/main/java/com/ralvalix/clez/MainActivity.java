/*
 * Launch activity that obtains READ_PHONE_STATE on API 23 and later before initialising the app,
 * then routes to the guide pages or the main menu. initApp runs right away when permission is
 * already granted or the API is older; otherwise it runs from onRequestPermissionsResult. It
 * replaces the global AppConfig models, restores settings and login info, attempts auto-login, and
 * posts a data load and an update check on handlers.
 */
package com.ralvalix.clez;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

import com.ralvalix.adapter.LoginInfoAdapter;
import com.ralvalix.adapter.ServiceStarter;
import com.ralvalix.config.AppConfig;
import com.ralvalix.leftmenu.setting.message.MessageSwitches;
import com.ralvalix.model.UserProfile;
import com.ralvalix.model.WarningSetModel;
import com.ralvalix.utils.ActivityStarter;
import com.ralvalix.utils.ActivityTransitions;
import com.ralvalix.utils.NetworkUtils;
import com.umeng.analytics.MobclickAgent;

public class MainActivity extends Activity {

	private void initApp() {
		// DataLoadTask is posted only when a network connection exists; it runs on the main thread
		// 10 ms later.
		if (NetworkUtils.isNetworkConnected(this)) {
			new Handler().postDelayed(new DataLoadTask(this), 10);
		}
		// The globals are replaced with fresh objects before restoreSettings and loadLoginInfo
		// run, so those calls must stay after this point.
		AppConfig.user = new UserProfile();
		AppConfig.warningSetModel = new WarningSetModel();
		AppConfig.messageModel = new MessageSwitches();

		(new ServiceStarter()).restoreSettings(this);
		LoginInfoAdapter loginInfo = new LoginInfoAdapter(this);
		loginInfo.loadLoginInfo();
		loginInfo.autoLogin();

		// The update check is posted 20 ms later, after the data load's 10 ms delay.
		new Handler().postDelayed(new CheckUpdateTask(this), 20);

		// The guide flag (UserProfile.IDENTIFICATION_KEY, set by MainMenu) is read after login state
		// is restored. 0 opens the ViewPager screen at once; any other value opens the main menu
		// after 500 ms.
		if ("0".equals(AppConfig.user.getIdentification())) {
			ActivityStarter.startActivity(this, ViewPager.class);
			finish();
			ActivityTransitions.applyEnterTransition(MainActivity.this);
		} else {
			new Handler().postDelayed(new GoToMainMenuTask(this), 500);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_main);

		if (AppConfig.analyticsEnabled) {
			MobclickAgent.setDebugMode(false);
			MobclickAgent.openActivityDurationTrack(false);
			MobclickAgent.setScenarioType(this,
					MobclickAgent.EScenarioType.E_UM_NORMAL);
		}

		try {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				int i = checkSelfPermission(Manifest.permission.READ_PHONE_STATE);
				if (i != PackageManager.PERMISSION_GRANTED) {
					if (shouldShowRequestPermissionRationale(Manifest.permission.READ_PHONE_STATE)) {
					}
					// Request code 11; the answer arrives in onRequestPermissionsResult.
					requestPermissions(
							new String[] { Manifest.permission.READ_PHONE_STATE },
							11);
				} else {
					initApp();
				}
			} else {
				initApp();
			}
		} catch (Exception ex) {
			if (AppConfig.logEnabled) {
			}
			this.finish();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (AppConfig.analyticsEnabled) {
			MobclickAgent.onPageEnd("MainActivity");
			MobclickAgent.onPause(this);
		}
	}

	@Override
	@TargetApi(Build.VERSION_CODES.M)
	public void onRequestPermissionsResult(int requestCode,String permissions[], int[] grantResults)
	{
			// initApp runs whatever the request code and grant results are, so startup continues
			// even when the permission is refused.
			initApp();

	}

	@Override
	protected void onResume() {
		super.onResume();
		if (AppConfig.analyticsEnabled) {
			MobclickAgent.onPageStart("MainActivity");
			MobclickAgent.onResume(this);
		}
	}
}
