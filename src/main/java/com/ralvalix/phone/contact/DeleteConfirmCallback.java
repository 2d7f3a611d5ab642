/*
 * Runs when the user confirms the delete prompt. It creates the progress dialog on first use,
 * shows it, then starts the delete; cancelling does nothing. The dialog must exist before
 * deleteSelected, because DeleteResultCallback dismisses it.
 */
package com.ralvalix.phone.contact;

import com.ralvalix.nozzle.NozzleStateListener;
import com.ralvalix.utils.ProgressDialogHelper;

final class DeleteConfirmCallback implements NozzleStateListener {

    final DeleteContact contact;

    DeleteConfirmCallback(DeleteContact deletecontact) {
        contact = deletecontact;
    }

    @Override
    public final void onConfirm() {
        if (contact.progressDialog == null) {
            contact.progressDialog = new ProgressDialogHelper();
        }    
        contact.progressDialog.showDialog(contact, "\u6B63\u5728\u5220\u9664");
        DeleteContact.deleteSelected(contact);
    }

    @Override
    public final void onCancel() {
    }

}
