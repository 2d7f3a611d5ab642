/*
 * Second step of requesting a registration code: once the system timestamp arrives, it calls
 * RegisterApi.requestVerifyCode with the stored phone and a SendCodeResultListener. A timestamp
 * error only toasts its message.
 */
package com.ralvalix.clez;

import android.widget.Toast;

import com.ralvalix.adapter.SystemTimeListener;
import com.ralvalix.clez.register.RegisterApi;

final class RegisterSendCodeCallback implements SystemTimeListener {
    private final String phone;
    /**
     * Read by SendCodeResultListener to show toasts and to reach Register's registerTask.
     */
    final Register register;

    RegisterSendCodeCallback(Register register, String phone) {
        this.register = register;
        this.phone = phone;
    }

    @Override
    public final void onSystemTime(final String timestamp) {
        RegisterApi.requestVerifyCode(this.phone, timestamp,
                new SendCodeResultListener(this));
    }

    @Override
    public final void onError(final String message) {
        Toast.makeText(register, message, Toast.LENGTH_SHORT)
                .show();
    }
}
