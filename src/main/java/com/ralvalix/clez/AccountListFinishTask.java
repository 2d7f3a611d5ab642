/*
 * Delayed task posted by AccountListDialogCallback; it reaches the activity through the callback's
 * list field, finishes it, then plays the exit transition.
 */
package com.ralvalix.clez;

import com.ralvalix.utils.ActivityTransitions;

final class AccountListFinishTask implements Runnable {
    final AccountListDialogCallback owner;

    AccountListFinishTask(AccountListDialogCallback callback) {
        this.owner = callback;
    }

    @Override
    public final void run() {
        this.owner.list.finish();
        ActivityTransitions.applyExitTransition(this.owner.list);
    }
}
