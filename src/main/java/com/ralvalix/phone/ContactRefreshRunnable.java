/*
 * When run, it re-syncs the contact fragment's contacts by calling ContactFragment.syncContacts.
 */
package com.ralvalix.phone;

final class ContactRefreshRunnable implements Runnable {
    final ContactFragment fragment;

    ContactRefreshRunnable(ContactFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        ContactFragment.syncContacts(this.fragment);
    }
}
