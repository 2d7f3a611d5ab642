/*
 * Builds a form-encoded login body from the user name, password, client ids, app version, login
 * type and the phone's location area code and cell id, then posts it asynchronously to the login
 * endpoint. The StringArrayData describes the expected reply: a "userinfo" item with the listed
 * field names under the label "success". LoginCallback then handles that reply and reports to the
 * listener.
 */
package com.ralvalix.adapter;

import android.content.Context;

import com.ralvalix.config.AppConfig;
import com.ralvalix.model.StringArrayData;
import com.ralvalix.utils.ConnectUtils;
import com.ralvalix.utils.TelephonyHelper;

/**
 * 登录适配器，负责构建登录请求、发起网络连接并处理登录响应。
 */
public final class LoginAdapter {
	
	static String logTag = "LoginAdapter";
	
	public static void login(Context context, String userName, String password, LoginListener listener) {
		TelephonyHelper phoneService = new TelephonyHelper(context);
		
		String uri = "http://" + AppConfig.serverDomain + AppConfig.serverPort +  "/mobileapp/login";
		
		StringBuilder builder = new StringBuilder();
		builder.append("mo=").append(userName);
		builder.append("&psd=").append(password);
		builder.append("&cmid=").append(AppConfig.clientMachineId);
		builder.append("&csid=").append(AppConfig.clientSessionId);
		builder.append("&vs=").append(AppConfig.appVersion);
		builder.append("&loginType=").append(AppConfig.loginType);
		builder.append("&lac=").append(phoneService.getLocationAreaCode());
		builder.append("&cid=").append(phoneService.getCellId());
		
		StringArrayData stringArrayData = new StringArrayData();

		stringArrayData.setItems(new String[] { "userinfo" });
		String[] names = new String[] { "id", "mo", "psd", "name", "mailbox", "tel",
				"sex", "height","age", "headNewImg", "blood", "birthday", "address",
				"liveaddress", "devtype", "idCard"};
		stringArrayData.setNames(names);
		stringArrayData.setLabel("success");
		ConnectUtils.postAsync(uri, builder.toString(), stringArrayData, new LoginCallback(listener, context));
	}

}
