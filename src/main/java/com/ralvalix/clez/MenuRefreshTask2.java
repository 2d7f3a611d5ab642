/*
 * Runnable that toggles the given MainMenuFragment's sliding menu when run.
 */
package com.ralvalix.clez;

final class MenuRefreshTask2 implements Runnable {
	final MainMenuFragment fragment;

	MenuRefreshTask2(MainMenuFragment menuFragment) {
		fragment = menuFragment;
	}

	@Override
    public final void run() {
		fragment.slidingMenu.toggle();
	}
}
