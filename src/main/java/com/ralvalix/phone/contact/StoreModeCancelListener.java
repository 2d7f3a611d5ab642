/*
 * Closes the storage picker without setting a result, so the caller's onActivityResult gets null
 * data and keeps the current type.
 */
package com.ralvalix.phone.contact;

import android.view.View;

import com.ralvalix.utils.ActivityTransitions;

final class StoreModeCancelListener
    implements android.view.View.OnClickListener {
    final AddContactStoreMode activity;

    StoreModeCancelListener(AddContactStoreMode addcontactstoremode) {
        activity = addcontactstoremode;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
        ActivityTransitions.applyScaleTransition(activity);
    }
}
