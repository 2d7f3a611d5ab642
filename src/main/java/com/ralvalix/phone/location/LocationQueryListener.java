/*
 * Receives the last known location, or an error code from that query.
 */
package com.ralvalix.phone.location;

public interface LocationQueryListener {
    void onLocationLoaded(LocationInfo locationInfo);

    void onError(int i);
}
