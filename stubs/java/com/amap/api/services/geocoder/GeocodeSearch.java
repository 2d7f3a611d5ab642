/*
 * Stand-in for the AMap search SDK's geocoder (com.amap.api:search), which asks the map vendor's
 * servers. Reverse geocoding answers from the query's own point: the address is the point's
 * coordinates as text, delivered on the main thread with code 0 (success, as the callers test it).
 * See README.md.
 */
package com.amap.api.services.geocoder;

import java.util.Locale;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

public class GeocodeSearch {
	public static final String AMAP = "autonavi";

	public interface OnGeocodeSearchListener {
		void onRegeocodeSearched(RegeocodeResult result, int rCode);

		void onGeocodeSearched(GeocodeResult result, int rCode);
	}

	private final Handler handler = new Handler(Looper.getMainLooper());
	private OnGeocodeSearchListener listener;

	public GeocodeSearch(Context context) throws AMapException {
		if (context == null) {
			throw new AMapException("context is null");
		}
	}

	public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
		this.listener = listener;
	}

	public void getFromLocationAsyn(final RegeocodeQuery query) {
		LatLonPoint p = query.getPoint();
		final RegeocodeResult result = new RegeocodeResult(query, new RegeocodeAddress(String.format(
				Locale.US, "%.6f,%.6f", p.getLatitude(), p.getLongitude())));
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.onRegeocodeSearched(result, 0);
				}
			}
		});
	}
}
