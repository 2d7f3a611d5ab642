/*
 * Validates an identity card number typed in UserIdentity and, when it is accepted, hands it back
 * to the caller and uploads it. The number must be non-blank, must differ from the number stored
 * in AppConfig.user, and the device must be online. Any failed check shows a toast and keeps the
 * screen open.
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

final class UserIdentitySaveListener implements View.OnClickListener {
    final UserIdentity userIdentity;

    UserIdentitySaveListener(UserIdentity userIdentity) {
        this.userIdentity = userIdentity;
    }

    @Override
    public final void onClick(View view) {
        String key = UserIdentity.extraKey;
        String identity = this.userIdentity.identityInput.getText().toString();
        if(StringUtils.isBlank(identity)) {
            Toast.makeText(this.userIdentity, "身份证号码不能为空", Toast.LENGTH_SHORT).show();
        }
        else if((AppConfig.user.getIdCard() != null) && (AppConfig.user.getIdCard().equals(identity))) {
            Toast.makeText(this.userIdentity, "请修改身份证号码", Toast.LENGTH_SHORT).show();
        }
        else if(!NetworkUtils.isNetworkConnected(this.userIdentity)) {
            Toast.makeText(this.userIdentity, "请连接网络进行操作", Toast.LENGTH_SHORT).show();
        }
        else {
            Bundle bundle = new Bundle();
            bundle.putString(key, identity);
            // The result is delivered and the activity finished before UserIdentity.uploadIdentity
            // runs; an encoding exception from the upload is only printed.
            this.userIdentity.setResult(UserIdentity.requestCode, this.userIdentity.getIntent()
                    .putExtras(bundle));
            this.userIdentity.finish();
            ActivityTransitions.applyExitTransition(this.userIdentity);
            try {
                UserIdentity.uploadIdentity(this.userIdentity, identity);
            }
            catch(UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }
}
