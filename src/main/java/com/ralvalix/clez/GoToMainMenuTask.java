/*
 * Runnable that opens MainMenu, finishes MainActivity so it leaves the back stack, then plays the
 * enter transition on it.
 */
package com.ralvalix.clez;

import com.ralvalix.utils.ActivityStarter;
import com.ralvalix.utils.ActivityTransitions;

final class GoToMainMenuTask implements Runnable { GoToMainMenuTask(final MainActivity activity) { super(); this.activity = activity; } public final void run() { ActivityStarter.startActivity(this.activity, MainMenu.class); this.activity.finish(); ActivityTransitions.applyEnterTransition(this.activity); } final MainActivity activity; }
