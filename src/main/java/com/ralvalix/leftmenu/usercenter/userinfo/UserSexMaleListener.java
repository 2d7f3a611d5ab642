package com.ralvalix.leftmenu.usercenter.userinfo;

import android.view.View;

/**
 * This listener passes 1 to saveSex. The female listener passes 0.
 */
final class UserSexMaleListener implements View.OnClickListener {
    final UserSex userSex;

    UserSexMaleListener(UserSex userSex) {
        this.userSex = userSex;
    }

    @Override
    public final void onClick(View view) {
        UserSex.saveSex(this.userSex, 1);
    }
}
