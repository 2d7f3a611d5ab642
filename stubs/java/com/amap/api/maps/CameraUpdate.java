/* Stand-in for AMap's camera change (see MapView): turns one camera position into the next. */
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public class CameraUpdate {
	private final LatLng target;
	private final float zoom;
	private final float zoomBy;
	private final CameraPosition position;

	CameraUpdate(CameraPosition position, LatLng target, float zoom, float zoomBy) {
		this.position = position;
		this.target = target;
		this.zoom = zoom;
		this.zoomBy = zoomBy;
	}

	CameraPosition apply(CameraPosition from) {
		if (position != null) {
			return position;
		}
		if (target != null) {
			return new CameraPosition(target, zoom, from.tilt, from.bearing);
		}
		float z = Math.max(3f, Math.min(20f, from.zoom + zoomBy));
		return new CameraPosition(from.target, z, from.tilt, from.bearing);
	}
}
