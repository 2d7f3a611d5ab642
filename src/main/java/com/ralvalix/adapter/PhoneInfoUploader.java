/*
 * Posts the phone's IMEI, IMSI, cell location (lac and cid) and client identifiers to the server
 * in one request. The answer is not handled.
 */
package com.ralvalix.adapter;

import android.content.Context;

import com.ralvalix.config.AppConfig;
import com.ralvalix.model.StringArrayData;
import com.ralvalix.utils.ConnectUtils;
import com.ralvalix.utils.TelephonyHelper;

/**
 * 启动时上传手机信息(IMEI, IMSI, 基站), 不关心结果
 */
public final class PhoneInfoUploader {

	public static void uploadPhoneInfo(Context context) {
		TelephonyHelper helper = new TelephonyHelper(context);
		// The port is appended directly after the domain, so AppConfig.serverPort has to carry its
		// own ":" separator when it is not empty.
		String url = "http://" + AppConfig.serverDomain + AppConfig.serverPort + "/jkezapp/uploadPhoneInfo";
		StringBuilder builder = new StringBuilder();
		// Each value is appended to the body as given, with no URL encoding.
		builder.append("imei=").append(helper.getDeviceId());
		builder.append("&imsi=").append(helper.getSubscriberId());
		builder.append("&cmid=").append(AppConfig.clientMachineId);
		builder.append("&csid=").append(AppConfig.clientSessionId);
		builder.append("&vs=").append(AppConfig.appVersion);
		builder.append("&lac=").append(helper.getLac());
		builder.append("&cid=").append(helper.getCid());
		StringArrayData data = new StringArrayData();
		data.setLabel("success");
		// No callback is given, so this method learns nothing of the outcome.
		ConnectUtils.postAsync(url, builder.toString(), data, null);
	}
}
