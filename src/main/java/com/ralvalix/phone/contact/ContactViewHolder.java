/*
 * Caches the icon, name and number views of one list row built by ContactCardAdapter.
 */
package com.ralvalix.phone.contact;

import android.widget.ImageView;
import android.widget.TextView;

final class ContactViewHolder {
	final ContactCardAdapter adapter;
	ImageView icon;

	TextView nameView, numberView;

	ContactViewHolder(ContactCardAdapter contactcardadapter) {
		adapter = contactcardadapter;
	}
}
