/*
 * Handles the reply to a version-save request. On status "200" it stores the version string given
 * at construction in the VersionManager's SharedPreferences under VersionData.VERSION_NAME_KEY. An
 * error or a "600" status leaves the preferences unchanged.
 */
package com.ralvalix.adapter;

import android.content.SharedPreferences;

import com.ralvalix.config.AppConfig;
import com.ralvalix.model.TextListData;
import com.ralvalix.model.VersionData;
import com.ralvalix.nozzle.NozzleCallback;

final class VersionSaveCallback implements NozzleCallback {

    private final String version;
    final VersionManager store;

    VersionSaveCallback(final VersionManager store, final String version) {
        this.store = store;
        this.version = version;
    }

    @Override
    public final void onError() {
        boolean logEnabled = AppConfig.logEnabled;
    }

    @Override
    public final void onResponse(TextListData result) {
        String status = result.getText();
        if (status.equals("200")) {
            SharedPreferences.Editor editor = store.prefs.edit();
            editor.putString(VersionData.VERSION_NAME_KEY, version);
            // commit writes synchronously, so the new version name is persisted by the time
            // onResponse returns.
            editor.commit();
            boolean logEnabled = AppConfig.logEnabled;
        } else if (status.equals("600")) {
            boolean logEnabled = AppConfig.logEnabled;
        }
    }
}
