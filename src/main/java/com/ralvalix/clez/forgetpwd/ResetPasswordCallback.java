/*
 * Translates the password reset request's outcome into a connection state: a request failure
 * reports CONNECT_ERROR, and the response texts "200", "601" and "602" report their matching
 * states.
 */
package com.ralvalix.clez.forgetpwd;

import com.ralvalix.config.AppConfig;
import com.ralvalix.model.TextListData;
import com.ralvalix.nozzle.NozzleCallback;
import com.ralvalix.utils.ConnectUtils;

final class ResetPasswordCallback implements NozzleCallback {
    private final ConnectStateListener listener;

    ResetPasswordCallback(ConnectStateListener listener)
    {
        this.listener = listener;
    }

    @Override
    public final void onError(){
        String tag = ForgetPwdApi.TAG;
        boolean logEnabled = AppConfig.logEnabled;
        // With a null listener, both errors and responses are dropped.
        if(listener!=null)
        {
            listener.onResult(ConnectUtils.CONNECTSTATE.CONNECT_ERROR);
        }
    }



    @Override
    public final void onResponse(TextListData data)
    {
        // Only those three texts are handled; any other status, e.g. "603", returns without
        // calling the listener, so the caller gets no result.
        String status = data.getText();
        if(status.equals("200"))
        {
            if(listener!=null)
            {
                listener.onResult(ConnectUtils.CONNECTSTATE.CONNECT_200);
            }
        }
        else if(status.equals("601"))
        {
            if(listener!=null)
            {
                listener.onResult(ConnectUtils.CONNECTSTATE.CONNECT_601);
            }
        }
        else if(status.equals("602"))
        {
            if(listener!=null)
            {
                listener.onResult(ConnectUtils.CONNECTSTATE.CONNECT_602);
            }
        }
    }
}
