/*
 * Zooms the location fragment's map out by one level on click, moving the camera at once without
 * animation; the fragment's map must already be set.
 */
package com.ralvalix.phone;

import android.view.View;

import com.amap.api.maps.CameraUpdateFactory;

final class ZoomOutClickListener2 implements View.OnClickListener {
    final LoctionFragment fragment;

    ZoomOutClickListener2(LoctionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.map.moveCamera(CameraUpdateFactory.zoomOut());
    }
}
