/*
 * Back arrow of the delete screen. finishWithResult returns the remaining list only if something
 * was deleted.
 */
package com.ralvalix.phone.contact;

import android.view.View;

final class DeleteBackListener implements android.view.View.OnClickListener {
    final DeleteContact contact;

    DeleteBackListener(DeleteContact deletecontact) {
        contact = deletecontact;
    }

    @Override
    public final void onClick(View view) {
        contact.finishWithResult();
    }
}
