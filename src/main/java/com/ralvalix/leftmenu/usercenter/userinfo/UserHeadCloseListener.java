/*
 * On click, closes the head screen by finishing the UserHead activity and then applying the scale
 * transition to it.
 */
package com.ralvalix.leftmenu.usercenter.userinfo;

import android.view.View;

import com.ralvalix.utils.ActivityTransitions;

final class UserHeadCloseListener implements View.OnClickListener {
    final UserHead userHead;

    UserHeadCloseListener(UserHead userHead) {
        this.userHead = userHead;
    }

    @Override
    public final void onClick(View view) {
        this.userHead.finish();
        ActivityTransitions.applyScaleTransition(this.userHead);
    }
}
