/*
 * Turns the server's reply to a profile update into UpdateListener calls. A reply text of 200 or
 * 600 becomes the matching connect state, while a network error or a null text becomes onFailure.
 */
package com.ralvalix.leftmenu.usercenter.userinfo;

import com.ralvalix.config.AppConfig;
import com.ralvalix.model.TextListData;
import com.ralvalix.nozzle.NozzleCallback;
import com.ralvalix.utils.ConnectUtils;

final class UpdateCallback implements NozzleCallback {
	final UserInfoSaver saver;
	private final UpdateListener listener;

	UpdateCallback(UserInfoSaver saver, UpdateListener listener) {
		this.saver = saver;
		this.listener = listener;
	}
	@Override
	public final void onError() {
		boolean logEnabled = AppConfig.logEnabled;
		// The listener may be null, so each call to it is guarded.
		if (listener != null)
			listener.onFailure();
	}

	@Override
	public final void onResponse(TextListData data) {
		String result = data.getText();
		// Any other non-null text, for example 500, calls neither listener method.
		if (result != null) {
			if (result.equals("200")) {
				if (listener != null)
					listener.onResult(ConnectUtils.CONNECTSTATE.CONNECT_200);
			} else if (result.equals("600")) {
				if (listener != null)
					listener.onResult(ConnectUtils.CONNECTSTATE.CONNECT_600);
			}
		} else {
			if (listener != null)
				listener.onFailure();
		}
	}
}
