/*
 * On click, finishes the UserHeight activity and applies the exit transition, leaving without
 * setting any result.
 */
package com.ralvalix.leftmenu.usercenter.userinfo;

import android.view.View;

import com.ralvalix.utils.ActivityTransitions;

final class UserHeightCloseListener implements View.OnClickListener {
    final UserHeight userHeight;

    UserHeightCloseListener(UserHeight userHeight) {
        this.userHeight = userHeight;
    }

    @Override
    public final void onClick(View view) {
        this.userHeight.finish();
        ActivityTransitions.applyExitTransition(this.userHeight);
    }
}
