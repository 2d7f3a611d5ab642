/* Stand-in for the AMap search SDK's checked exception (see geocoder/GeocodeSearch). */
package com.amap.api.services.core;

public class AMapException extends Exception {
	public AMapException(String message) {
		super(message);
	}
}
