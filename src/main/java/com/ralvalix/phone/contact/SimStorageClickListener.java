/*
 * Picks SIM storage: puts mode 2 under storeModeKey, returns it with result code 1 and closes the
 * picker. The caller shows the SIM label for any mode other than 1 and stores 2 as the type.
 */
package com.ralvalix.phone.contact;

import android.os.Bundle;
import android.view.View;

import com.ralvalix.utils.ActivityTransitions;

final class SimStorageClickListener implements View.OnClickListener {
    final AddContactStoreMode activity;

    SimStorageClickListener(AddContactStoreMode addcontactstoremode) {
        activity = addcontactstoremode;
    }

    @Override
    public final void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putInt(AddContactStoreMode.storeModeKey, 2);
        activity.setResult(1, activity.getIntent().putExtras(bundle));
        activity.finish();
        ActivityTransitions.applyScaleTransition(activity);
    }
}
