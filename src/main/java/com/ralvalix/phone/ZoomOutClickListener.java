/*
 * Zooms the TrackQuery map out by one step, then reads the camera's new zoom and hands it to the
 * animator so playback uses it.
 */
package com.ralvalix.phone;

import android.view.View;
import android.view.View.OnClickListener;

import com.amap.api.maps.CameraUpdateFactory;

final class ZoomOutClickListener implements OnClickListener{
	final TrackQuery owner;
	
	ZoomOutClickListener(TrackQuery owner){
		this.owner = owner;
	}
	
	@Override
	public void onClick(View onclick){
		owner.aMap.moveCamera(CameraUpdateFactory.zoomOut());
    	float zoom = owner.aMap.getCameraPosition().zoom;
		owner.player.setZoom(zoom);
	}
}
