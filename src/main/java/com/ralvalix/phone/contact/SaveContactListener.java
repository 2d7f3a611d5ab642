/*
 * Save button of the add screen: checks the fields, then copies them into the contact and starts
 * the add request.
 */
package com.ralvalix.phone.contact;

import android.view.View;
import android.widget.Toast;

import com.ralvalix.utils.NetworkUtils;
import com.ralvalix.utils.ProgressDialogHelper;
import com.ralvalix.utils.StringUtils;

final class SaveContactListener
    implements android.view.View.OnClickListener {
    final AddContact activity;

    SaveContactListener(AddContact addcontact) {
        activity = addcontact;
    }

    @Override
    public final void onClick(View view) {
        activity.hideKeyboard();
        String name = activity.nameEdit.getText().toString();
        String number = activity.numberEdit.getText().toString();
        // Checks run in this order and stop at the first failure with a short toast: blank name,
        // blank number, a number shorter than 3 characters ("12" fails, "123" passes), then no
        // network connection.
        if (StringUtils.isBlank(name)) {
            Toast.makeText(activity, "\u59D3\u540D\u4E0D\u80FD\u4E3A\u7A7A", Toast.LENGTH_SHORT).show();
        } else if (StringUtils.isBlank(number)) {
            Toast.makeText(activity, "\u53F7\u7801\u4E0D\u80FD\u4E3A\u7A7A", Toast.LENGTH_SHORT).show();
        } else if (number.length() < 3) {
            Toast.makeText(activity, "\u8BF7\u8F93\u5165\u6709\u6548\u53F7\u7801", Toast.LENGTH_SHORT).show();
        } else if (!NetworkUtils.isNetworkConnected(activity)) {
            Toast.makeText(activity, "\u8BF7\u5148\u68C0\u6D4B\u7F51\u7EDC", Toast.LENGTH_SHORT).show();
        } else {
            // Text is stored as typed, without trimming. The dialog is created once and must be
            // showing before addContact runs, because AddResultCallback dismisses it.
            activity.contact.setName(name);
            activity.contact.setNumber(number);
            if (activity.progressDialog == null) {
                activity.progressDialog = new ProgressDialogHelper();
            }
            activity.progressDialog.showDialog(activity, "\u8BF7\u7A0D\u7B49");
            AddContact.addContact(activity);
        }
    }
}
