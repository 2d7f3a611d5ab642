/*
 * Finishes a contact deletion for ContactFragment. On success it removes every selected contact
 * from the fragment's list and refreshes the adapter; on failure it shows a short toast. Either
 * way it dismisses the progress dialog held by the fragment's utils.
 */
package com.ralvalix.phone;

import android.widget.Toast;

import com.ralvalix.phone.contact.ContactActionListener;
import com.ralvalix.phone.contact.ContactData;

final class ContactDeleteCallback implements ContactActionListener {
    final ContactFragment fragment;

    ContactDeleteCallback(ContactFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSaved(ContactData carePerson) {
        this.fragment.contactList.removeAll(this.fragment.selectedList);
        this.fragment.adapter.setContacts(this.fragment.contactList);
        this.fragment.utils.dismissDialog();
    }

    @Override
    public void onFailed() {
        this.fragment.utils.dismissDialog();
        Toast.makeText(this.fragment.getActivity(), "删除失败", Toast.LENGTH_SHORT).show();
    }
}
