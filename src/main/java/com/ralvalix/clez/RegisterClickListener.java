/*
 * Opens the registration screen from the login screen on click, starting Register and then
 * applying the enter transition so it animates in.
 */
package com.ralvalix.clez;

import android.view.View;

import com.ralvalix.utils.ActivityStarter;
import com.ralvalix.utils.ActivityTransitions;

final class RegisterClickListener implements View.OnClickListener {
    final Login login;

    RegisterClickListener(Login login)
    {
        this.login=login;
    }

    @Override
    public final void onClick(View view){
        ActivityStarter.startActivity(login,Register.class);
        ActivityTransitions.applyEnterTransition(login);
    }
}
