/*
 * Applies a contact download result to the fragment reached through the runnable. A loaded list
 * replaces the fragment's contacts, is sorted with its comparator and is then pushed to the
 * adapter.
 */
package com.ralvalix.phone;

import com.ralvalix.utils.ConnectUtils.CONNECTSTATE;

import java.util.Collections;
import java.util.List;

import com.ralvalix.phone.contact.ContactLoadListener;

final class ContactLoadCallback implements ContactLoadListener {
    final ContactLoadRunnable task;

    ContactLoadCallback(ContactLoadRunnable task) {
        this.task = task;
    }

    @Override
    public void onLoaded(List list) {
        // Removing the list from itself empties it, so the new result replaces the old contacts
        // rather than being appended to them.
        this.task.fragment.contactList.removeAll(this.task.fragment.contactList);
        this.task.fragment.contactList.addAll(list);
        Collections.sort(this.task.fragment.contactList, this.task.fragment.comparator);
        this.task.fragment.adapter.setContacts(this.task.fragment.contactList);
    }

    @Override
    public void onFailed(CONNECTSTATE connectState) {
        // Only the CONNECT_201 state clears the shown contacts; any other failure keeps the
        // current list on screen.
        if (CONNECTSTATE.CONNECT_201 == connectState) {
            this.task.fragment.contactList.removeAll(this.task.fragment.contactList);
            this.task.fragment.adapter.setContacts(this.task.fragment.contactList);
        }
    }
}
