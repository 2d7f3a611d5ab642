/*
 * Turns the platform-info reply into one PlatInfoListener call. On success the listener gets the
 * first entry's online field as an int. A failed request or any other reply calls onFailure.
 */
package com.ralvalix.adapter;

import com.ralvalix.data2.KeyValueList;
import com.ralvalix.model.TextListData;
import com.ralvalix.nozzle.NozzleCallback;
import com.ralvalix.utils.StringUtils;

/**
 * 终端状态查询回调
 */
final class PlatInfoCallback implements NozzleCallback {

	private final PlatInfoListener listener;

	PlatInfoCallback(PlatInfoListener listener) {
		this.listener = listener;
	}

	@Override
	public void onError() {
		listener.onFailure();
	}

	@Override
	public void onResponse(TextListData result) {
		// Only the text "200" with at least one entry counts as success. The empty check protects
		// the get(0) below.
		if ("200".equals(result.getText()) && !result.getEntries().isEmpty()) {
			KeyValueList plat = (KeyValueList) result.getEntries().get(0);
			// StringUtils.toInt turns the online text into the int the listener reads, where 1
			// means online.
			listener.onSuccess(StringUtils.toInt(plat.findValue("online")));
		} else {
			listener.onFailure();
		}
	}
}
