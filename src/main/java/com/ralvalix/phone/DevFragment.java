/*
 * Hosts one child fragment in frame_content and picks it from the device type of AppConfig.user: a
 * call screen, a watch screen, or the phone screen for any other type. onResume compares the tab
 * recorded in currentTab with the current device type and swaps the child when they no longer
 * match.
 */
package com.ralvalix.phone;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralvalix.config.AppConfig;
import com.ralvalix.config.AppInfo;
import com.ralvalix.urgent.MainCallFragment;
import com.ralvalix.view.BaseFragment;
import com.ralvalix.watch.MainWatchFragment;
import com.umeng.analytics.MobclickAgent;

public class DevFragment extends BaseFragment {
	private PhoneFragment phoneFragment;
	private MainWatchFragment watchFragment;
	private MainCallFragment callFragment;
	private int currentTab;

	@Override
	protected final void lazyLoad() {
	}

	private void showTab(int type) {
		FragmentManager fragmentManager = getChildFragmentManager();
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		// Every call creates a new fragment and replaces the current child. Any type other than
		// CALL or WATCH shows PhoneFragment.
		if (type == AppInfo.TYPE_CALL) {
			callFragment = new MainCallFragment();
			transaction.replace(R.id.frame_content, callFragment);
		} else if (type == AppInfo.TYPE_WATCH) {
			watchFragment = new MainWatchFragment();
			transaction.replace(R.id.frame_content, watchFragment);
		} else {
			phoneFragment = new PhoneFragment();
			transaction.replace(R.id.frame_content, phoneFragment);
		}
		// commit() schedules the transaction; it is not applied synchronously.
		transaction.commit();
		// Records the type passed in. onCreateView passes only CALL, WATCH or PHONE, so the
		// branches in onResume cover every recorded value.
		currentTab = type;
	}

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_dev_tab, container, false);
		if (AppConfig.user.getDeviceType() == AppInfo.TYPE_WATCH) {
			showTab(AppInfo.TYPE_WATCH);
		} else if (AppConfig.user.getDeviceType() == AppInfo.TYPE_CALL) {
			showTab(AppInfo.TYPE_CALL);
		} else {
			showTab(AppInfo.TYPE_PHONE);
		}
		return view;
	}

	

	@Override
	public void onPause() {
		super.onPause();
		if (AppConfig.analyticsEnabled) {
			MobclickAgent.onPageEnd("DevFragment");
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (AppConfig.analyticsEnabled) {
			MobclickAgent.onPageStart("DevFragment");
		}
		
		// Example: if the watch tab is shown and the user's device type is now CALL, the call tab
		// is shown. If the type is still WATCH, nothing changes. Any other type falls back to the
		// phone tab. The first onResume after onCreateView finds a match and swaps nothing.
		if (currentTab == AppInfo.TYPE_WATCH) {
			if(AppInfo.TYPE_CALL==AppConfig.user.getDeviceType()){
				showTab(AppInfo.TYPE_CALL);
			}else if(AppInfo.TYPE_WATCH!=AppConfig.user.getDeviceType()){
				showTab(AppInfo.TYPE_PHONE);
			}
		}else if(currentTab==AppInfo.TYPE_CALL){
			if(AppInfo.TYPE_CALL!=AppConfig.user.getDeviceType()){
				if(AppInfo.TYPE_WATCH==AppConfig.user.getDeviceType()){
					showTab(AppInfo.TYPE_WATCH);
				}else{
					showTab(AppInfo.TYPE_PHONE);
				}
			}
		}else if(currentTab==AppInfo.TYPE_PHONE){
			// From the phone tab, only CALL or WATCH cause a switch; other types keep the phone
			// tab.
			if(AppInfo.TYPE_CALL==AppConfig.user.getDeviceType()){
				showTab(AppInfo.TYPE_CALL);
			}else if(AppInfo.TYPE_WATCH==AppConfig.user.getDeviceType()){
				showTab(AppInfo.TYPE_WATCH);
			}
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	

}
