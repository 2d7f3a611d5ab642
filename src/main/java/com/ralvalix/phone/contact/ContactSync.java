/*
 * Sends contact list requests to the server and prepares contact data. downloadContacts and
 * deleteContacts build form bodies keyed by the current user id and post them asynchronously; the
 * matching callback class then finishes the work in the local database. assignLetter gives each
 * contact the sort letter that the list adapters group by.
 */
package com.ralvalix.phone.contact;

import android.annotation.SuppressLint;
import android.content.Context;

import com.ralvalix.config.AppConfig;
import com.ralvalix.model.StringArrayData;
import com.ralvalix.utils.ConnectUtils;
import com.ralvalix.utils.PinyinConverter;

import java.util.List;

public final class ContactSync
{
	Context context;
	/**
	 * Set only by the two-argument constructor; assignLetter relies on it.
	 */
	private PinyinConverter connector;

	public ContactSync(Context context)
	{
		this.context = context;
	}

	public ContactSync(Context context,
			PinyinConverter connector)
	{
		this.context = context;
		this.connector = connector;
	}

	/**
	 * 获取某个联系人的首字母，首字符为拼音，否则为#
	 */
	@SuppressLint("DefaultLocale")
	public final ContactData assignLetter(ContactData data)
	{
		// A missing name is replaced with a placeholder so the conversion below has text to work
		// on.
		if (null == data.getName())
		{
			data.setName("无名字");
		}
		String letter = connector
				.toPinyin(data.getName())
				.substring(0, 1).toUpperCase();
		// Example: a pinyin result starting with "zh" gives "Z", while one starting with a digit
		// or a symbol falls to "#".
		if (letter.matches("[A-Z]"))
		{
			data.setSortKey(letter.toUpperCase());
		}
		else
		{
			data.setSortKey("#");
		}
		return data;
	}

	public final void downloadContacts(
			ContactLoadListener listener)
	{
		// 如果需要参数的话，添加params
		String url = "http://"
				+ AppConfig.serverDomain
				+ AppConfig.serverPort
				+ "/jkezapp/downphonebook";
		StringBuilder contentBuilder = new StringBuilder();
		contentBuilder.append("id=").append(
				AppConfig.user.getUserId());
		contentBuilder.append("&type=").append(0);
		contentBuilder.append("&idx=").append(0);
		contentBuilder.append("&num=").append(800);
		String getUrl = "URL:"
				+ url
				+ "?"
				+ contentBuilder.toString();
		if (AppConfig.logEnabled)
		{
		}
		StringArrayData data = new StringArrayData();
		// These field names are the keys that AddContactCallback reads back from each entry.
		data.setItems(new String[] { "item" });
		data.setNames(new String[] { "id", "type",
				"saveidx", "name", "number",
				"SyncTime" });
		data.setLabel("success");
		ConnectUtils.postAsync(url, contentBuilder
						.toString(), data,
				new AddContactCallback(this,
						listener));
	}

	/**
	 * 同步删除联系人
	 */
	public final void deleteContacts(
			List contacts,
			ContactActionListener listener)
	{
		// 如果需要参数的话，添加params
		String url = "http://"
				+ AppConfig.serverDomain
				+ AppConfig.serverPort
				+ "/jkezapp/deletephonebook";
		StringBuilder contentBuilder = new StringBuilder();
		contentBuilder.append("id=").append(
				AppConfig.user.getUserId());
		StringBuilder ctidBuilder = new StringBuilder();
		// Ctids are joined with "-": ids 5, 9 and 12 give "5-9-12", and a single contact gives
		// just its id.
		if (1 == contacts.size())
		{
			ctidBuilder
					.append(((ContactData) contacts.get(0))
							.getCtid());
		}
		else
		{
			for (int i = 0; i < contacts.size(); i++)
			{
				ctidBuilder
						.append(((ContactData) contacts
								.get(i)).getCtid());
				if (i != contacts.size() - 1)
				{
					ctidBuilder.append("-");
				}
			}
		}
		contentBuilder.append("&ctid=").append(
				ctidBuilder.toString());
		String getUrl = "URL:"
				+ url
				+ "?"
				+ contentBuilder.toString();
		if (AppConfig.logEnabled)
		{
		}
		StringArrayData data = new StringArrayData();
		data.setLabel("success");
		ConnectUtils.postAsync(url, contentBuilder
						.toString(), data,
				new DeleteContactsCallback(this,
						contacts, listener));
	}
}
