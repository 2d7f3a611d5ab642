/*
 * Opens SgNumberFragment's number editor for the tapped row, passing both the row's data and its
 * position.
 */
package com.ralvalix.health.warnset;

import android.view.View;
import android.widget.AdapterView;

final class NumberItemClickListener implements AdapterView.OnItemClickListener {
	final SgNumberFragment owner;

	NumberItemClickListener(SgNumberFragment out) {
		owner=out;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// The click position is used as an index into owner.items, so the list rows must follow
		// the order of that list.
		WarningSetListData data = (WarningSetListData) owner.items.get(position);
		owner.openNumberEditor(data, position);
	}
}
