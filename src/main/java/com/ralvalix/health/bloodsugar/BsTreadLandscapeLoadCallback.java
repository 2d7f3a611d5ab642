/*
 * Receives the outcome of loading one month of blood-sugar records for BsTreadLandscape: it merges
 * new rows into the full list, resets the filter to all-day, redraws, scrolls to the selected
 * record and closes the loading dialog.
 */
package com.ralvalix.health.bloodsugar;

import android.widget.Toast;

import com.ralvalix.health.R;
import com.ralvalix.utils.ConnectUtils.CONNECTSTATE;

import java.util.Collections;
import java.util.List;

final class BsTreadLandscapeLoadCallback implements BsResultListener {

	final BsTreadLandscape owner;

	BsTreadLandscapeLoadCallback(BsTreadLandscape owner) {
		this.owner = owner;
	}

	@Override
	public void onFailure(CONNECTSTATE state) {
		// Only CONNECT_600 shows the no-data toast; other failures just close the dialog.
		if (state == CONNECTSTATE.CONNECT_600) {
			Toast.makeText(owner, "你选择的月份没有数据啦", Toast.LENGTH_SHORT).show();
		}
		owner.loadingDialog.dismissDialog();
	}

	@Override
	public void onLoaded(List result, BsData selectedData) {
		// An empty result skips merging and redrawing, but the scroll and dismissal below still
		// run.
		if (result.size() != 0) {
			owner.dataList.addAll(result);
			Collections.sort(owner.dataList, owner.helper);

			// removeAll of itself empties the list before it is refilled from the sorted data.
			owner.filteredList.removeAll(owner.filteredList);
			owner.filteredList.addAll(owner.dataList);
			// all rows are shown again, so the meal shown is all-day too
			owner.mealIndex = 4;
			owner.mealIcon.setImageResource(R.drawable.icon_bs_aday);
			owner.mealLabel.setText("全天");

			BsTreadLandscape.showRecords(owner, owner.filteredList);
			BsHelper.saveTimeChoiceFlag(owner, true);
		}

		if (selectedData != null) {
			BsTreadLandscape.scrollToRecord(owner, selectedData);
		}
		owner.loadingDialog.dismissDialog();
	}

}
