/*
 * Close-button handler that TrackQuery.getInfoWindow attaches to each info window view it builds;
 * a click hides the window of the marker it was created with.
 */
package com.ralvalix.phone;

import android.view.View;
import android.view.View.OnClickListener;

import com.amap.api.maps.model.Marker;

final class HideInfoWindowClickListener implements OnClickListener{
	final TrackQuery owner;
	
	private final Marker marker;
	
	HideInfoWindowClickListener(TrackQuery owner, Marker marker){
		this.owner = owner;
		this.marker = marker;
	}
	
	@Override
	public void onClick(View onclick){
		marker.hideInfoWindow();
	}
}
