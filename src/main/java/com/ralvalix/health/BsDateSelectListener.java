/*
 * Forwards the year and month picked in the date dialog to BsTread.loadMonth for the activity that
 * the parent click listener holds.
 */
package com.ralvalix.health;

final class BsDateSelectListener implements ResultCallback {
	final BsSyncClickListener parent;

	BsDateSelectListener(final BsSyncClickListener parent) {
		this.parent = parent;
	}

	@Override
	public final void onValuesPicked(String pickedYear, String pickedMonth) {
		BsTread.loadMonth(parent.tread, pickedYear, pickedMonth);
	}

}
