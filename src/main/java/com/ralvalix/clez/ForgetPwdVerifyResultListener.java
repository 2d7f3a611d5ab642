/*
 * Handles the server state after a reset request. onResult dismisses the progress dialog first.
 * CONNECT_200 shows the reset prompt and saves the reset for the phone in the account field, and
 * two error states get toasts.
 */
package com.ralvalix.clez;

import android.widget.Toast;

import com.ralvalix.clez.forgetpwd.ConnectStateListener;
import com.ralvalix.utils.ConnectUtils.CONNECTSTATE;

final class ForgetPwdVerifyResultListener implements ConnectStateListener {
    final ForgetPwd pwd;

    ForgetPwdVerifyResultListener(ForgetPwd forgetPwd) {
        this.pwd = forgetPwd;
    }

    @Override
    public final void onResult(CONNECTSTATE state) {
        this.pwd.progressDialog.dismissDialog();
        if (state == CONNECTSTATE.CONNECT_200) {
            ForgetPwd.showResetPrompt(this.pwd);
            // The phone is read from the field again here rather than captured at submit time, so
            // an edit made while waiting changes it.
            ForgetPwd.saveResetPassword(this.pwd, this.pwd.accountInput.getText().toString());
        } else if (state == CONNECTSTATE.CONNECT_601) {
            Toast.makeText(this.pwd, "验证码错误", Toast.LENGTH_SHORT).show();
        } else if (state == CONNECTSTATE.CONNECT_602) {
            Toast.makeText(this.pwd, "验证码超时", Toast.LENGTH_SHORT).show();
        }
    }
}
