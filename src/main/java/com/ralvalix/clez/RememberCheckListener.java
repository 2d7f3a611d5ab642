/*
 * Saves the remember-password choice each time the checkbox changes, passing the new checked state
 * straight to the login screen.
 */
package com.ralvalix.clez;

import android.widget.CompoundButton;

final class RememberCheckListener implements CompoundButton.OnCheckedChangeListener {
    final Login login;

    RememberCheckListener(Login login)
    {
        this.login=login;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean flag)
    {
        this.login.saveRememberPassword(flag);
    }
}
