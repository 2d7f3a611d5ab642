/*
 * Reports the outcome of a name upload with toasts. onFailure asks the user to upload again,
 * CONNECT_600 says the change failed, and CONNECT_200 or any other state shows nothing.
 */
package com.ralvalix.leftmenu.usercenter.userinfo;

import android.widget.Toast;

import com.ralvalix.utils.ConnectUtils;

final class UserNameUploadListener implements UpdateListener {
    final UserName userName;

    UserNameUploadListener(UserName userName) {
        this.userName = userName;
    }

    @Override
    public final void onFailure() {
        Toast.makeText(this.userName, "姓名上传失败,请重新上传", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onResult(ConnectUtils.CONNECTSTATE cs) {
        if(cs == ConnectUtils.CONNECTSTATE.CONNECT_200) {
        }
        else if(cs == ConnectUtils.CONNECTSTATE.CONNECT_600) {
            Toast.makeText(this.userName, "姓名修改失败", Toast.LENGTH_SHORT).show();
        }
    }
}
