/*
 * Turns a version-check reply into a VersionData and hands it to a VersionListener. On status
 * "200" it copies four values from the first entry's KeyValueList and passes the result to
 * onVersionData. On "600" it reports CONNECT_600, and a transport error reports CONNECT_ERROR. Any
 * other status, or a null listener, produces no callback at all.
 */
package com.ralvalix.adapter;

import com.ralvalix.config.AppConfig;
import com.ralvalix.data2.KeyValueList;
import com.ralvalix.model.TextListData;
import com.ralvalix.model.VersionData;
import com.ralvalix.nozzle.NozzleCallback;
import com.ralvalix.utils.ConnectUtils;

final class VersionFetchCallback implements NozzleCallback {

    private final VersionListener listener;
    final VersionManager store;

    VersionFetchCallback(final VersionManager store, final VersionListener listener) {
        this.store = store;
        this.listener = listener;
    }

    @Override
    public final void onError() {
        boolean logEnabled = AppConfig.logEnabled;
        if (listener != null) {
            listener.onConnectState(ConnectUtils.CONNECTSTATE.CONNECT_ERROR);
        }
    }

    @Override
    public final void onResponse(TextListData result) {
        String status = result.getText();
        // Only "200" and "600" lead to a callback; other codes fall past both branches.
        if (status.equals("200")) {
            KeyValueList keyValues = (KeyValueList) result.getEntries().get(0);
            VersionData data = new VersionData();
            // Each value is looked up by key: vsNum goes to the version name, url to the update
            // URL, desc to the file URL and updateType to the release notes.
            data.setVersionName(keyValues.findValue("vsNum"));
            data.setUpdateUrl(keyValues.findValue("url"));
            data.setFileUrl(keyValues.findValue("desc"));
            data.setReleaseNotes(keyValues.findValue("updateType"));
            boolean logEnabled = AppConfig.logEnabled;
            if (listener != null) {
                VersionListener listener = this.listener;
                ConnectUtils.CONNECTSTATE connectState = ConnectUtils.CONNECTSTATE.CONNECT_200;
                // On success only onVersionData is called; onConnectState is not called with
                // CONNECT_200.
                listener.onVersionData(data);
            }
        } else if (status.equals("600")) {
            boolean logEnabled = AppConfig.logEnabled;
            if (listener != null) {
                listener.onConnectState(ConnectUtils.CONNECTSTATE.CONNECT_600);
            }
        }
    }
}
