package com.ralvalix.health;

import android.view.View;
import android.widget.AdapterView;

final class BpTreadItemClickListener implements AdapterView.OnItemClickListener{
	
	final BpTread bpTread;
	BpTreadItemClickListener(BpTread t) {
		this.bpTread=t;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// List position is shifted down by one, so position 0 reaches both calls as -1.
		BpTread.selectRecord(bpTread,position-1);
//		关联chartView
		bpTread.chartView.setSelectedIndex(position-1);
	}

}
