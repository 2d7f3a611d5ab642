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
    public void onRequestError() {
        if (this.listener != null) {
            this.listener.onError(1);
        }
    }

    @Override
    public void onRequestSuccess(TextListData textList) {
        List entries = textList.getEntries();
        if (textList.getText().equals("200")) {
            LocationInfo info = new LocationInfo();
            KeyValueList keyValue = (KeyValueList) entries.get(0);
            info.setTime(keyValue.findValue("createtime"));
            info.setAddress(keyValue.findValue("address"));
            info.setLatitude(StringUtils.toDouble(keyValue.findValue("lat")));
            info.setLongitude(StringUtils.toDouble(keyValue.findValue("lng")));
            info.setLocMode(StringUtils.toInt(keyValue.findValue("locmode")));
            LocationRepository.save(this.context, info);
            if (this.listener != null) {
                this.listener.onLocationLoaded(info);
            }
        } else if (this.listener != null) {
            this.listener.onError(0);
        }
    }
}
