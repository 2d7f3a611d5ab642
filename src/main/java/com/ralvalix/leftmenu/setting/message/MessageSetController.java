/*
 * Sends the two message-setting requests for the current user. loadSettings fetches all three
 * switches, and MessageSetLoadCallback stores them. saveMessageSet sends one changed switch, and
 * MessageSetSaveCallback stores it when the server confirms. Both methods return at once, and
 * results arrive asynchronously.
 */
package com.ralvalix.leftmenu.setting.message;

import android.content.Context;

import com.ralvalix.config.AppConfig;
import com.ralvalix.model.StringArrayData;
import com.ralvalix.utils.ConnectUtils;
import com.ralvalix.utils.NetworkUtils;

/**
 * MessageSet的控制器。
 */
public final class MessageSetController {
	public MessageSetController(Context context) {
		this.context = context;
	}

	/**
	 * Does nothing when there is no user id or no network connection; the earlier switch values
	 * then stay as they are.
	 */
	public final void loadSettings() {
		// 检查参数
		if (AppConfig.user.getUserId() == null)
			return;

		// 判断有无联网
		if (!NetworkUtils.isNetworkConnected(context)) {
			return;
		}

		// 生成URL和参数
		String url = "http://" + AppConfig.serverDomain + AppConfig.serverPort
				+ "/jkezapp/findMessageSet";
		StringBuilder params = new StringBuilder();
		params.append("userid=" + AppConfig.user.getUserId());

		// 发起Post请求
		StringArrayData data = new StringArrayData();
		// These three names are the keys MessageSetLoadCallback later looks up in the reply.
		data.setItems(new String[] { "message" });
		data.setNames(new String[] { "sosmessagesw", "warnmessagesw",
				"sysmessagesw" });
		data.setLabel("success");
		ConnectUtils.postAsync(url, params.toString(), data,
				new MessageSetLoadCallback(this));
	}

	public final void saveMessageSet(final int value, final MessageSetListData.MESSAGE_SET_T type,
			final MessageSetListener callback) {
		// 生成URL和参数
		String url = "http://" + AppConfig.serverDomain + AppConfig.serverPort
				+ "/jkezapp/saveMessageSet";
		StringBuilder params = new StringBuilder();
		params.append("userid=" + AppConfig.user.getUserId());
		// Exactly one switch is sent. Any type other than SOS or warning, null included, is sent
		// as sysmessagesw.
		if (MessageSetListData.MESSAGE_SET_T.SOS_MES_SET == type)
			params.append("&sosmessagesw=" + value);
		else if (MessageSetListData.MESSAGE_SET_T.WARN_MES_SET == type)
			params.append("&warnmessagesw=" + value);
		else
			params.append("&sysmessagesw=" + value);

		// 发起Post请求
		StringArrayData data = new StringArrayData();
		data.setLabel("success");
		ConnectUtils.postAsync(url, params.toString(), data,
				new MessageSetSaveCallback(this, type, value, callback));
	}

	Context context;

}
