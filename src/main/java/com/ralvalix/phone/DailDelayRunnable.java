package com.ralvalix.phone;

final class DailDelayRunnable implements Runnable {
	final OneDailFragment owner;

	DailDelayRunnable(OneDailFragment fragment) {
		owner = fragment;
	}

	@Override
	public final void run() {
		// Runs access$1900 on the owner when the posted delay ends.
		OneDailFragment.access$1900(owner);
	}
}
