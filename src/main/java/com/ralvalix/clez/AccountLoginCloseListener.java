/*
 * Close button on AccountLogin: finishes it with the scale transition, then tells the static
 * loginCallback, when one is set, that the login was cancelled.
 */
package com.ralvalix.clez;

import android.view.View;

import com.ralvalix.utils.ActivityTransitions;

final class AccountLoginCloseListener implements View.OnClickListener {
    final AccountLogin login;

    AccountLoginCloseListener(AccountLogin accountLogin) {
        this.login = accountLogin;
    }

    @Override
    public final void onClick(View view) {
        this.login.finish();
        ActivityTransitions.applyScaleTransition(this.login);
        if (AccountLogin.loginCallback != null) {
            AccountLogin.loginCallback.onCancel();
        }
    }
}
