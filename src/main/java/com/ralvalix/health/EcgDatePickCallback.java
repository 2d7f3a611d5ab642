/*
 * Passes the two strings picked in the date dialog unchanged to EcgThread.loadMonth, reaching the
 * page through the click listener that created it.
 */
package com.ralvalix.health;

final class EcgDatePickCallback implements ResultCallback {
	final EcgDateClickListener parent;

	EcgDatePickCallback(EcgDateClickListener paramAnonymousEcgDateClickListener) {
		this.parent = paramAnonymousEcgDateClickListener;
	}

	@Override
	public final void onValuesPicked(String paramAnonymousString1, String paramAnonymousString2) {
		this.parent.thread.loadMonth(paramAnonymousString1, paramAnonymousString2);
	}
	
}
