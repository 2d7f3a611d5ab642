/* Stand-in for an AMap marker (see com.amap.api.maps.MapView): position, angle, visibility, info window. */
package com.amap.api.maps.model;

import android.view.View;

import com.amap.api.maps.AMap;

public final class Marker {
	private final AMap map;
	private final MarkerOptions options;
	private LatLng position;
	private float rotateAngle;
	private boolean visible;
	private View infoWindow;

	public Marker(AMap map, MarkerOptions options) {
		this.map = map;
		this.options = options;
		this.position = options.getPosition();
		this.visible = options.isVisible();
	}

	public LatLng getPosition() {
		return position;
	}

	public void setPosition(LatLng position) {
		this.position = position;
	}

	public void setRotateAngle(float angle) {
		rotateAngle = angle;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public boolean isVisible() {
		return visible;
	}

	/** Asks the map's InfoWindowAdapter for the window, as the SDK does. */
	public void showInfoWindow() {
		infoWindow = map.getInfoWindowFor(this);
	}

	public void hideInfoWindow() {
		infoWindow = null;
	}

	public boolean isInfoWindowShown() {
		return infoWindow != null;
	}

	public void destroy() {
		infoWindow = null;
		map.removeMarker(this);
	}
}
