/*
 * Validates the login form on click and starts a login. The account is trimmed, but the password
 * is kept exactly as typed. An empty field or no network connection shows a toast and stops there.
 * Otherwise the password is hashed with MD5, upper-cased, and passed with the account to doLogin
 * on the login screen.
 */
package com.ralvalix.clez;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.Toast;

import com.ralvalix.utils.Md5Utils;
import com.ralvalix.utils.NetworkUtils;

final class LoginClickListener implements View.OnClickListener
{
    final Login login;

    LoginClickListener(Login loginAct)
    {
        this.login=loginAct;
    }

    @Override
    @SuppressLint({"DefaultLocale"})
    public final void onClick(View view)
    {
        String account;
        String password;
        login.hideKeyboard();
        account = login.accountInput.getText().toString().trim();
        password = login.passwordInput.getText().toString();
        if (" ".equals(account) || "".equals(account)) {
            Toast.makeText(login, "请输入手机号码", Toast.LENGTH_SHORT).show();
        } else if (" ".equals(password) || "".equals(password)) {
            Toast.makeText(login, "请输入密码", Toast.LENGTH_SHORT).show();
        } else {
            if (!NetworkUtils.isNetworkConnected(login))
            {
                Toast.makeText(login, "请连接网络进行操作", Toast.LENGTH_SHORT).show();
                return;
            }else
            {
                String hashedPassword = Md5Utils.md5(password);
                // Upper-casing fixes the digest's letter case whatever Md5Utils returns, so
                // doLogin always gets one form of the hash.
                hashedPassword = hashedPassword.toUpperCase();
                login.doLogin(account, hashedPassword);
                return;
            }
        }
    }
}
