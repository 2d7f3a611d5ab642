/*
 * Completes a contact bind request. When the server answers "200", it copies the server-side ctid
 * and sync time from the first returned entry into the contact, stores it through ContactDao and
 * reports it as saved. Any other status, a null status or a transport error calls onFailed.
 */
package com.ralvalix.phone.contact;

import com.ralvalix.config.AppConfig;
import com.ralvalix.data2.KeyValueList;
import com.ralvalix.database.ContactDao;
import com.ralvalix.model.TextListData;
import com.ralvalix.nozzle.NozzleCallback;

import java.util.List;

final class BindContactCallback implements
		NozzleCallback
{
	final ContactSync owner;
	private final ContactData contact;
	private final ContactActionListener callback;

	BindContactCallback(ContactSync owner,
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
				// A 200 reply is expected to carry at least one entry; only the first is read.
				KeyValueList list = (KeyValueList) entries
						.get(0);
				contact.setCtid(list.findValue("ctid"));
				contact.setSyncTime(list
						.findValue("SyncTime"));
				ContactDao dao = new ContactDao(
						owner.context);
				dao.assignLetter(contact);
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
