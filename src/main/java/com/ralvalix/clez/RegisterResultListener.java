/*
 * Handles the outcome of a registration request, and both callbacks dismiss the progress dialog
 * first. On CONNECT_200 it saves the phone and password as typed, then closes Register one second
 * later through RegisterFinishTask. Three error states get toasts, and other states show nothing.
 */
package com.ralvalix.clez;

import android.os.Handler;
import android.widget.Toast;

import com.ralvalix.clez.register.ResultListener;
import com.ralvalix.utils.ConnectUtils.CONNECTSTATE;

final class RegisterResultListener implements ResultListener {
    final Register register;

    RegisterResultListener(Register register) {
        this.register = register;
    }

    @Override
    public final void onFailure() {
        this.register.progressDialog.dismissDialog();
        Toast.makeText(this.register, "注册失败,请先检查网络", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onStateChanged(CONNECTSTATE connState) {
        this.register.progressDialog.dismissDialog();
        if (connState == CONNECTSTATE.CONNECT_200) {
            Toast.makeText(this.register, "注册成功", Toast.LENGTH_SHORT).show();
            // The password saved here is the raw field text, not the upper-cased MD5 value that
            // RegisterSubmitListener sends.
            this.register.saveAccount(
                    this.register.phoneEditText.getText().toString(),
                    this.register.passwordEditText.getText().toString());
            // Finishing waits 1000 ms on a Handler bound to the calling thread's Looper, so the
            // success toast appears while Register is still open.
            new Handler().postDelayed(
                    new RegisterFinishTask(this), 1000L);
        } else if (connState == CONNECTSTATE.CONNECT_601) {
            Toast.makeText(this.register, "验证码错误", Toast.LENGTH_SHORT).show();
        } else if (connState == CONNECTSTATE.CONNECT_602) {
            Toast.makeText(this.register, "验证码超时", Toast.LENGTH_SHORT).show();
        } else if (connState == CONNECTSTATE.CONNECT_600) {
            Toast.makeText(this.register, "注册失败", Toast.LENGTH_SHORT).show();
        }
    }
}
