package com.ralvalix.leftmenu.usercenter;

import com.ralvalix.adapter.PlatInfoListener;
import com.ralvalix.config.AppConfig;
import com.ralvalix.app.AppConstants;

final class OneSynConnectCallback implements PlatInfoListener {
	final OneSyn oneSyn;

	OneSynConnectCallback(OneSyn syn) {
		oneSyn = syn;
	}

	@Override
	public final void onResult(int result) {
		if (1 == result) {
			if (AppConstants.contactOnlyType != AppConfig.user.getUserType()
					&& AppConstants.contactOnlyTypeAlt != AppConfig.user.getUserType()) {
				oneSyn.startSyncContact(); // 联系人开始同步
				oneSyn.startSyncSms(); // 短信同步
			} else {
				oneSyn.startSyncContact();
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
