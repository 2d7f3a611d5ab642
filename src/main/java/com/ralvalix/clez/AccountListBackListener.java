/*
 * Back-button click handler that finishes the AccountList it was built with, then plays the exit
 * transition on that same activity.
 */
package com.ralvalix.clez;

import android.view.View;

import com.ralvalix.utils.ActivityTransitions;

final class AccountListBackListener implements View.OnClickListener {
    final AccountList list;

    AccountListBackListener(AccountList accountList) {
        this.list = accountList;
    }

    @Override
    public final void onClick(View view) {
        this.list.finish();
        ActivityTransitions.applyExitTransition(this.list);
    }
}
