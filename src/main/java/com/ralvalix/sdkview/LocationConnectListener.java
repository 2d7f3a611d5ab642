/*
 * Last callback on the online locate path. Whatever CONNECTSTATE arrives, it calls startLocation,
 * so a failed connect result still starts the location service.
 */
package com.ralvalix.sdkview;

import com.ralvalix.adapter.ConnectStateListener;
import com.ralvalix.utils.ConnectUtils.CONNECTSTATE;

/**
 * 定位采集连接终端监听
 */
final class LocationConnectListener implements ConnectStateListener {
    final LoctionActivity activity;

    LocationConnectListener(LoctionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConnectResult(CONNECTSTATE state) {
        activity.startLocation();
    }
}
