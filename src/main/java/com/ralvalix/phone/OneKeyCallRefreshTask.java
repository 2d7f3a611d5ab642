package com.ralvalix.phone;

/**
 * Wraps loadEntries in a Runnable so it can be posted or scheduled.
 */
final class OneKeyCallRefreshTask implements Runnable {
	final OneKeyCallFragment fragment;

	@Override
	public final void run() {
		OneKeyCallFragment.loadEntries(fragment);
	}

	OneKeyCallRefreshTask(OneKeyCallFragment fragment) {
		this.fragment = fragment;
	}
}
