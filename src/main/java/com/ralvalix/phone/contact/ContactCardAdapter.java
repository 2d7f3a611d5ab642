/*
 * Shows contacts as selectable rows in a plain ListView, each with a check icon, a name and a
 * number. Rows are inflated once and reused through a ContactViewHolder kept in the view's tag, so
 * getView only refills the icon and text for the current position.
 */
package com.ralvalix.phone.contact;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public final class ContactCardAdapter extends
		BaseAdapter
{
	private List contacts;
	private Context context;

	public ContactCardAdapter(Context context,
			List contacts)
	{
		this.context = context;
		this.contacts = contacts;
	}

	/**
	 * Replaces the list reference rather than copying it, so later changes to newContacts show up
	 * on the next refresh.
	 */
	public final void setContacts(
			List newContacts)
	{
		this.contacts = newContacts;
		notifyDataSetChanged();
	}

	@Override
	public final int getCount()
	{
		return contacts.size();
	}

	@Override
	public final Object getItem(int position)
	{
		return contacts.get(position);
	}

	@Override
	public final long getItemId(int position)
	{
		// Ids are just positions, so they shift when the list changes.
		return position;
	}

	@Override
	@SuppressLint("InflateParams")
	public final View getView(int position,
			View convertView, ViewGroup parent)
	{
		ContactViewHolder viewHolder;
		// A null convertView means no recycled row is available, so the views are looked up once
		// and cached in the tag.
		if (convertView == null)
		{
			viewHolder = new ContactViewHolder(this);
			LayoutInflater layoutInflater = LayoutInflater
					.from(context);
			convertView = layoutInflater.inflate(
					R.layout.listitem_contact, null);

			viewHolder.icon = (ImageView) convertView
					.findViewById(R.id.img_contact_select_icon);
			viewHolder.nameView = (TextView) convertView
					.findViewById(R.id.text_item_contact_name);
			viewHolder.numberView = (TextView) convertView
					.findViewById(R.id.text_item_contact_number);
			convertView.setTag(viewHolder);
		}
		else
		{
			viewHolder = (ContactViewHolder) convertView
					.getTag();
		}

		ContactData contact = (ContactData) contacts
				.get(position);

		// The icon is set in both branches because a recycled row keeps whatever image the
		// previous contact left on it.
		if (contact.isSelected())
		{
			viewHolder.icon
					.setImageResource(R.drawable.button_check_pressed);
		}
		else
		{
			viewHolder.icon
					.setImageResource(R.drawable.button_check);
		}

		viewHolder.nameView.setText(contact
				.getName());
		viewHolder.numberView.setText(contact
				.getNumber());
		return convertView;
	}

	@Override
	public final boolean isEnabled(int position)
	{
		return super.isEnabled(position);
	}

}
