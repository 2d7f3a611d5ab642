/* Stand-in for the AMap search SDK's forward-geocode result (see GeocodeSearch); never produced here. */
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
