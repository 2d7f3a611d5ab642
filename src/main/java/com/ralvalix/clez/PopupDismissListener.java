/*
 * Resets the login screen's dropdown arrow image whenever the watched popup is dismissed, pairing
 * with the swap made on opening.
 */
package com.ralvalix.clez;

import android.widget.PopupWindow;

final class PopupDismissListener implements PopupWindow.OnDismissListener {
    final Login login;

    PopupDismissListener(Login login)
    {
        this.login=login;
    }

    @Override
    public final void onDismiss(){
        this.login.dropdownArrow.setImageResource(0x7f020129);
    }
}
