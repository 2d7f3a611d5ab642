/*
 * Receives the result of LocationRepository.queryLastData. A loaded LocationInfo replaces the
 * activity's copy and redraws the map. An error of type 0 clears the map if it exists, and any
 * other error type changes nothing.
 */
package com.ralvalix.sdkview;

import com.ralvalix.phone.location.LocationInfo;
import com.ralvalix.phone.location.LocationQueryListener;

/**
 * 定位页面读取上次定位信息
 */
final class LocationInfoCallback implements LocationQueryListener {

    final LoctionActivity activity;

    LocationInfoCallback(LoctionActivity activity){
        this.activity = activity;
    }

    @Override
    public void onError(int type) {
        if(type==0 && activity.aMap!=null) {
            activity.aMap.clear();
        }
    }

    @Override
    public void onLocationLoaded(LocationInfo locationInfo) {
        activity.locationInfo = locationInfo;
        activity.updateMapLocation();
    }
}
