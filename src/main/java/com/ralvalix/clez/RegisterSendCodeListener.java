/*
 * Send-code button on Register: checks the phone and the network, starts the shared registerTask,
 * then calls Register.checkPhone.
 */
package com.ralvalix.clez;

import android.view.View;
import android.widget.Toast;

import com.ralvalix.utils.NetworkUtils;
import com.ralvalix.clez.register.VerifyCodeTimer;

final class RegisterSendCodeListener implements View.OnClickListener {
    final Register register;

    RegisterSendCodeListener(Register register) {
        this.register = register;
    }

    @Override
    public final void onClick(View view) {
        String phone = register.phoneEditText.getText().toString();
        // The phone is not trimmed, so only an empty string or a single space is refused; two
        // spaces go through.
        if (!" ".equals(phone) && !"".equals(phone)) {
            if (!NetworkUtils.isNetworkConnected(register)) {
                Toast.makeText(register, "请连接网络进行操作",
                        Toast.LENGTH_SHORT).show();
            } else {
                // Created on the first tap and reused. SendCodeResultListener dereferences
                // registerTask directly, so it must be set before checkPhone runs.
                if (register.registerTask == null)
                    register.registerTask = new VerifyCodeTimer(
                            200000L, 1000L, register.registerButton);
                register.registerTask.start();
                register.checkPhone(phone);
            }
        } else {
            Toast.makeText(register, "请输入手机号码",
                    Toast.LENGTH_SHORT).show();
        }
    }
}
