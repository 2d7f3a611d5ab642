/*
 * Opens the TrackQuery screen from the location page through ActivityStarter. It then applies
 * ActivityTransitions' enter transition to LoctionActivity right after the start call.
 */
package com.ralvalix.sdkview;

import android.view.View;

import com.ralvalix.phone.TrackQuery;
import com.ralvalix.utils.ActivityStarter;
import com.ralvalix.utils.ActivityTransitions;

/**
 * 定位页面轨迹查询按钮监听器
 */
final class TrackQueryClickListener implements View.OnClickListener {

    final LoctionActivity activity;

    TrackQueryClickListener(LoctionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View paramView) {
        ActivityStarter.startActivity(activity, TrackQuery.class);
        ActivityTransitions.applyEnterTransition(activity);
    }
}
