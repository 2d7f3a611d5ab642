/*
 * Passes the date and time picked in the dialog that NetworkCheckClickListener opens on to
 * CholThread.loadMonth.
 */
package com.ralvalix.health;

final class DateSelectedCallback implements ResultCallback {
	final NetworkCheckClickListener clickListener;

	DateSelectedCallback(NetworkCheckClickListener clicklistener) {
		this.clickListener = clicklistener;
	}

	@Override
	public final void onValuesPicked(String date, String time) {
		clickListener.thread.loadMonth(date, time);
	}
}
