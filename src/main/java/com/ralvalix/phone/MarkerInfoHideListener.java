/*
 * Click handler that hides the info window of the map marker it was built with, leaving the marker
 * itself on the map.
 */
package com.ralvalix.phone;

import android.view.View;

import com.amap.api.maps.model.Marker;

final class MarkerInfoHideListener implements View.OnClickListener {
    private final Marker marker;
    final LoctionFragment fragment;

    MarkerInfoHideListener(LoctionFragment fragment, Marker marker) {
        this.fragment = fragment;
        this.marker = marker;
    }

    @Override
    public void onClick(View v) {
        this.marker.hideInfoWindow();
    }
}
