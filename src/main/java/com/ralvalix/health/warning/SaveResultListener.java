/*
 * Callback for a warning-setting save: onFailure is called for a connection error, and
 * onStateChanged with the state the server's reply maps to.
 */
package com.ralvalix.health.warning;

import com.ralvalix.utils.ConnectUtils.CONNECTSTATE;

public interface SaveResultListener {
    void onFailure();

    void onStateChanged(CONNECTSTATE state);
}
