/*
 * Row events from the adapter: a tap on delete, with its position, and a swipe row opening.
 */
package com.ralvalix.phone.onedail;

public abstract interface OneDailListener {
	public abstract void onDelete(int position);

	public abstract void onSwipeOpened();
}
