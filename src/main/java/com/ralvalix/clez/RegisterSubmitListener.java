/*
 * Submit button on Register: checks phone, password, verification code, then network, and toasts
 * the first problem found. If all checks pass, it calls Register.register with the hashed
 * password.
 */
package com.ralvalix.clez;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.Toast;

import com.ralvalix.utils.Md5Utils;
import com.ralvalix.utils.NetworkUtils;

final class RegisterSubmitListener implements View.OnClickListener {
    final Register register;

    RegisterSubmitListener(Register register) {
        this.register = register;
    }

    @Override
    @SuppressLint("DefaultLocale")
    public final void onClick(View view) {
        String phone = this.register.phoneEditText.getText().toString().trim();
        String password = this.register.passwordEditText.getText().toString();
        String verifyCode = this.register.confirmEditText.getText().toString();
        // Only the phone is trimmed. The password and code are refused only when empty or exactly
        // one space, so a password of two or more spaces passes.
        if (" ".equals(phone) || "".equals(phone)) {
            Toast.makeText(this.register, "请输入手机号码", Toast.LENGTH_SHORT).show();
        } else if (" ".equals(password) || "".equals(password)) {
            Toast.makeText(this.register, "请输入密码", Toast.LENGTH_SHORT).show();
        } else if (" ".equals(verifyCode) || "".equals(verifyCode)) {
            Toast.makeText(this.register, "请输入验证码", Toast.LENGTH_SHORT).show();
        } else if (!NetworkUtils.isNetworkConnected(this.register)) {
            Toast.makeText(this.register, "请连接网络进行操作", Toast.LENGTH_SHORT).show();
        } else {
            // The DefaultLocale suppression covers this locale-free toUpperCase; register receives
            // the hashed form and never the typed password.
            String finalPassword = Md5Utils.md5(password).toUpperCase();
            this.register.register(phone, finalPassword, verifyCode);
        }
    }
}
