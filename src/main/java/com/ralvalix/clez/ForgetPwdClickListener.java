/*
 * Opens the password reset screen from the login screen on click, starting ForgetPwd and then
 * applying the enter transition so the new screen animates in.
 */
package com.ralvalix.clez;

import android.view.View;

import com.ralvalix.utils.ActivityStarter;
import com.ralvalix.utils.ActivityTransitions;

final class ForgetPwdClickListener implements View.OnClickListener {
    final Login login;

    ForgetPwdClickListener(Login login)
    {
        this.login=login;
    }

    @Override
    public final void onClick(View view){
        ActivityStarter.startActivity(login,ForgetPwd.class);
        ActivityTransitions.applyEnterTransition(login);
    }
}
