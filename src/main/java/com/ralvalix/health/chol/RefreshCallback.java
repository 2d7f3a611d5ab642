package com.ralvalix.health.chol;

import com.ralvalix.health.ResultCallback;

/**
 * Forwards both picked values to onMonthPicked, which reloads the data.
 */
final class RefreshCallback implements ResultCallback {

	final RefreshClickListener owner;

	RefreshCallback(RefreshClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onValuesPicked(String firstValue, String secondValue) {
		CholTreadLandscape.onMonthPicked(owner.activity, firstValue, secondValue);
	}

}
