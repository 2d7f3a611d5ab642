/*
 * Handles the reply to uploadClock. Only a reply text of "200" stores the uploaded alarm through
 * storeClock and reports CONNECT_200 with a null list. Any other text reports CONNECT_600, and a
 * null text or transport error reports CONNECT_ERROR. In those failure cases the local store is
 * left untouched.
 */
package com.ralvalix.phone.alarmset;

import android.content.Context;

import com.ralvalix.model.TextListData;
import com.ralvalix.nozzle.NozzleCallback;
import com.ralvalix.utils.ConnectUtils;

final class SaveClockListener implements NozzleCallback {

    final AlarmClockSync owner;
    private final Context context;
    private final AlarmSetData clockData;
    private final ClockResultCallback callback;

    SaveClockListener(AlarmClockSync owner, Context context, AlarmSetData clockData, ClockResultCallback callback) {
        this.owner = owner;
        this.context = context;
        this.clockData = clockData;
        this.callback = callback;
    }

    @Override
    public final void onResponse(TextListData data) {
        String code = data.getText();
        if (code != null) {
            if (code.equals("200")) {
                // Writes locally before notifying, so the store already holds the new values when
                // the callback runs.
                owner.storeClock(context, clockData);
                if (callback != null) {
                    callback.onStatusWithList(ConnectUtils.CONNECTSTATE.CONNECT_200, null);
                }
            } else {
                if (callback != null) {
                    callback.onStatus(ConnectUtils.CONNECTSTATE.CONNECT_600);
                }
            }
        } else {
            if (callback != null) {
                callback.onStatus(ConnectUtils.CONNECTSTATE.CONNECT_ERROR);
            }
        }
    }

    @Override
    public final void onError() {
        if (callback != null) {
            callback.onStatus(ConnectUtils.CONNECTSTATE.CONNECT_ERROR);
        }
    }
}
