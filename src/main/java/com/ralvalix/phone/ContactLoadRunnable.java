/*
 * Starts a contact download when run, giving the fragment's contact manager a callback that writes
 * into this runnable's fragment.
 */
package com.ralvalix.phone;

final class ContactLoadRunnable implements Runnable {
    final ContactFragment fragment;

    ContactLoadRunnable(ContactFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        this.fragment.contactManager.downloadContacts(new ContactLoadCallback(this));
    }
}
