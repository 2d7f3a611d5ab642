/*
 * Opens SgFragment's range dialog for the tapped row, looked up in owner.items by position.
 */
package com.ralvalix.health.warnset;

import android.view.View;
import android.widget.AdapterView;

final class SgItemClickListener implements AdapterView.OnItemClickListener {
	final SgFragment owner;

	SgItemClickListener(SgFragment out) {
		owner=out;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		WarningSetListData data = (WarningSetListData) owner.items.get(position);
		owner.showRangeDialog(data);
	}
}
