package com.ralvalix.phone;

final class DailDelayRunnable implements Runnable {
	final OneDailFragment owner;

	DailDelayRunnable(OneDailFragment fragment) {
		owner = fragment;
	}

	@Override
	public final void run() {
		// Runs loadEntries on the owner when the posted delay ends.
		OneDailFragment.loadEntries(owner);
	}
}
