/*
 * Posted from LoctionActivity.onCreate. It queries the last stored location, passing null as the
 * second argument, and hands the result to LocationInfoCallback.
 */
package com.ralvalix.sdkview;

import com.ralvalix.phone.location.LocationRepository;

/**
 * 定位页面启动定位
 */
final class LocationStartRunnable implements Runnable {
    final LoctionActivity activity;

    LocationStartRunnable(LoctionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        LocationRepository.queryLastData(activity,null,new LocationInfoCallback(activity));
    }
}
