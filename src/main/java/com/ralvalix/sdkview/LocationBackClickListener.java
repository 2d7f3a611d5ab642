/*
 * Back-button handler for LoctionActivity. It finishes the activity and then applies the shared
 * exit transition, the same two steps ErrorFinishListener takes for the error screen.
 */
package com.ralvalix.sdkview;

import android.view.View;

import com.ralvalix.utils.ActivityTransitions;

/**
 * 定位页面返回事件监听器
 */
final class LocationBackClickListener implements View.OnClickListener{

    final LoctionActivity activity;

    LocationBackClickListener(LoctionActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
        ActivityTransitions.applyExitTransition(activity);
    }
}
