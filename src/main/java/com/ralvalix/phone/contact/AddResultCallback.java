/*
 * Receives the outcome of AddContact.addContact. On failure it dismisses the dialog and shows a
 * short toast. On success it copies the server's ctid and sync time onto the contact and returns
 * the contact to the caller.
 */
package com.ralvalix.phone.contact;

import android.widget.Toast;

final class AddResultCallback implements ContactActionListener {
    final AddContact activity;

    AddResultCallback(AddContact addcontact) {
        activity = addcontact;
    }

    @Override
    public final void onFailed() {
        activity.progressDialog.dismissDialog();
        Toast.makeText(activity, "\u65B0\u589E\u5931\u8D25", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onSaved(ContactData abookData) {
        activity.contact.setCtid(abookData.getCtid());
        activity.contact.setSyncTime(abookData.getSyncTime());
        AddContact.finishWithContact(activity);
        activity.progressDialog.dismissDialog();
    }
}
