/*
 * Registered with Login by AccountListLoginListener; it reaches the activity through that
 * listener's list field and finishes it without any transition.
 */
package com.ralvalix.clez;

import com.ralvalix.nozzle.NozzleStateListener;

/**
 * Closes AccountList when Login reports onConfirm; onCancel is ignored.
 */
final class LoginFinishCallback implements NozzleStateListener {
    final AccountListLoginListener owner;

    LoginFinishCallback(AccountListLoginListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onConfirm() {
        this.owner.list.finish();
    }

    @Override
    public final void onCancel() {
    }
}
