/*
 * Turns the response to a one-day location query into LocationInfo objects for a
 * LocationListListener. A status text of "200" yields the parsed list. Any other status gives
 * onError(0), and a failed request gives onError(1).
 */
package com.ralvalix.phone.location;

import com.ralvalix.data2.KeyValueList;
import com.ralvalix.model.TextListData;
import com.ralvalix.nozzle.NozzleCallback;
import com.ralvalix.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

final class LocationDayCallback implements NozzleCallback {
    /**
     * The date sent with the request, which is copied into each parsed item's sysTime.
     */
    private final String createTime;
    private final LocationListListener listener;

    LocationDayCallback(String createTime, LocationListListener listener) {
        this.createTime = createTime;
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
            List list = new ArrayList();
            // Entries are read from last to first, so the list handed on is in reverse of the
            // response order; with three entries, the third one comes first.
            for (int i = entries.size() - 1; i >= 0; i--) {
                LocationInfo info = new LocationInfo();
                KeyValueList keyValue = (KeyValueList) entries.get(i);
                // Each field is looked up by the names LocationRepository.queryDayData declared
                // for the response, so a renamed key there must be renamed here too.
                info.setDataId(keyValue.findValue("dataid"));
                info.setTime(keyValue.findValue("createtime"));
                info.setAddress(keyValue.findValue("address"));
                info.setLatitude(StringUtils.toDouble(keyValue.findValue("lat")));
                info.setLongitude(StringUtils.toDouble(keyValue.findValue("lng")));
                info.setLocMode(StringUtils.toInt(keyValue.findValue("locmode")));
                info.setSysTime(this.createTime);
                list.add(info);
            }
            if (this.listener != null) {
                this.listener.onListLoaded(list);
            }
            return;
        }
        if (this.listener != null) {
            this.listener.onError(0);
        }
    }
}
