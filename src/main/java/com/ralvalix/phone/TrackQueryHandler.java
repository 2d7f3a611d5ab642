/*
 * Runs TrackQuery's playback and selection steps on the Looper of the thread that built it.
 * Message 0 resets playback and draws the track. Message 1 stops playback, restores the play icon
 * and hides the moving marker. Message 2 centres the map on a tapped list item.
 */
package com.ralvalix.phone;

import android.os.Handler;
import android.os.Message;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;

final class TrackQueryHandler extends Handler {
	final TrackQuery query;

	@Override
	public final void handleMessage(Message message) {
		super.handleMessage(message);
		switch (message.what) {
		case 0:
			TrackQuery.resetPlayState(query);
			TrackQuery.drawTrack(query);
			break;
		case 1:
			query.playState = 0;
			query.playButton.setImageResource(R.drawable.play_bg_notpress);
			query.currentMarker.setVisible(false);
			break;
		case 2:
			// The list index is reversed against points: pos equals points.size() minus the index.
			// With 5 points, item 0 gives 5 and item 4 gives 1.
			int pos = query.points.size() - 1 - (Integer) message.obj + 1;
			if (query.latLngs.size() != 0) {
				query.aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
						(LatLng) query.latLngs.get(pos), 13));
			}
			// This step returns straight away instead of breaking out of the switch.
			query.selectPoint(pos);
			return;
		default:
			return;
		}
	}

	TrackQueryHandler(TrackQuery query) {
		super();
		this.query = query;
	}
}
