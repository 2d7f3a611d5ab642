/*
 * Reacts to the device-status query made before syncing. A result of 1 starts settings sync, and
 * also contact sync for devices outside the two AppInfo types. Any other result, or a failed
 * query, only shows a message on the sync screen.
 */
package com.ralvalix.leftmenu.usercenter;

import com.ralvalix.adapter.PlatInfoListener;
import com.ralvalix.config.AppConfig;
import com.ralvalix.config.AppInfo;

final class OneSynConnectCallback implements PlatInfoListener {
	final OneSyn oneSyn;

	OneSynConnectCallback(OneSyn syn) {
		oneSyn = syn;
	}

	@Override
	public final void onSuccess(int result) {
		if (1 == result) {
			if (AppInfo.deviceTypeOne != AppConfig.user.getDeviceType()
					&& AppInfo.deviceTypeTwo != AppConfig.user.getDeviceType()) {
				OneSyn.requestSetSync(oneSyn); // 设置同步
				OneSyn.requestSetAndContactSync(oneSyn); // 通讯录同步
			} else {
				OneSyn.requestSetSync(oneSyn);
			}
		} else {
			oneSyn.showResult("终端设备处于离线状态");
		}

	}

	@Override
	public final void onFailure() {
		oneSyn.showResult("网络连接错误,请检查网络");
	}

}
