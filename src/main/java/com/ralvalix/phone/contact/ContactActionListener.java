/*
 * Result callback for single-contact writes and for deletions; DeleteContactsCallback passes null
 * to onSaved.
 */
package com.ralvalix.phone.contact;

public interface ContactActionListener
{
	public void onSaved(ContactData contact);

	public void onFailed();
}
