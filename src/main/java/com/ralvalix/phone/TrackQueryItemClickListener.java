/*
 * Each tap on a track list item flips menuOpened and the date text's clickability, toggles the
 * sliding menu, and sends the item position to TrackQueryHandler as message 2.
 */
package com.ralvalix.phone;

import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

final class TrackQueryItemClickListener implements AdapterView.OnItemClickListener {
	final TrackQuery query;

	@Override
	public final void onItemClick(AdapterView parent, View pos, int item, long id) {
		if (query.menuOpened) {
			query.menuOpened = false;
			query.dateText.setClickable(false);
		} else {
			query.menuOpened = true;
			query.dateText.setClickable(true);
		}

		query.slidingMenu.toggle();
		// The handler processes this message after onItemClick returns, not during the tap.
		Message msg = new Message();
		msg.what = 2;
		msg.obj = item;
		query.handler.sendMessage(msg);
	}
	TrackQueryItemClickListener(TrackQuery query) {
		this.query = query;
	}
}
