/*
 * Sends the two password reset requests as asynchronous POSTs to the configured server.
 * sendResetCode posts the phone number, the client machine and session IDs, the timestamp, and a
 * signature over the timestamp and number. resetPassword posts the number with the received code.
 * Each call passes a response holder labelled success and a callback that maps the returned status
 * to a state.
 */
package com.ralvalix.clez.forgetpwd;

import com.ralvalix.clez.register.Sign;
import com.ralvalix.config.AppConfig;
import com.ralvalix.model.StringArrayData;
import com.ralvalix.utils.ConnectUtils;

public final class ForgetPwdApi {
    static String TAG = "ForgetPwdAdapter";

    public static void sendResetCode(String phoneNumber, String timestamp, ConnectStateListener listener)
    {
        // Domain and port are joined with nothing between them, so serverPort must include any
        // separating colon.
        String url = "http://"+AppConfig.serverDomain+AppConfig.serverPort+"/jkezapp/resetPassCode";
        // The signature in p is computed from the same timestamp sent in t, so both come from one
        // argument.
        String params = (new StringBuilder("mo=")).append(phoneNumber).append("&cmid=").append
                (AppConfig.clientMachineId)
                .append("&csid=").append(AppConfig.clientSessionId).append("&t=").append(timestamp)
                .append("&p=").append(Sign.sign(timestamp, phoneNumber)).toString();
        String tag = TAG;
        String logMsg = (new StringBuilder("URL:")).append(url).append("?").append(params).toString();
        boolean logEnabled = AppConfig.logEnabled;

        StringArrayData data = new StringArrayData();
        data.setLabel("success");
        ConnectUtils.postAsync(url,
                params,
                data,
                new ResetCodeCallback(listener));
    }

    public static void resetPassword(String phoneNumber, String resetCode, ConnectStateListener listener)
    {
        String url = (new StringBuilder("http://")).append(AppConfig.serverDomain).append(AppConfig
                .serverPort).append("/jkezapp/resetPass").toString();
        String params = (new StringBuilder("mo=")).append(phoneNumber).append("&code=").append
                (resetCode).toString();
        String tag = TAG;
        String logMsg = (new StringBuilder("URL:")).append(url).append("?").append(params).toString();
        boolean logEnabled = AppConfig.logEnabled;
        StringArrayData data = new StringArrayData();
        data.setLabel("success");
        ConnectUtils.postAsync
                (url,
                        params,
                        data,
                        new ResetPasswordCallback(listener));
    }
}
