/*
 * Handles a tap on the LocFragment interval list: it marks the tapped row as the only selected
 * row, redraws the list, and saves the matching track interval through the fragment.
 */
package com.ralvalix.leftmenu.posset;

import android.view.View;
import android.widget.AdapterView;

import com.ralvalix.config.AppConfig;
import com.ralvalix.health.warnset.WarningSetListData;
import com.ralvalix.health.warnset.WARNINGSETTYPE;

final class ItemClickListener implements AdapterView.OnItemClickListener {
	final LocFragment fragment;

	ItemClickListener(final LocFragment frag) {
		fragment = frag;
	}

	@Override
	public final void onItemClick(final AdapterView<?> parent, final View view,
			final int position, final long id) {
		String message = "click  position:" + position;
		boolean debug = AppConfig.logEnabled;

		// Every row's flag is rewritten, so when position lies inside the list exactly one row
		// ends with flag 1.
		for (int i = 0; i < fragment.warningItems.size(); i++) {

			WarningSetListData warnnigdata = (WarningSetListData) fragment.warningItems
					.get(i);
			if (i == position) {
				warnnigdata.setFlag(1);
			} else {
				warnnigdata.setFlag(0);
			}
		}
		fragment.adapter.notifyDataSetChanged();
		String value = "";
		// Position maps to minutes in the row order built by LocFragment.onCreateView: 0 gives
		// "10", 1 gives "30", and any other position gives "60".
		if (position == 0) {
			value = "10";
		} else if (1 == position) {
			value = "30";
		} else {
			value = "60";
		}
		fragment.saveSetting(value, WARNINGSETTYPE.TYPE_SGTRACKTIME);
	}

}
