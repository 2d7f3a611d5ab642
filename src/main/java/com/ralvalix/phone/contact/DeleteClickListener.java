/*
 * Handles the delete button of a swipe row. It reports the row's bound position to the adapter's
 * listener, if one is set, then closes the row.
 */
package com.ralvalix.phone.contact;

import android.view.View;

import com.ralvalix.swipemenulistview.SwipeLayout;

final class DeleteClickListener implements
		View.OnClickListener
{
	final ContactListAdapter owner;
	/**
	 * Position at bind time; bindView creates a new listener on each bind, so this stays current.
	 */
	private int position;
	private SwipeLayout layout;

	public DeleteClickListener(
			ContactListAdapter owner, int position,
			SwipeLayout layout)
	{
		this.owner = owner;
		this.position = position;
		this.layout = layout;
	}

	@Override
	public final void onClick(View view)
	{
		if (owner.listener != null)
		{
			owner.listener.onDeleteItem(position);
		}
		layout.close();
	}
}
