/*
 * Handles the outcome of a login request for the login screen, and both callbacks first dismiss
 * the loading dialog. A network error or any of the refused states 600 to 603 shows a toast and
 * leaves the screen open. On CONNECT_200 it passes the password field's text to saveLoginName,
 * finishes the screen with the exit transition, fetches health settings and loads message
 * settings. It then confirms the nozzle listener if one is set.
 */
package com.ralvalix.clez;

import android.widget.Toast;

import com.ralvalix.adapter.LoginListener;
import com.ralvalix.adapter.ServiceStarter;
import com.ralvalix.leftmenu.setting.message.MessageSetController;
import com.ralvalix.utils.ActivityTransitions;
import com.ralvalix.utils.ConnectUtils;

final class LoginResultHandler implements LoginListener {
    final Login login;

    LoginResultHandler(Login login)
    {
        this.login=login;
    }

    @Override
    public final void onError(){
        this.login.loadingDialog.dismissDialog();
       Toast.makeText(this.login, "登陆失败，请先检查网络", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onResult(ConnectUtils.CONNECTSTATE connectState){
        this.login.loadingDialog.dismissDialog();
       if (connectState == ConnectUtils.CONNECTSTATE.CONNECT_200)
       {
           this.login.saveLoginName(this.login.passwordInput.getText().toString());
           this.login.finish();
           ActivityTransitions.applyExitTransition(this.login);
           (new ServiceStarter()).fetchHealthSettings(this.login,null);
           (new MessageSetController(this.login)).loadSettings();
           // Without a nozzle, the success path ends once the screen has closed and the settings
           // loads have started; with one, onConfirm lets the waiting listener continue.
           if (this.login.nozzle != null)
           {
               this.login.nozzle.onConfirm();
               return;
           }
       } else
       if (connectState == ConnectUtils.CONNECTSTATE.CONNECT_600)
       {
           Toast.makeText(this.login, "登陆失败，请重新登陆!", Toast.LENGTH_SHORT).show();
           return;
        } else
        if (connectState == ConnectUtils.CONNECTSTATE.CONNECT_601)
        {
            Toast.makeText(this.login, "登录失败，用户不存在!", Toast.LENGTH_SHORT).show();
            return;
        } else
        if (connectState == ConnectUtils.CONNECTSTATE.CONNECT_602)
        {
            Toast.makeText(this.login, "登录失败，密码错误!", Toast.LENGTH_SHORT).show();
            return;
        } else
        if (connectState == ConnectUtils.CONNECTSTATE.CONNECT_603)
        {
            Toast.makeText(this.login, "普及版用户,不能登陆", Toast.LENGTH_SHORT).show();
            return;
        }
       else return;
    }
}
