package com.ralvalix.leftmenu.usercenter.userinfo;

import android.view.View;

/**
 * This listener passes 0 to saveSex. The male listener passes 1.
 */
final class UserSexFemaleListener implements View.OnClickListener {
    final UserSex userSex;

    UserSexFemaleListener(UserSex userSex) {
        this.userSex = userSex;
    }

    @Override
    public final void onClick(View view) {
        UserSex.saveSex(this.userSex, 0);
    }
}
