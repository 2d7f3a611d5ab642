/*
 * Takes a lower/upper pair from a value picker, shows a toast unless the first value exceeds the
 * second, and otherwise saves both values to the row. The saved values are then uploaded and the
 * fragment's list is refreshed.
 */
package com.ralvalix.health.warnset;

import android.widget.Toast;

final class IntRangeSelectListener implements OnValuesSelectedListener {
	final SgFragment owner;
    private final WarningSetListData data;

	IntRangeSelectListener(SgFragment warningSetFragment, WarningSetListData warningSetListData) {
		owner=warningSetFragment;
		data=warningSetListData;
	}

	@Override
	public final void onValuesSelected(int lower, int upper) {
		// The check needs lower to be strictly greater than upper, so equal values are refused.
		if (lower <= upper) {
			Toast.makeText(owner.getActivity(),
					"最大值小于最小值,请重新选择", 1).show();
			return;
		}
		// lower is saved as the max string and upper as the min, so (150, 80) saves "150" and
		// "80".
		data.setMaxValue(new StringBuilder(String.valueOf(lower)).toString());
		data.setMinValue(new StringBuilder(String.valueOf(upper)).toString());
		owner.uploadWarningRange(data.getMaxValue(), data.getMinValue(),
				data.getType());
		owner.adapter.notifyDataSetChanged();
	}

}
