/*
 * Passes the tapped row of HealthWarningSet's warningItems, together with its position, to
 * openNumberSetting.
 */
package com.ralvalix.health.warnset;

import android.view.View;
import android.widget.AdapterView;

final class WarningItemClickListener implements AdapterView.OnItemClickListener {
	final HealthWarningSet owner;

	WarningItemClickListener(HealthWarningSet out) {
		owner=out;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		WarningSetListData data = (WarningSetListData) owner.warningItems.get(position);
		owner.openNumberSetting(data, position);
	}

}
