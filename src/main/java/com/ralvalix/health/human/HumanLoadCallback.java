/*
 * Receives the result of a month data request for a HumanTreadLandscape, then updates that
 * screen's record list, chart and progress dialog.
 */
package com.ralvalix.health.human;

import android.widget.Toast;

import com.ralvalix.utils.ConnectUtils.CONNECTSTATE;

import java.util.Collections;
import java.util.List;

final class HumanLoadCallback implements HumanDataListener {
    final HumanTreadLandscape landscape;

    HumanLoadCallback(HumanTreadLandscape owner) {
        this.landscape = owner;
    }

    @Override
    public void onError(CONNECTSTATE state) {
        // Only CONNECT_600 shows the toast saying the chosen month has no data; any other error
        // state just closes the dialog.
        if (state == CONNECTSTATE.CONNECT_600) {
            Toast.makeText(this.landscape, "你选择的月份没有数据啦", Toast.LENGTH_SHORT).show();
        }
        this.landscape.progressDialog.dismissDialog();
    }

    @Override
    public void onLoaded(List entries, HumanData loadedData) {
        if (entries.size() != 0) {
            // New entries are appended and the whole list is re-sorted with dateComparator, so
            // merged months stay in date order before the layout is rebuilt.
            this.landscape.records.addAll(entries);
            Collections.sort(this.landscape.records, this.landscape.dateComparator);
            this.landscape.rebuildLayout();
            HumanDataApi.setTimeChoiceFlag(this.landscape, true);
        }
        if (loadedData != null) {
            this.landscape.scrollToRecord(loadedData);
        }
        // Reached on every load, with or without entries, so the dialog never stays open.
        this.landscape.progressDialog.dismissDialog();
    }
}
