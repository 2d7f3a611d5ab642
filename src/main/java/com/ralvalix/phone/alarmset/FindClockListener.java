/*
 * Handles the reply to fetchClocks. A reply text of "200" means success: the first entry is read
 * as the slot map, saved locally through buildClockList, and the eight records go to the callback.
 * Any other text reports CONNECT_600. A null text or a transport error reports CONNECT_ERROR.
 * Every callback use is null-checked, so with no callback the local store is still updated.
 */
package com.ralvalix.phone.alarmset;

import android.content.Context;

import com.ralvalix.data2.KeyValueList;
import com.ralvalix.model.TextListData;
import com.ralvalix.nozzle.NozzleCallback;
import com.ralvalix.utils.ConnectUtils;

import java.util.List;

final class FindClockListener implements NozzleCallback {

    final AlarmClockSync owner;
    private final Context context;
    private final ClockResultCallback callback;

    FindClockListener(AlarmClockSync owner, Context context, ClockResultCallback callback) {
        this.owner = owner;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final void onResponse(TextListData data) {
        List list = data.getEntries();
        String code = data.getText();
        if (code != null) {
            if (code.equals("200")) {
                // A successful reply must hold at least one entry; only the first entry is read.
                KeyValueList clockMap = (KeyValueList) list.get(0);
                List<AlarmSetData> clockList = owner.buildClockList(context, clockMap);
                if (callback != null) {
                    callback.onStatusWithList(ConnectUtils.CONNECTSTATE.CONNECT_200, clockList);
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
