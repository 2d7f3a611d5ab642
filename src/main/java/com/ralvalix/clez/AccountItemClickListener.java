/*
 * Logs in with the account of a tapped row in the login screen's account list.
 */
package com.ralvalix.clez;

import android.view.View;
import android.widget.AdapterView;

import com.ralvalix.clez.accoutlist.AccountData;

final class AccountItemClickListener implements AdapterView.OnItemClickListener {
    final Login login;

    AccountItemClickListener(Login login)
    {
        this.login=login;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterview, View view, int i, long l)
    {
        // The adapter index is the position minus one, e.g. a tap on row 3 reads item 2.
        AccountData accountdata = (AccountData)this.login.accountAdapter.getItem(i - 1);
        this.login.loginWithAccount(accountdata);
    }
}
