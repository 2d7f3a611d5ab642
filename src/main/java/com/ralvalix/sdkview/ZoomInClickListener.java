/*
 * Zoom-in button for the location map. Each click moves the activity's AMap camera in by one level
 * with CameraUpdateFactory.zoomIn, without animation.
 */
package com.ralvalix.sdkview;

import android.view.View;

import com.amap.api.maps.CameraUpdateFactory;

/**
 * 定位页面放大按钮监听器
 */
final class ZoomInClickListener implements View.OnClickListener {

    final LoctionActivity activity;

    ZoomInClickListener(LoctionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View paramView) {
        activity.aMap.moveCamera(CameraUpdateFactory.zoomIn());
    }
}
