/*
 * Validates a new height typed in UserHeight and, when it is accepted, returns it to the caller
 * and uploads it. Checks run in order: not blank, different from the stored height, within 100 to
 * 230, network connected. Each failed check shows a toast and leaves the screen open.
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

final class UserHeightSaveListener implements View.OnClickListener {
    final UserHeight userHeight;

    UserHeightSaveListener(UserHeight userHeight) {
        this.userHeight = userHeight;
    }

    @Override
    public final void onClick(View view) {
        String key = UserHeight.extraKey;
        String height = this.userHeight.heightInput.getText().toString();
        if(StringUtils.isBlank(height)) {
            Toast.makeText(this.userHeight, "请输入有效身高", Toast.LENGTH_SHORT).show();
        }
        else if(new StringBuilder(String.valueOf(AppConfig.user.getHeight())).toString()
                .equals(height)) {
            Toast.makeText(this.userHeight, "请修改身高", Toast.LENGTH_SHORT).show();
        }
        else {
            int heightValue = StringUtils.toInt(height);
            // The range is inclusive: 100 and 230 pass, while 99 and 231 are rejected.
            if(heightValue >= 100 && heightValue <= 230) {
                if(!NetworkUtils.isNetworkConnected(this.userHeight)) {
                    Toast.makeText(this.userHeight, "请连接网络进行操作", Toast.LENGTH_SHORT).show();
                }
                else {
                    Bundle bundle = new Bundle();
                    bundle.putString(key, height);
                    // The result is set and the activity finished before the upload, so the caller
                    // sees the new height even if the upload later fails.
                    this.userHeight.setResult(UserHeight.requestCode, this.userHeight.getIntent()
                            .putExtras(bundle));
                    this.userHeight.finish();
                    ActivityTransitions.applyExitTransition(this.userHeight);
                    try {
                        UserHeight.uploadHeight(this.userHeight, height);
                    }
                    catch(UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
            }
            else {
                Toast.makeText(this.userHeight, "请输入有效范围内的身高", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
