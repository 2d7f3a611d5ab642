/*
 * Handles the month list response. On result code "200" it turns each entry into a TptData and
 * stores, inside one transaction, every entry whose id is not yet in the local table. It then
 * hands the newly stored records and the first entry (new or not) to the TptCallback. Any other
 * code reports CONNECT_600, a transport error reports CONNECT_ERROR, and a null callback drops
 * either outcome.
 */
package com.ralvalix.health.tpt;

import android.content.Context;

import com.ralvalix.data2.KeyValueList;
import com.ralvalix.database.TptDao;
import com.ralvalix.model.TextListData;
import com.ralvalix.nozzle.NozzleCallback;
import com.ralvalix.utils.ConnectUtils.CONNECTSTATE;
import com.ralvalix.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

final class MonthListCallback implements NozzleCallback {

    private final Context context;
    private final TptCallback callback;

    MonthListCallback(Context context, TptCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final void onError() {
        if (callback != null) {
            callback.onFailure(CONNECTSTATE.CONNECT_ERROR);
        }
    }

    @Override
    public final void onResponse(TextListData result) {
        List entries = result.getEntries();
        // Calling equals on the literal keeps a null result code on the failure branch instead of
        // throwing.
        if ("200".equals(result.getText())) {
            List newRecords = new ArrayList();
            TptDao dao = new TptDao(context);
            dao.beginTransaction();

            TptData latestRecord = null;
            for (int i = 0; i < entries.size(); i = i + 1) {
                TptData data = new TptData();
                KeyValueList entry = (KeyValueList) entries.get(i);

                String id = entry.findValue("id");

                data.setId(id);

                // etg is divided by ten: a parsed value of 365 becomes 36.5F, is stored as the
                // string "36.5" and ranked 1 by tempLevel.
                float temperature = StringUtils.toFloat(entry.findValue("etg"))
                        / 10.0F;
                data.setValue((new StringBuilder(String.valueOf(temperature))).toString());
                data.setCreateTime(entry.findValue("createTime"));
                data.setRank(TptRequests.tempLevel(temperature));

                if (i == 0) {
                    latestRecord = data;
                }

                if (dao.findById(id) == null) {
                    newRecords.add(data);
                    dao.insert(data);
                }
            }

            dao.commitTransaction();

            if (callback != null) {
                callback.onLoaded(newRecords, latestRecord);
            }

        } else {
            if (callback != null) {
                callback.onFailure(CONNECTSTATE.CONNECT_600);
            }
        }
    }
}
