/*
 * Opens AddContactStoreMode from the contact screen, passing 1 as its second argument.
 */
package com.ralvalix.phone.contact;

import android.view.View;

final class StoreModeClickListener2 implements
		View.OnClickListener
{

	final ContactInfo activity;

	StoreModeClickListener2(ContactInfo activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View view)
	{
		AddContactStoreMode.start(activity, 1);
	}
}
