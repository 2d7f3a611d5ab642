/* Stand-in for the AMap map's UI settings (see MapView): keeps the zoom-controls flag. */
package com.amap.api.maps;

public class UiSettings {
	private boolean zoomControlsEnabled = true;

	public void setZoomControlsEnabled(boolean enabled) {
		zoomControlsEnabled = enabled;
	}
}
