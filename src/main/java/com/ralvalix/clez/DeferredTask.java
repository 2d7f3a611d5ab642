/*
 * Runnable that makes the menu reset its sync states.
 */
package com.ralvalix.clez;

final class DeferredTask implements Runnable { DeferredTask(final MainMenu menu) { super(); this.menu = menu; } public final void run() { this.menu.resetSyncStates(); } final MainMenu menu; }
