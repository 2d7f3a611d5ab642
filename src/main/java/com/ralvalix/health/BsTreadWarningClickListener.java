/*
 * Opens the blood-sugar warning settings from BsTread, or the Login screen instead when
 * AppConfig.user has no user id. Either way, the enter transition is applied after the activity is
 * started.
 */
package com.ralvalix.health;

import android.view.View;

import com.ralvalix.clez.Login;
import com.ralvalix.config.AppConfig;
import com.ralvalix.health.bloodsugar.BsWarningSetView;
import com.ralvalix.utils.ActivityStarter;
import com.ralvalix.utils.ActivityTransitions;

final class BsTreadWarningClickListener implements View.OnClickListener {
    final BsTread tread;

    BsTreadWarningClickListener(BsTread tread) {
        this.tread = tread;
    }

    @Override
    public final void onClick(View view) {
        if (AppConfig.user.getUserId() == null) {
            ActivityStarter.startActivity(tread, Login.class);
        } else {
            ActivityStarter.startActivity(tread, BsWarningSetView.class);
        }
        ActivityTransitions.applyEnterTransition(tread);
    }
}
