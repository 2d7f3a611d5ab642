/* Stand-in for AMap's polyline options (see com.amap.api.maps.MapView). */
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class PolylineOptions {
	private final List<LatLng> points = new ArrayList<LatLng>();
	private boolean visible = true;
	private int color;
	private float width;

	public PolylineOptions addAll(Iterable<LatLng> latLngs) {
		for (LatLng p : latLngs) {
			points.add(p);
		}
		return this;
	}

	public PolylineOptions visible(boolean visible) {
		this.visible = visible;
		return this;
	}

	public PolylineOptions color(int color) {
		this.color = color;
		return this;
	}

	public PolylineOptions width(float width) {
		this.width = width;
		return this;
	}

	/**
	 * Only the points can be read back here; AMap's class also has getColor, getWidth and
	 * isVisible.
	 */
	public List<LatLng> getPoints() {
		return points;
	}
}
