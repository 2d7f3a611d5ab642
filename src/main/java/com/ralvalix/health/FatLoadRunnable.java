/*
 * Carries the arguments for one page load of fat records. When run, it calls
 * FatAdapter.loadPageList for that page and date with a FatLoadCallback tied to the same page
 * number.
 */
package com.ralvalix.health;

import com.ralvalix.health.fat.FatAdapter;

final class FatLoadRunnable implements Runnable {
	final FatTread fatTread;
	private final int position;
	private final String date;
	private final boolean refresh;

	FatLoadRunnable(FatTread fatTread, int page, String date, boolean refresh) {
		this.fatTread = fatTread;
		this.position = page;
		this.date = date;
		this.refresh = refresh;
	}

	@Override
	public final void run() {
		FatTread fatTread = this.fatTread;
		int page = this.position;
		String date = this.date;
		FatLoadCallback loadCallback = new FatLoadCallback(this, this.position);
		boolean refresh = this.refresh;
		FatAdapter.loadPageList(fatTread, page, date, loadCallback);
	}
}
