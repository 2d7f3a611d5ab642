/*
 * Send-code button on ForgetPwd: checks the phone input and the network, starts the shared
 * verifier, then asks ForgetPwd to request the code.
 */
package com.ralvalix.clez;

import android.view.View;
import android.widget.Toast;

import com.ralvalix.clez.register.VerifyCodeTimer;
import com.ralvalix.utils.NetworkUtils;

final class ForgetPwdSendCodeListener implements View.OnClickListener {
    final ForgetPwd pwd;

    ForgetPwdSendCodeListener(ForgetPwd forgetPwd) {
        this.pwd = forgetPwd;
    }

    @Override
    public final void onClick(View view) {
        String phone = this.pwd.accountInput.getText().toString().trim();
        // The input is trimmed first, so any all-space entry becomes empty and is refused; after
        // trimming, the single-space check cannot match.
        if (!" ".equals(phone) && !"".equals(phone)) {
            if (!NetworkUtils.isNetworkConnected(this.pwd)) {
                Toast.makeText(this.pwd, "请连接网络进行操作", Toast.LENGTH_SHORT).show();
            } else {
                // The verifier is built on the first send and reused. It must exist before
                // sendVerifyCode runs, because ResetCodeResultListener calls reset and cancel on
                // it.
                if (this.pwd.verifier == null)
                    this.pwd.verifier = new VerifyCodeTimer(
                            200000L, 1000L, this.pwd.submitButton);
                this.pwd.verifier.start();
                ForgetPwd.sendVerifyCode(this.pwd, phone);
            }
        } else {
            Toast.makeText(this.pwd, "请输入手机号码", Toast.LENGTH_SHORT).show();
        }
    }
}
