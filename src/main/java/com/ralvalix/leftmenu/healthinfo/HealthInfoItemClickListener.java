package com.ralvalix.leftmenu.healthinfo;

import android.view.View;
import android.widget.AdapterView;

/**
 * Opens the detail screen with the whole list, so the reader can step between articles.
 */
final class HealthInfoItemClickListener implements AdapterView.OnItemClickListener{
	
	final HealthInfoActitivty activity;
	
	HealthInfoItemClickListener(final HealthInfoActitivty activity ) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView adapterView, View convertView,
			int position, long id) {

		// The click position is shifted by one before it indexes infoList: clicking position 1
		// opens item 0. The pull header and the load-more footer open nothing.
		if (position < 1 || position > this.activity.infoList.size()) return;
		HealthDetailInfo.start(this.activity, this.activity.infoList, position-1);
	}

}
