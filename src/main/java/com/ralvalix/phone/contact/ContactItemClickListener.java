/*
 * Toggles one row's selection on the delete screen and keeps DeleteContact's select-all state in
 * step. The row's selected flag and the selectedContacts list change together, and the adapter is
 * refreshed. Then the select-all label, icon, colour and allSelected flag are set from the counts.
 */
package com.ralvalix.phone.contact;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;

final class ContactItemClickListener
    implements android.widget.AdapterView.OnItemClickListener {
    final DeleteContact contact;

    ContactItemClickListener(DeleteContact deletecontact) {
        contact = deletecontact;
    }

    @Override
    public final void onItemClick(AdapterView adapterview, View view, int position, long id) {
        ContactData data = (ContactData) contact.contacts.get(position);
        if (!data.isSelected()) {
            data.setSelected(true);
            contact.selectedContacts.add(data);
        } else {
            data.setSelected(false);
            contact.selectedContacts.remove(data);
        }
        contact.adapter.setContacts(contact.contacts);
        // When every row is selected, the select-all control switches to its selected look. The
        // next check undoes this in every other case, including an empty selection.
        if (contact.contacts.size() == contact.selectedContacts.size()) {
            contact.selectAllText.setText("\u53D6\u6D88\u5168\u9009");
            contact.selectAllIcon.setImageResource(R.drawable.read_select);
            contact.selectAllText.setTextColor(Color.parseColor(contact.selectedColor));
            contact.allSelected = true;
        }
        if (contact.selectedContacts.size() != contact.contacts.size() || contact.selectedContacts.size() == 0) {
            contact.allSelected = false;
            contact.selectAllText.setText("\u5168\u9009");
            contact.selectAllIcon.setImageResource(R.drawable.read_unselect);
            contact.selectAllText.setTextColor(Color.parseColor(contact.normalColor));
        }
    }
}
