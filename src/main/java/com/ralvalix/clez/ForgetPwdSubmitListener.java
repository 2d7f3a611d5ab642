/*
 * Submit button on ForgetPwd: checks phone, verification code and network in that order and toasts
 * the first failure. It calls ForgetPwd.resetPassword only when all three checks pass.
 */
package com.ralvalix.clez;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.Toast;

import com.ralvalix.utils.NetworkUtils;

final class ForgetPwdSubmitListener implements View.OnClickListener {
    final ForgetPwd pwd;

    ForgetPwdSubmitListener(ForgetPwd forgetPwd) {
        this.pwd = forgetPwd;
    }

    @Override
    @SuppressLint("DefaultLocale")
    public final void onClick(View view) {
        String phone = this.pwd.accountInput.getText().toString();
        String verifyCode = this.pwd.passwordInput.getText().toString();
        // Neither field is trimmed, so only an empty value or exactly one space is refused; a
        // value of two spaces passes through.
        if (" ".equals(phone) || "".equals(phone)) {
            Toast.makeText(this.pwd, "请输入手机号码", Toast.LENGTH_SHORT).show();
        } else if (" ".equals(verifyCode) || "".equals(verifyCode)) {
            Toast.makeText(this.pwd, "请输入验证码", Toast.LENGTH_SHORT).show();
        } else if (!NetworkUtils.isNetworkConnected(this.pwd)) {
            Toast.makeText(this.pwd, "请连接网络进行操作", Toast.LENGTH_SHORT).show();
        } else {
            ForgetPwd.resetPassword(this.pwd, phone, verifyCode);
        }
    }
}
