/*
 * Storage label tap on the add screen: opens AddContactStoreMode, whose choice comes back to
 * AddContact.onActivityResult.
 */
package com.ralvalix.phone.contact;

import android.view.View;

final class StoreModeClickListener implements View.OnClickListener {
    final AddContact activity;

    StoreModeClickListener(AddContact addcontact) {
        activity = addcontact;
    }

    @Override
    public final void onClick(View view) {
        AddContactStoreMode.start(activity, 1);
    }
}
