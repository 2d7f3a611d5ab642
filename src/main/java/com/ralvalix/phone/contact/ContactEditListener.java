/*
 * Reacts to the outcome of saving an edited contact. Both paths dismiss the progress dialog that
 * SaveClickListener opened; failure shows a toast, while success copies the new sync time back and
 * closes the screen with the contact.
 */
package com.ralvalix.phone.contact;

import android.widget.Toast;

final class ContactEditListener implements
		ContactActionListener
{

	final ContactInfo activity;

	ContactEditListener(ContactInfo activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onFailed()
	{
		activity.progressDialog.dismissDialog();
		Toast.makeText(activity, "修改失败",
				Toast.LENGTH_SHORT).show();
	}

	@Override
	public final void onSaved(ContactData contact)
	{
		activity.progressDialog.dismissDialog();
		activity.contact.setSyncTime(contact
				.getSyncTime());
		ContactInfo.finishWithContact(activity);
	}
}
