/*
 * Completes an edit of an existing contact. On a "200" reply it takes the new sync time from the
 * first entry, writes the contact to the local database with ContactDao.update and reports it as
 * saved. Other statuses, a null status or a transport error call onFailed.
 */
package com.ralvalix.phone.contact;

import com.ralvalix.config.AppConfig;
import com.ralvalix.data2.KeyValueList;
import com.ralvalix.database.ContactDao;
import com.ralvalix.model.TextListData;
import com.ralvalix.nozzle.NozzleCallback;

import java.util.List;

final class UpdateContactCallback implements
		NozzleCallback
{
	final ContactSync owner;
	private final ContactData contact;
	private final ContactActionListener callback;

	UpdateContactCallback(ContactSync owner,
			ContactData contact,
			ContactActionListener callback)
	{
		this.owner = owner;
		this.contact = contact;
		this.callback = callback;
	}

	@Override
	public final void onError()
	{
		if (AppConfig.logEnabled)
		{
		}
		if (callback != null)
		{
			callback.onFailed();
		}
	}

	@Override
	public final void onResponse(TextListData result)
	{
		List entries = result.getEntries();
		String text = result.getText();
		if (null != text)
		{
			if (text.equals("200"))
			{
				// Only SyncTime is read back; the name and number already set on the contact are
				// what gets stored.
				KeyValueList list = (KeyValueList) entries
						.get(0);
				contact.setSyncTime(list
						.findValue("SyncTime"));
				ContactDao dao = new ContactDao(
						owner.context);
				dao.update(contact);
				if (callback != null)
				{
					callback.onSaved(contact);
				}
			}
			else
			{
				if (callback != null)
				{
					callback.onFailed();
				}
			}
		}
		else
		{
			if (callback != null)
			{
				callback.onFailed();
			}
		}
	}
}
