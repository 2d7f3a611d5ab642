package com.ralvalix.clez;

import android.os.Handler;

import com.ralvalix.nozzle.NozzleStateListener;

/**
 * Finishes AccountList 500 ms after onClose; onOpen does nothing.
 */
final class AccountListDialogCallback implements NozzleStateListener {
    final AccountList list;

    AccountListDialogCallback(AccountList accountList) {
        this.list = accountList;
    }

    @Override
    public final void onOpen() {
    }

    @Override
    public final void onClose() {
        new Handler().postDelayed(
                new AccountListFinishTask(this), 500L);
    }

}
