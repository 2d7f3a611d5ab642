/*
 * Item click handler on AccountList: looks up the clicked account in the activity's adapter and
 * hands it to AccountList.openAccountLogin.
 */
package com.ralvalix.clez;

import android.view.View;
import android.widget.AdapterView;

import com.ralvalix.clez.accoutlist.AccountData;
import com.ralvalix.config.AppConfig;

final class AccountListItemClickListener implements
        AdapterView.OnItemClickListener {
    final AccountList list;

    AccountListItemClickListener(AccountList accountList) {
        this.list = accountList;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        boolean debugMode = AppConfig.logEnabled;
        // The clicked position is shifted down by one before the lookup, so position 1 reads
        // adapter item 0.
        AccountData account = (AccountData) this.list.accountAdapter.getItem(position - 1);
        AccountList.openAccountLogin(this.list, account);
    }
}
