/*
 * Maps a tapped ECG row to a selection on the page, skipping positions that XListView does not
 * report as items.
 */
package com.ralvalix.health;

import android.view.View;
import android.widget.AdapterView;

import com.ralvalix.swipemenulistview.XListView;

final class EcgItemClickListener implements AdapterView.OnItemClickListener {
	final EcgThread thread;

	EcgItemClickListener(EcgThread thread) {
		this.thread = thread;
	}

	@SuppressWarnings("rawtypes")
	@Override
	public final void onItemClick(AdapterView paramAdapterView, View paramView, int paramInt, long paramLong) {
		if (!XListView.isItemPosition(paramAdapterView, paramInt)) {
			return;
		}
		// The position is shifted by one, so list position 1 selects index 0.
		this.thread.selectItem(paramInt - 1);
	}
}
