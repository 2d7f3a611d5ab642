/*
 * Click handler that holds its ErrorActivity. On each click it finishes that activity and then
 * applies ActivityTransitions' exit transition to it, in that order.
 */
package com.ralvalix.sdkview;

import android.view.View;

import com.ralvalix.utils.ActivityTransitions;

final class ErrorFinishListener implements View.OnClickListener {

    final ErrorActivity activity;

    ErrorFinishListener(ErrorActivity activity){
        this.activity = activity;
    }

    public final void onClick(View paramView) {
        activity.finish();
        ActivityTransitions.applyExitTransition(activity);
    }
}
