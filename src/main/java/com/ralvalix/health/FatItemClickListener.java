package com.ralvalix.health;

import android.view.View;
import android.widget.AdapterView;

import com.ralvalix.swipemenulistview.XListView;

final class FatItemClickListener implements AdapterView.OnItemClickListener {
	final FatTread thread;

	FatItemClickListener(FatTread thread) {
		this.thread = thread;
	}

	@SuppressWarnings("rawtypes")
	@Override
	public final void onItemClick(AdapterView paramAdapterView, View paramView, int paramInt, long paramLong) {
		// List position 1 is chart index 0. The row highlight and chart selection use the same
		// index.
		if (!XListView.isItemPosition(paramAdapterView, paramInt)) {
			return;
		}
		FatTread.selectItem(this.thread, paramInt - 1);
		this.thread.indexThreadView.setSelectedIndex(paramInt - 1);
	}
}
