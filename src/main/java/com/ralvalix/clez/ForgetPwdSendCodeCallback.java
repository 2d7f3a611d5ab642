/*
 * Receives the system timestamp needed to request a reset code: on success it sends the phone and
 * timestamp to ForgetPwdApi.sendResetCode with a ResetCodeResultListener, and on error it toasts
 * the message.
 */
package com.ralvalix.clez;

import android.widget.Toast;

import com.ralvalix.adapter.SystemTimeListener;
import com.ralvalix.clez.forgetpwd.ForgetPwdApi;

final class ForgetPwdSendCodeCallback implements SystemTimeListener {
    final ForgetPwd pwd;
    /**
     * Phone number captured at construction; this stored value is what gets sent once the
     * timestamp arrives.
     */
    private final String phone;

    ForgetPwdSendCodeCallback(ForgetPwd forgetPwd, String phone) {
        this.pwd = forgetPwd;
        this.phone = phone;
    }

    @Override
    public final void onSystemTime(String timestamp) {
        ForgetPwdApi.sendResetCode(this.phone, timestamp, new ResetCodeResultListener(
                this));
    }

    @Override
    public final void onError(String message) {
        Toast.makeText(this.pwd, message, Toast.LENGTH_SHORT).show();
    }
}
