/*
 * Filters the contact fragment's list as the user types. Every text change passes the field's full
 * current text to ContactFragment.filterContacts, while the before and after hooks do nothing.
 */
package com.ralvalix.phone;

import android.text.Editable;
import android.text.TextWatcher;

final class ContactSearchWatcher implements TextWatcher {
    final ContactFragment fragment;

    ContactSearchWatcher(ContactFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        ContactFragment.filterContacts(this.fragment, s.toString());
    }
}
