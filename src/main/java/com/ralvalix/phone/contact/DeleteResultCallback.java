/*
 * Handles the reply to DeleteContact.deleteSelected. On failure it dismisses the dialog and shows
 * a toast. On success it removes every selected contact from the shown list, refreshes the list
 * and resets the select-all label.
 */
package com.ralvalix.phone.contact;

import android.widget.Toast;

final class DeleteResultCallback implements ContactActionListener {
    final DeleteContact contact;

	DeleteResultCallback(DeleteContact deletecontact) {
        contact = deletecontact;
    }

    @Override
    public final void onFailed() {
        contact.progressDialog.dismissDialog();
        Toast.makeText(contact, "\u5220\u9664\u5931\u8D25", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onSaved(ContactData abookData) {
        // The smaller list is what later makes finishWithResult return it to the caller.
        contact.contacts.removeAll(contact.selectedContacts);
        contact.adapter.setContacts(contact.contacts);
        contact.selectAllText.setText("\u5168\u9009");
        contact.progressDialog.dismissDialog();
    }
}
