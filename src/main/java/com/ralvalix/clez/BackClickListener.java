/*
 * Closes the login screen on a back click: finish runs first, then the shared exit transition is
 * applied to the finishing activity.
 */
package com.ralvalix.clez;

import android.view.View;

import com.ralvalix.utils.ActivityTransitions;

final class BackClickListener implements View.OnClickListener {
    final Login login;

    BackClickListener(Login login)
    {
        this.login=login;
    }

    @Override
    public final void onClick(View view){
        this.login.finish();
        ActivityTransitions.applyExitTransition(this.login);
    }
}
