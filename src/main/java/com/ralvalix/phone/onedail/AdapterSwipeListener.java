/*
 * Records each swipe row that opens in the adapter's openLayout field, where closeMenu() later
 * finds it, and then tells the adapter's item listener if one is set.
 */
package com.ralvalix.phone.onedail;

import com.ralvalix.swipemenulistview.SwipeCallback;
import com.ralvalix.swipemenulistview.SwipeLayout;

final class AdapterSwipeListener extends SwipeCallback {
	final OneDailAdapter adapter;

	AdapterSwipeListener(OneDailAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onOpen(SwipeLayout layout) {
		this.adapter.openLayout = layout;
		if (this.adapter.itemListener != null)
			this.adapter.itemListener.onSwipeOpened();
	}

}
