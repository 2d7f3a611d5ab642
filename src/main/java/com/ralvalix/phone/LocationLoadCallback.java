/*
 * Delivers a last-location result to LoctionFragment. A loaded location is stored on the fragment
 * and shown. Error reason 0 clears the map if one exists, and other reasons leave the map as it
 * is.
 */
package com.ralvalix.phone;

import com.ralvalix.phone.location.LocationInfo;
import com.ralvalix.phone.location.LocationQueryListener;

final class LocationLoadCallback implements LocationQueryListener {
    final LoctionFragment fragment;

    LocationLoadCallback(LoctionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLocationLoaded(LocationInfo info) {
        this.fragment.locationData = info;
        this.fragment.showLocation();
    }

    @Override
    public void onError(int reason) {
        if (reason == 0 && this.fragment.map != null) {
            this.fragment.map.clear();
        }
    }
}
