/*
 * Runnable that opens or closes the main menu's sliding menu.
 */
package com.ralvalix.clez;

final class MenuRefreshTask implements Runnable { MenuRefreshTask(final MainMenu menu) { super(); this.menu = menu; } public final void run() { this.menu.slidingMenu.toggle(); } final MainMenu menu; }
