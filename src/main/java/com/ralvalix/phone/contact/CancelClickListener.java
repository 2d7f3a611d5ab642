/*
 * Back button of the add screen: hides the keyboard, then closes the screen without calling
 * setResult, so no contact is returned.
 */
package com.ralvalix.phone.contact;

import android.view.View;

import com.ralvalix.utils.ActivityTransitions;

final class CancelClickListener implements android.view.View.OnClickListener {
    final AddContact activity;

    CancelClickListener(AddContact addcontact) {
        activity = addcontact;
    }

    @Override
    public final void onClick(View view) {
        activity.hideKeyboard();
        activity.finish();
        ActivityTransitions.applyExitTransition(activity);
    }
}
