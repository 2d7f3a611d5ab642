/*
 * Confirmation hands an AccountListFinishTask to a new Handler; the task reaches the activity
 * through this callback's list field.
 */
package com.ralvalix.clez;

import android.os.Handler;

import com.ralvalix.nozzle.NozzleStateListener;

/**
 * Finishes AccountList 500 ms after onConfirm; onCancel does nothing.
 */
final class AccountListDialogCallback implements NozzleStateListener {
    final AccountList list;

    AccountListDialogCallback(AccountList accountList) {
        this.list = accountList;
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onConfirm() {
        // A no-argument Handler binds to the calling thread's Looper, so the finish runs on that
        // thread after the delay.
        new Handler().postDelayed(
                new AccountListFinishTask(this), 500L);
    }

}
