/*
 * Receives the outcome of an AccountLogin attempt, and both callbacks dismiss the progress dialog
 * first. A CONNECT_200 result stores the account's display name as the initial password, in the
 * login preferences and on AppConfig.user, closes the screen, confirms through the static
 * loginCallback, then starts the settings loads. Each other listed state only shows its own toast.
 */
package com.ralvalix.clez;

import android.widget.Toast;

import com.ralvalix.adapter.LoginListener;
import com.ralvalix.adapter.ServiceStarter;
import com.ralvalix.config.AppConfig;
import com.ralvalix.config.PrefNames;
import com.ralvalix.leftmenu.setting.message.MessageSetController;
import com.ralvalix.model.UserProfile;
import com.ralvalix.utils.ActivityTransitions;
import com.ralvalix.utils.ConnectUtils.CONNECTSTATE;

final class AccountLoginResultListener implements LoginListener {
    final AccountLogin login;

    AccountLoginResultListener(AccountLogin accountLogin) {
        this.login = accountLogin;
    }

    @Override
    public final void onError() {
        this.login.progressDialog.dismissDialog();
        Toast.makeText(this.login, "登陆失败，请重新登陆!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onResult(final CONNECTSTATE stateCode) {
        // States not matched below, such as CONNECT_604, only dismiss the dialog and show no
        // message.
        this.login.progressDialog.dismissDialog();
        if (stateCode == CONNECTSTATE.CONNECT_200) {
            // Mode 0 is private mode, and commit writes synchronously, so the value is stored
            // before the activity finishes.
            this.login.getSharedPreferences(PrefNames.loginPrefs, 0).edit()
                    .putString(UserProfile.INIT_PASSWORD_KEY, this.login.accountData.getDisplayName()).commit();
            AppConfig.user.setInitPassword(this.login.accountData.getDisplayName());
            // On 200 the activity finishes and onConfirm fires before health settings and message
            // settings are loaded with this.login as context.
            this.login.finish();
            ActivityTransitions.applyScaleTransition(this.login);
            if (AccountLogin.loginCallback != null) {
                AccountLogin.loginCallback.onConfirm();
            }

            (new ServiceStarter()).fetchHealthSettings(
                    this.login, null);
            (new MessageSetController(this.login))
                    .loadSettings();
        } else if (stateCode == CONNECTSTATE.CONNECT_600) {
            Toast.makeText(this.login, "登陆失败，请重新登陆!", Toast.LENGTH_SHORT).show();
        } else if (stateCode == CONNECTSTATE.CONNECT_601) {
            Toast.makeText(this.login, "登录失败，用户不存在!", Toast.LENGTH_SHORT).show();
        } else if (stateCode == CONNECTSTATE.CONNECT_602) {
            Toast.makeText(this.login, "登录失败，密码错误!", Toast.LENGTH_SHORT).show();
        } else if (stateCode == CONNECTSTATE.CONNECT_603) {
            Toast.makeText(this.login, "普及版用户,不能登陆", Toast.LENGTH_SHORT).show();
        }
    }
}
