/*
 * Parses the response to a last-location query into one LocationInfo, caches it through
 * LocationRepository, then passes it to the listener. Status "200" counts as success. Any other
 * status gives onError(0), and a failed request gives onError(1).
 */
package com.ralvalix.phone.location;

import android.content.Context;

import com.ralvalix.data2.KeyValueList;
import com.ralvalix.model.TextListData;
import com.ralvalix.nozzle.NozzleCallback;
import com.ralvalix.utils.StringUtils;

import java.util.List;

final class LocationLastCallback implements NozzleCallback {
    private final Context context;
    private final LocationQueryListener listener;

    LocationLastCallback(Context context, LocationQueryListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onError() {
        if (this.listener != null) {
            this.listener.onError(1);
        }
    }

    @Override
    public void onResponse(TextListData textList) {
        List entries = textList.getEntries();
        if ("200".equals(textList.getText())) {
            LocationInfo info = new LocationInfo();
            // Only the first entry is read; with an empty entry list and status 200, this get(0)
            // throws.
            KeyValueList keyValue = (KeyValueList) entries.get(0);
            info.setTime(keyValue.findValue("createtime"));
            info.setAddress(keyValue.findValue("address"));
            info.setLatitude(StringUtils.toDouble(keyValue.findValue("lat")));
            info.setLongitude(StringUtils.toDouble(keyValue.findValue("lng")));
            info.setLocMode(StringUtils.toInt(keyValue.findValue("locmode")));
            // Saving before notifying means the listener can already read this location back with
            // LocationRepository.load. The dataId is not set on this path.
            LocationRepository.save(this.context, info);
            if (this.listener != null) {
                this.listener.onLocationLoaded(info);
            }
        } else if (this.listener != null) {
            this.listener.onError(0);
        }
    }
}
