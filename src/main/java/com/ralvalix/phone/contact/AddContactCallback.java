/*
 * Handles the server reply to the contact download. On a "200" status it clears the local contact
 * table and refills it from the returned entries, giving each one a sort letter, then hands the
 * new list to the load listener. Any other status, a missing status or a transport error is
 * reported through onFailed instead.
 */
package com.ralvalix.phone.contact;

import com.ralvalix.config.AppConfig;
import com.ralvalix.data2.KeyValueList;
import com.ralvalix.database.ContactDao;
import com.ralvalix.model.TextListData;
import com.ralvalix.nozzle.NozzleCallback;
import com.ralvalix.utils.ConnectUtils;
import com.ralvalix.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

final class AddContactCallback implements NozzleCallback
{
	/**
	 * Supplies the context for ContactDao and the sort-letter logic applied to each downloaded
	 * entry.
	 */
	final ContactSync owner;
	private final ContactLoadListener listener;

	AddContactCallback(ContactSync owner, ContactLoadListener listener)
	{
		this.owner = owner;
		this.listener = listener;
	}

	@Override
	public final void onError()
	{

		if (AppConfig.logEnabled)
		{
		}
		if (listener != null)
		{
			listener
					.onFailed(ConnectUtils.CONNECTSTATE.CONNECT_ERROR);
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
				List contacts = new ArrayList();
				ContactDao dao = new ContactDao(
						owner.context);
				// The table is cleared before the inserts, so the local store ends up holding
				// exactly the downloaded set. Both steps sit between beginTransaction and
				// endTransaction.
				dao.beginTransaction();
				dao.deleteAll();
				for (int i = 0; i < entries.size(); i++)
				{
					ContactData data = new ContactData();
					KeyValueList list = (KeyValueList) entries
							.get(i);
					// These keys match the field names requested in ContactSync.downloadContacts;
					// the server's saveidx value is stored as the remark.
					data.setCtid(list.findValue("id"));
					data.setRemark(list
							.findValue("saveidx"));
					data.setName(list.findValue("name"));
					data.setNumber(list
							.findValue("number"));
					data.setType(StringUtils.toInt(list
							.findValue("type")));
					data.setSyncTime(list
							.findValue("SyncTime"));
					// Downloaded entries always start unselected.
					data.setSelected(false);
					data = owner.assignLetter(data);
					contacts.add(data);
					dao.assignLetter(data);
				}
				dao.endTransaction();
				if (listener != null)
				{
					listener.onLoaded(contacts);
				}
			}
			else
			{
				// Any status other than "200", not only 201, is reported as CONNECT_201.
				if (listener != null)
				{
					listener
							.onFailed(ConnectUtils.CONNECTSTATE.CONNECT_201);
				}
			}
		}
		else
		{
			if (listener != null)
			{
				listener
						.onFailed(ConnectUtils.CONNECTSTATE.CONNECT_ERROR);
			}
		}
	}
}
