/*
 * Login button on AccountList: starts Login with the enter transition, then registers a
 * LoginFinishCallback so that a later confirm from Login closes this list.
 */
package com.ralvalix.clez;

import android.view.View;

import com.ralvalix.utils.ActivityStarter;
import com.ralvalix.utils.ActivityTransitions;

final class AccountListLoginListener implements View.OnClickListener {
    final AccountList list;

    AccountListLoginListener(AccountList accountList) {
        this.list = accountList;
    }

    @Override
    public final void onClick(View view) {
        ActivityStarter.startActivity(this.list, Login.class);
        ActivityTransitions.applyEnterTransition(this.list);
        Login.setNozzle(new LoginFinishCallback(this));
    }

}
