/*
 * Runnable that dismisses the login screen's popup before finishing it, then plays the exit
 * transition.
 */
package com.ralvalix.clez;

import com.ralvalix.utils.ActivityTransitions;

final class FinishTask implements Runnable { FinishTask(final DelayedStartCallback dsc) { super(); this.callback = dsc; } public final void run() { this.callback.login.dismissPopup(); this.callback.login.finish(); ActivityTransitions.applyExitTransition(this.callback.login); } final DelayedStartCallback callback; }
