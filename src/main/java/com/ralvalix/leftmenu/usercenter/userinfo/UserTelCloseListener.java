/*
 * On click, finishes the UserTel activity and then applies the exit transition, leaving without
 * setting any result.
 */
package com.ralvalix.leftmenu.usercenter.userinfo;

import android.view.View;

import com.ralvalix.utils.ActivityTransitions;

final class UserTelCloseListener implements View.OnClickListener {
    final UserTel userTel;

    UserTelCloseListener(UserTel userTel) {
        this.userTel = userTel;
    }

    @Override
    public final void onClick(View view) {
        this.userTel.finish();
        ActivityTransitions.applyExitTransition(this.userTel);
    }
}
