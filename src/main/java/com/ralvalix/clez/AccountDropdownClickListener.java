/*
 * Toggles the account dropdown on the login screen. When the window has focus, a click swaps the
 * arrow image and opens the account popup; otherwise it dismisses the popup.
 */
package com.ralvalix.clez;

import android.view.View;

final class AccountDropdownClickListener implements View.OnClickListener {
    final Login login;

    AccountDropdownClickListener(Login login)
    {
        this.login=login;
    }

    @Override
    public final void onClick(View view){
        if (this.login.hasWindowFocus())
        {
            this.login.dropdownArrow.setImageResource(0x7f02012a);
            this.login.showAccountPopup();
            return;
        } else
        {
            this.login.dismissPopup();
            return;
        }
    }
}
