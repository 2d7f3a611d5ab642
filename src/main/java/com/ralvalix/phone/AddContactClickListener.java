/*
 * Opens the AddContact screen from the contact fragment when the view is clicked. It uses request
 * code 1 so the result comes back to that fragment, then applies the enter transition to the
 * fragment's activity.
 */
package com.ralvalix.phone;

import android.content.Intent;
import android.view.View;

import com.ralvalix.phone.contact.AddContact;
import com.ralvalix.utils.ActivityTransitions;

final class AddContactClickListener implements View.OnClickListener {
    final ContactFragment fragment;

    AddContactClickListener(ContactFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.startActivityForResult(new Intent(this.fragment.getActivity(), AddContact.class), 1);
        ActivityTransitions.applyEnterTransition(this.fragment.getActivity());
    }
}
