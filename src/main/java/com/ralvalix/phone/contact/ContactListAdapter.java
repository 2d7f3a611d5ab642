/*
 * Feeds a swipe-to-delete contact list by splitting the work in two. newView inflates a row,
 * caches its views in a ContactViewHolder2 and attaches one SwipeOpenListener; bindView fills the
 * row for a given position. The swipe listener records the open row in openLayout so that
 * closeOpenItem can close it, and the delete button forwards the row's position to the
 * SwipeActionListener. A row also shows a letter header when it is the first contact with that
 * sort letter.
 */
package com.ralvalix.phone.contact;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvalix.config.AppConfig;
import com.ralvalix.swipemenulistview.SwipeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 联系人列表适配器。
 * 
 */
public final class ContactListAdapter extends
		com.ralvalix.swipemenulistview.BaseSwipeListAdapter
{
	private List contacts;
	private List headerLetters;
	private Context context;
	/**
	 * Most recently opened row, set by SwipeOpenListener; it stays null until a row has been
	 * opened.
	 */
	SwipeLayout openLayout;
	/**
	 * Receives swipe-open and delete events. It may be null, which both listeners check.
	 */
	SwipeActionListener listener;

	public ContactListAdapter(Context context,
			List contacts)
	{
		headerLetters = new ArrayList();
		this.context = context;
		this.contacts = contacts;
	}

	@Override
	@SuppressLint("InflateParams")
	public final View newView(int position)
	{
		String string = "postion: " + position;
		if (AppConfig.logEnabled)
		{
		}
		LayoutInflater inflater = LayoutInflater
				.from(context);
		View view = inflater.inflate(
				R.layout.listitem_slide_contact,
				null);

		ContactViewHolder2 viewHolder = new ContactViewHolder2();
		viewHolder.titleView = (TextView) view
				.findViewById(R.id.text_header);
		// 姓名
		viewHolder.nameView = (TextView) view
				.findViewById(R.id.text_item_contact_name);
		// 电话
		viewHolder.numberView = (TextView) view
				.findViewById(R.id.text_item_contact_number);
		viewHolder.letterView = (TextView) view
				.findViewById(R.id.text_item_contact_letter);
		viewHolder.swipeLayout = (SwipeLayout) view
				.findViewById(R.id.swipe_slide_contact);
		viewHolder.deleteButton = (LinearLayout) view
				.findViewById(R.id.delete_contact);
		view.setTag(viewHolder);
		// Added once per inflated row, since newView is not run again when the row is reused.
		viewHolder.swipeLayout
				.addSwipeListener(new SwipeOpenListener(
						this));
		return view;
	}

	/**
	 * 关闭已经打开的滑出项
	 */
	public final void closeOpenItem()
	{
		openLayout.close();
	}

	/**
	 * 联系人卡片的绑定显示。
	 */
	@Override
	public final void bindView(int position, View view)
	{
		ContactViewHolder2 viewHolder = (ContactViewHolder2) view
				.getTag();
		// Rebuilt on every bind because a reused row now stands for a different position.
		viewHolder.deleteButton
				.setOnClickListener(new DeleteClickListener(
						this, position,
						viewHolder.swipeLayout));
		ContactData contact = (ContactData) contacts
				.get(position);

		String fi = ((ContactData) contacts
				.get(position)).getSortKey();
		// 当前联系人是否是该首字母的第
		// 一个联系人
		if (position == positionOfLetter(fi
				.charAt(0)))
		{
			// 如果是，则显示首字母
			viewHolder.letterView
					.setVisibility(View.VISIBLE);
			viewHolder.letterView.setText(contact
					.getSortKey());
			headerLetters.add(contact
					.getSortKey());
		}
		else
		{
			// 如果不是，则隐藏
			viewHolder.letterView
					.setVisibility(View.GONE);
		}
		viewHolder.nameView.setText(contact
				.getName());
		viewHolder.numberView.setText(contact
				.getNumber());
	}

	public final void setListener(
			SwipeActionListener listener)
	{
		this.listener = listener;
	}

	/**
	 * 根据新集合，刷新数据视图
	 */
	public final void setContacts(
			List newContacts)
	{
		this.contacts = newContacts;
		notifyDataSetChanged();
	}

	/**
	 * 获取首字母为letter的位置数
	 */
	@SuppressLint("DefaultLocale")
	public final int positionOfLetter(int letter)
	{
		// Linear scan from the top. It returns -1 when no key starts with the letter, and -1 never
		// equals a valid position.
		for (int i = 0; i < getCount(); i++)
		{
			if (((ContactData) contacts.get(i))
					.getSortKey()
					.toUpperCase()
					.charAt(0) == letter)
			{
				return i;
			}
		}
		return -1;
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
		return position;
	}

}
