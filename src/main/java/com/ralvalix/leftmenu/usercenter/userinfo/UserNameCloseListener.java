/*
 * On click, finishes the UserName activity and then applies the exit transition, leaving without
 * setting any result.
 */
package com.ralvalix.leftmenu.usercenter.userinfo;

import android.view.View;

import com.ralvalix.utils.ActivityTransitions;

final class UserNameCloseListener implements View.OnClickListener {
    final UserName userName;

    UserNameCloseListener(UserName userName) {
        this.userName = userName;
    }

    @Override
    public final void onClick(View view) {
        this.userName.finish();
        ActivityTransitions.applyExitTransition(this.userName);
    }
}
