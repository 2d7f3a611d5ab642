/*
 * Opens the landscape blood pressure trend screen from a BpTread activity on click, passing the
 * activity's full and filtered record lists.
 */
package com.ralvalix.health;

import android.view.View;

import com.ralvalix.health.bloodpressure.BpTreadLandscape;

final class BpTreadClickListener implements View.OnClickListener {
	final BpTread activity;
	
	BpTreadClickListener(BpTread activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View view) {
		BpTreadLandscape.launch(activity, activity.allRecords, activity.filteredRecords);
	}
}
