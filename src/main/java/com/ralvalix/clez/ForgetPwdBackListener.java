/*
 * Back-button click handler that finishes the ForgetPwd screen it was built with, then plays the
 * exit transition on it.
 */
package com.ralvalix.clez;

import android.view.View;

import com.ralvalix.utils.ActivityTransitions;

final class ForgetPwdBackListener implements View.OnClickListener {
    final ForgetPwd pwd;

    ForgetPwdBackListener(ForgetPwd forgetPwd) {
        this.pwd = forgetPwd;
    }

    @Override
    public final void onClick(View view) {
        this.pwd.finish();
        ActivityTransitions.applyExitTransition(this.pwd);
    }
}
