package com.ralvalix.health;

import android.view.View;
import android.widget.AdapterView;

import com.ralvalix.swipemenulistview.XListView;

final class BpTreadItemClickListener implements AdapterView.OnItemClickListener{
	
	final BpTread bpTread;
	BpTreadItemClickListener(BpTread t) {
		this.bpTread=t;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// List position is shifted down by one; the pull header (position 0) and the footer are skipped.
		if (!XListView.isItemPosition(parent, position)) {
			return;
		}
		BpTread.selectRecord(bpTread,position-1);
//		关联chartView
		bpTread.chartView.setSelectedIndex(position-1);
	}

}
