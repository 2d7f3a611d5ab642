/*
 * Checks and saves a home phone number from UserTel. The trimmed input must be at least minLength
 * characters long, must differ from the stored number, and needs a network connection. On success
 * it becomes the activity result, the screen closes and UserTel.uploadTel starts the upload.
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

final class UserTelSaveListener implements View.OnClickListener {
    final UserTel userTel;

    UserTelSaveListener(UserTel userTel) {
        this.userTel = userTel;
    }

    @Override
    public final void onClick(View view) {
        int minLength = 3;
        String key = UserTel.extraKey;
        String tel = this.userTel.telInput.getText().toString().trim();
        // Empty input is refused, and so is any non-blank input shorter than 3 characters: "12"
        // fails, while "123" passes on to the next check. Input of only spaces trims to empty and
        // is refused.
        if(tel.equals("") || (!StringUtils.isBlank(tel) && (tel.length() < minLength))) {
            Toast.makeText(this.userTel, "请输入有效号码", Toast.LENGTH_SHORT).show();
        }
        else if((AppConfig.user.getHomeTel() != null) && (AppConfig.user.getHomeTel().equals(tel))) {
            Toast.makeText(this.userTel, "请修改家庭电话", Toast.LENGTH_SHORT).show();
        }
        else if(!NetworkUtils.isNetworkConnected(this.userTel)) {
            Toast.makeText(this.userTel, "请连接网络进行操作", Toast.LENGTH_SHORT).show();
        }
        else {
            Bundle bundle = new Bundle();
            bundle.putString(key, tel);
            this.userTel.setResult(UserTel.requestCode, this.userTel.getIntent()
                    .putExtras(bundle));
            this.userTel.finish();
            ActivityTransitions.applyExitTransition(this.userTel);
            try {
                UserTel.uploadTel(this.userTel, tel);
            }
            catch(UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }
}
