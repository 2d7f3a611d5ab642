/*
 * Completes a server-side deletion. On a "200" reply, each contact that was sent is removed from
 * the local database by its ctid, and the listener's onSaved receives null. Other statuses, a null
 * status or a transport error call onFailed.
 */
package com.ralvalix.phone.contact;

import com.ralvalix.config.AppConfig;
import com.ralvalix.database.ContactDao;
import com.ralvalix.model.TextListData;
import com.ralvalix.nozzle.NozzleCallback;

import java.util.List;

final class DeleteContactsCallback implements
		NozzleCallback
{
	final ContactSync owner;
	private final List contacts;
	private final ContactActionListener callback;

	DeleteContactsCallback(ContactSync owner,
			List contacts,
			ContactActionListener callback)
	{
		this.owner = owner;
		this.contacts = contacts;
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
		String text = result.getText();
		if (null != text)
		{
			if (text.equals("200"))
			{
				// Local rows are removed only after the server confirms, so a failed request
				// leaves the local list unchanged.
				for (Object element : contacts)
				{
					ContactData data = (ContactData) element;
					ContactDao dao = new ContactDao(
							owner.context);
					dao.deleteByDataId(data.getCtid());
				}
				if (callback != null)
				{
					callback.onSaved(null);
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
