/*
 * Turns the server's reply to a warning-setting save into SaveResultListener calls. A network
 * error becomes onFailure. A response text of "200" or "600" becomes onStateChanged with
 * CONNECT_200 or CONNECT_600. Any other text, or a null listener, produces no call.
 */
package com.ralvalix.health.warning;

import com.ralvalix.config.AppConfig;
import com.ralvalix.model.TextListData;
import com.ralvalix.nozzle.NozzleCallback;
import com.ralvalix.utils.ConnectUtils.CONNECTSTATE;

final class WarningSetSaveCallback implements NozzleCallback {
    private final SaveResultListener callback;
    final WarningSetSaver owner;

    WarningSetSaveCallback(WarningSetSaver owner, SaveResultListener callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void onError() {
        boolean logEnabled = AppConfig.logEnabled;
        if(this.callback != null) {
            SaveResultListener listener = this.callback;
            CONNECTSTATE state = CONNECTSTATE.CONNECT_ERROR;
            listener.onFailure();
        }

    }

    @Override
    public final void onResponse(TextListData response) {
        String code = response.getText();
        // The response text is matched exactly, so codes with surrounding spaces or other values
        // fall through silently.
        if(code.equals("200")) {
            if(this.callback != null) {
                SaveResultListener listener = this.callback;
                CONNECTSTATE state = CONNECTSTATE.CONNECT_200;
                listener.onStateChanged(state);
            }
        } else if(code.equals("600") && this.callback != null) {
            SaveResultListener listener = this.callback;
            CONNECTSTATE state = CONNECTSTATE.CONNECT_600;
            listener.onStateChanged(state);
        }

    }
}
