/* Stand-in for AMap's camera update factory (see MapView). */
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public class CameraUpdateFactory {
	public static CameraUpdate newCameraPosition(CameraPosition position) {
		return new CameraUpdate(position, null, 0, 0);
	}

	public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
		return new CameraUpdate(null, target, zoom, 0);
	}

	public static CameraUpdate zoomIn() {
		return new CameraUpdate(null, null, 0, 1);
	}

	public static CameraUpdate zoomOut() {
		return new CameraUpdate(null, null, 0, -1);
	}
}
