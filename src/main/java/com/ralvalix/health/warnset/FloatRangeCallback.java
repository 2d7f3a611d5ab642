/*
 * Receives a float range pick for one warning row and rejects it unless the first value is greater
 * than the second. An accepted pick is stored in the row, uploaded through the fragment, and the
 * list is then redrawn.
 */
package com.ralvalix.health.warnset;

import android.widget.Toast;

final class FloatRangeCallback implements RangeSelectedListener {
	final SgFragment owner;
    private final WarningSetListData data;

	FloatRangeCallback(SgFragment warningSetFragment, WarningSetListData warningSetListData) {
		owner=warningSetFragment;
		data=warningSetListData;
	}

	@Override
	public final void onRangeSelected(float min, float max) {
		// Equal values are rejected too: (3.5, 3.5) only shows a long toast (duration 1) and
		// leaves the row data unchanged.
		if (min <= max) {
			Toast.makeText(owner.getActivity(),
					"最大值小于最小值,请重新选择", 1).show();
			return;
		}
		// The first argument becomes the max string and the second the min, so (140.0, 90.0)
		// stores "140.0" and "90.0".
		data.setMaxValue(new StringBuilder(String.valueOf(min)).toString());
		data.setMinValue(new StringBuilder(String.valueOf(max)).toString());
		owner.uploadWarningRange(data.getMaxValue(), data.getMinValue(),
				data.getType());
		owner.adapter.notifyDataSetChanged();
	}
}
