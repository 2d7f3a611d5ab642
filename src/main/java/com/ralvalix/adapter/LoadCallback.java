/*
 * Receives the reply to a load request through NozzleCallback. When the reply's status text is
 * "200", it passes the first entry, cast to KeyValueList, to ServiceStarter.applyServerSettings
 * with the stored Context, then calls onCompleted on the CompletionCallback if one was given.
 * Replies with any other status, and errors, never reach onCompleted.
 */
package com.ralvalix.adapter;

import android.content.Context;

import com.ralvalix.config.AppConfig;
import com.ralvalix.data2.KeyValueList;
import com.ralvalix.model.TextListData;
import com.ralvalix.nozzle.NozzleCallback;

import java.util.List;

/**
 * Hands a successful load reply to ServiceStarter.applyServerSettings and then signals completion.
 */
final class LoadCallback implements NozzleCallback {

    private final CompletionCallback callback;
    private final Context context;
    final ServiceStarter manager;

    LoadCallback(ServiceStarter manager, Context context, CompletionCallback callback) {
        this.manager = manager;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final void onError() {
        String tag = ServiceStarter.TAG;
        boolean logEnabled = AppConfig.logEnabled;
        if (callback != null) {
            CompletionCallback callback = this.callback;
        }
    }

    @Override
    public final void onResponse(TextListData result) {
        // The entry list is fetched before the status test, but get(0) runs only on "200", so only
        // a successful reply needs at least one entry, and that entry must be a KeyValueList.
        List entries = result.getEntries();
        String status = result.getText();
        if ("200".equals(status)) {
            KeyValueList kvList = (KeyValueList) entries.get(0);
            String tag = ServiceStarter.TAG;
            boolean logEnabled = AppConfig.logEnabled;
            // Settings are applied before onCompleted, so whatever the callback does next sees
            // them in place.
            manager.applyServerSettings(context, kvList);
            if (callback != null) {
                callback.onCompleted();
            }
        }
    }
}
