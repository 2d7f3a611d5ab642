package com.ralvalix.clez;

import android.view.View;

/**
 * Refresh button on AccountLogin; the work lives in startLogin.
 */
final class AccountLoginRefreshListener implements View.OnClickListener {
    final AccountLogin login;

    AccountLoginRefreshListener(AccountLogin accountLogin) {
        this.login = accountLogin;
    }

    @Override
    public final void onClick(View view) {
        AccountLogin.startLogin(this.login);
    }
}
