/*
 * Click handler for the close image inside a marker's info window. It keeps the marker it was
 * built for and hides only that marker's window when clicked.
 */
package com.ralvalix.sdkview;

import android.view.View;

import com.amap.api.maps.model.Marker;

/**
 * 信息窗口关闭
 */
final class InfoWindowCloseListener implements android.view.View.OnClickListener {

    final LoctionActivity activity;

    private final Marker marker;

    InfoWindowCloseListener(LoctionActivity activity,Marker paramMarker){
        this.activity = activity;
        this.marker = paramMarker;
    }

    public final void onClick(View paramView){
        this.marker.hideInfoWindow();
    }

}
