/*
 * Checks and saves a new name from UserName. The input is trimmed, must not be blank, must differ
 * from the stored name, and needs a network connection. On success the name goes back to the
 * caller as the result, the screen closes and the upload starts.
 */
package com.ralvalix.leftmenu.usercenter.userinfo;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.ralvalix.config.AppConfig;
import com.ralvalix.utils.ActivityTransitions;
import com.ralvalix.utils.NetworkUtils;
import com.ralvalix.utils.StringUtils;

import java.io.UnsupportedEncodingException;

final class UserNameSaveListener implements View.OnClickListener {
    final UserName userName;

    UserNameSaveListener(UserName userName) {
        this.userName = userName;
    }

    @Override
    public final void onClick(View view) {
        String key = UserName.extraKey;
        // Trimming comes before every check, so "  abc  " is compared and sent as "abc", and input
        // made only of spaces counts as blank.
        String name = this.userName.nameInput.getText().toString().trim();
        if(StringUtils.isBlank(name)) {
            Toast.makeText(this.userName, "姓名不能为空", Toast.LENGTH_SHORT).show();
        }
        else if((AppConfig.user.getName() != null) && (AppConfig.user.getName().equals(name))) {
            Toast.makeText(this.userName, "请修改姓名", Toast.LENGTH_SHORT).show();
        }
        else if(!NetworkUtils.isNetworkConnected(this.userName)) {
            Toast.makeText(this.userName, "请连接网络进行操作", Toast.LENGTH_SHORT).show();
        }
        else {
            Bundle bundle = new Bundle();
            bundle.putString(key, name);
            // The result is set before finishing so the caller receives the new name; the upload
            // runs after the activity has been told to finish.
            this.userName.setResult(UserName.requestCode, this.userName.getIntent()
                    .putExtras(bundle));
            this.userName.finish();
            ActivityTransitions.applyExitTransition(this.userName);
            try {
                UserName.uploadName(this.userName, name);
            }
            catch(UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }
}
