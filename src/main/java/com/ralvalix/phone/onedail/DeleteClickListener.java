/*
 * Handles a tap on a row's delete area by reporting the row position to the adapter's item
 * listener, then closing that row's swipe menu.
 */
package com.ralvalix.phone.onedail;

import android.view.View;

import com.ralvalix.swipemenulistview.SwipeLayout;

final class DeleteClickListener implements View.OnClickListener {
	final OneDailAdapter adapter;
	private int position;
	private SwipeLayout swipeLayout;

	public DeleteClickListener(OneDailAdapter adapter,
			int position, SwipeLayout swipeLayout) {
		this.adapter = adapter;
		// The position is fixed when bindView runs. bindView makes a new listener on every bind,
		// so a reused row view reports its current position.
		this.position = position;
		this.swipeLayout = swipeLayout;
	}

	@Override
	public final void onClick(View view) {
		if (this.adapter.itemListener != null)
			this.adapter.itemListener.onDelete(this.position);
		this.swipeLayout.close();
	}
}
