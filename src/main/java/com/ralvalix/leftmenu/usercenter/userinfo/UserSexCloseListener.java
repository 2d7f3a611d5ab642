/*
 * On click, closes the sex screen by finishing the UserSex activity and then applying the scale
 * transition to it.
 */
package com.ralvalix.leftmenu.usercenter.userinfo;

import android.view.View;

import com.ralvalix.utils.ActivityTransitions;

final class UserSexCloseListener implements View.OnClickListener {
    final UserSex userSex;

    UserSexCloseListener(UserSex userSex) {
        this.userSex = userSex;
    }

    @Override
    public final void onClick(View view) {
        this.userSex.finish();
        ActivityTransitions.applyScaleTransition(this.userSex);
    }
}
