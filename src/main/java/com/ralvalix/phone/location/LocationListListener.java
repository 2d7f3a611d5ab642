/*
 * Receives a day's location list, or an error code from that query.
 */
package com.ralvalix.phone.location;

import java.util.List;

public interface LocationListListener {
    void onListLoaded(List list);

    void onError(int i);
}
