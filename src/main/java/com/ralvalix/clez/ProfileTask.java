/*
 * Runnable that asks the main menu to run its version check.
 */
package com.ralvalix.clez;

final class ProfileTask implements Runnable { ProfileTask(final MainMenu menu) { super(); this.menu = menu; } public final void run() { this.menu.checkVersion(); } final MainMenu menu; }
