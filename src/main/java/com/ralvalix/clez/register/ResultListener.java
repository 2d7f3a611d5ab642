/*
 * Receives a request's outcome: a CONNECTSTATE for a recognised reply code, or onFailure on error.
 */
package com.ralvalix.clez.register;

import com.ralvalix.utils.ConnectUtils.CONNECTSTATE;

public interface ResultListener {

    void onStateChanged(CONNECTSTATE state);

    void onFailure();
}
