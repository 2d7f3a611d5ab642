/*
 * Receives the outcome of a height upload and reports problems with toasts. onFailure asks the
 * user to upload again, CONNECT_600 reports that the change failed, and CONNECT_200 or any other
 * state shows nothing.
 */
package com.ralvalix.leftmenu.usercenter.userinfo;

import android.widget.Toast;

import com.ralvalix.utils.ConnectUtils;

final class UserHeightUploadListener implements UpdateListener {
    final UserHeight userHeight;

    UserHeightUploadListener(UserHeight userHeight) {
        this.userHeight = userHeight;
    }

    @Override
    public final void onFailure() {
        Toast.makeText(this.userHeight, "身高上传失败,请重新上传", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onResult(ConnectUtils.CONNECTSTATE cs) {
        if(cs == ConnectUtils.CONNECTSTATE.CONNECT_200) {
        }
        else if(cs == ConnectUtils.CONNECTSTATE.CONNECT_600) {
            Toast.makeText(this.userHeight, "身高修改失败", Toast.LENGTH_SHORT).show();
        }
    }
}
