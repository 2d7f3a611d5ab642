/*
 * Shows a short failure toast on the settings screen when saving a switch fails with an error or
 * with CONNECT_600. CONNECT_200 shows nothing.
 */
package com.ralvalix.leftmenu.setting.message;

import android.widget.Toast;

import com.ralvalix.utils.ConnectUtils.CONNECTSTATE;

final class MessageSetToastCallback implements MessageSetListener {

	MessageSetToastCallback(MessageSet outer) {
		this.outer = outer;
	}

	@Override
	public final void onError() {
		Toast.makeText(outer, "修改失败", Toast.LENGTH_SHORT).show();
	}

	@Override
	public final void onStateChanged(CONNECTSTATE state) {
		if (CONNECTSTATE.CONNECT_600 == state)
			Toast.makeText(outer, "修改失败", Toast.LENGTH_SHORT).show();
	}

	final MessageSet outer;

}
