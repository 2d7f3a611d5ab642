/*
 * On click, finishes the UserIdentity activity and then applies the exit transition, leaving
 * without setting any result.
 */
package com.ralvalix.leftmenu.usercenter.userinfo;

import android.view.View;

import com.ralvalix.utils.ActivityTransitions;

final class UserIdentityCloseListener implements View.OnClickListener {
    final UserIdentity userIdentity;

    UserIdentityCloseListener(UserIdentity userIdentity) {
        this.userIdentity = userIdentity;
    }

    @Override
    public final void onClick(View view) {
        this.userIdentity.finish();
        ActivityTransitions.applyExitTransition(this.userIdentity);
    }
}
