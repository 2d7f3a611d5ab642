/*
 * Handles one page of the paged temperature list. On result code "200" it turns each entry into a
 * TptData and works inside a single transaction: it clears the local table when this is page 0,
 * then inserts every entry whose id is not already stored. The inserted records and the page's
 * first entry go to the TptCallback. A null or non-"200" code reports CONNECT_600, a transport
 * error reports CONNECT_ERROR, and a null callback drops every outcome.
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

final class PageListCallback implements NozzleCallback {
    private final TptCallback callback;
    private final Context context;
    /**
     * Zero-based page number that was sent with the request; only 0 wipes the stored records.
     */
    private final int pageIndex;

    PageListCallback(TptCallback callback, Context context, int pageIndex) {
        this.callback = callback;
        this.context = context;
        this.pageIndex = pageIndex;
    }

    @Override
    public final void onError() {
        if (callback != null) {
            callback.onFailure(CONNECTSTATE.CONNECT_ERROR);
        }
    }

    @Override
    public final void onResponse(TextListData result) {
        TptData latestRecord;
        List entries;
        int i;
        String resultCode;
        String id;
        float temperature;
        entries = result.getEntries();

        resultCode = result.getText();
        // The null check comes first because the equals call below is made on the code itself.
        if (resultCode == null) {
            if (callback != null) {
                callback.onFailure(CONNECTSTATE.CONNECT_600);
            }
        } else {
            if (resultCode.equals("200")) {
                List newRecords = new ArrayList();
                TptDao dao = new TptDao(context);
                dao.beginTransaction();

                // the first page replaces all stored records
                if (pageIndex == 0) {
                    dao.deleteAll();
                }

                latestRecord = null;
                for (i = 0; i < entries.size(); i++) {
                    TptData data = new TptData();
                    KeyValueList entry = (KeyValueList) entries.get(i);

                    id = entry.findValue("id");

                    data.setId(id);

                    // etg is in tenths of a degree: a parsed 382 gives 38.2F, the value string
                    // "38.2" and rank 3.
                    temperature = StringUtils.toFloat(entry.findValue("etg")) / 10.0F;
                    data.setValue((new StringBuilder(String.valueOf(temperature))).toString());
                    data.setCreateTime(entry.findValue("createTime"));
                    data.setRank(TptRequests.tempLevel(temperature));

                    // The first entry is reported as the latest even if it was already stored and
                    // so is left out of the new list.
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
            } else if (callback != null) {
                callback.onFailure(CONNECTSTATE.CONNECT_600);
            }
        }

    }
}
