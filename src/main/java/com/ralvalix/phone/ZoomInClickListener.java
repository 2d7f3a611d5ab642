/*
 * Zooms the TrackQuery map in by one step, then reads the camera's new zoom and hands it to the
 * animator so playback uses it.
 */
package com.ralvalix.phone;

import android.view.View;
import android.view.View.OnClickListener;

import com.amap.api.maps.CameraUpdateFactory;

final class ZoomInClickListener implements OnClickListener{
	final TrackQuery owner;
	
	ZoomInClickListener(TrackQuery owner){
		this.owner = owner;
	}
	
	@Override
	public void onClick(View onclick){
		owner.aMap.moveCamera(CameraUpdateFactory.zoomIn());
		float zoom = owner.aMap.getCameraPosition().zoom;
		owner.player.setZoom(zoom);
	}
}
