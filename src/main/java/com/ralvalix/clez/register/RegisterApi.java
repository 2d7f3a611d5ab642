/*
 * Builds form-encoded POST bodies for the verification-code and register endpoints and sends them
 * through ConnectUtils.postAsync. Both URLs use AppConfig's domain and port, and both bodies carry
 * AppConfig's client machine and session ids. The caller's ResultListener is wrapped in a callback
 * that turns the reply text into a CONNECTSTATE.
 */
package com.ralvalix.clez.register;

import android.content.Context;

import com.ralvalix.config.AppConfig;
import com.ralvalix.model.StringArrayData;
import com.ralvalix.utils.ConnectUtils;
import com.ralvalix.utils.TelephonyHelper;

public final class RegisterApi {

    static String TAG = "RegisterAdapter";

    public static void requestVerifyCode(String mobile, String type,
	    ResultListener resultListener) {

	String urlStr = "http://" + AppConfig.serverDomain + AppConfig.serverPort
		+ "/jkezapp/verifyCode";
	StringBuilder postData = new StringBuilder();
	postData.append("mo=" + mobile);
	postData.append("&cmid=" + AppConfig.clientMachineId);
	postData.append("&csid=" + AppConfig.clientSessionId);
	postData.append("&t=" + type);
	// Sign.sign joins type before mobile, so swapping the arguments gives a different p.
	postData.append("&p=" + Sign.sign(type, mobile));

	StringArrayData dummyResult = new StringArrayData();
	dummyResult.setLabel("success");
	// Replies to this request go to RegisterCallback, which maps 200, 601 to 604, 610 and 611.
	ConnectUtils.postAsync(urlStr, postData.toString(), dummyResult,
		new RegisterCallback(resultListener));
    }

    public static void register(Context context, String mobile,
	    String password, String verifyCode, ResultListener resultListener) {

	// TelephonyHelper needs a Context to read the device id, which is why only register takes one.
	TelephonyHelper helper = new TelephonyHelper(context);

	String urlStr = "http://" + AppConfig.serverDomain + AppConfig.serverPort
		+ "/jkezapp/register";
	StringBuilder postData = new StringBuilder();

	postData.append("mo=" + mobile);
	postData.append("&psd=" + password);
	postData.append("&cmid=" + AppConfig.clientMachineId);
	postData.append("&csid=" + AppConfig.clientSessionId);
	postData.append("&imsi=" + mobile);
	postData.append("&imei=" + helper.getDeviceId());
	postData.append("&vs=" + AppConfig.appVersion);
	postData.append("&code=" + verifyCode);
	StringArrayData dummyResult = new StringArrayData();
	dummyResult.setLabel("success");
	// Replies to register go to VerifyCodeCallback, which maps only 200 and 600 to 602; any other
	// reply text reaches no listener.
	ConnectUtils.postAsync(urlStr, postData.toString(), dummyResult,
		new VerifyCodeCallback(resultListener));
    }
}
