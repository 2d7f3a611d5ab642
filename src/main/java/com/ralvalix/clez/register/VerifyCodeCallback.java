/*
 * Turns a server reply into a ResultListener event. onError becomes onFailure, and a reply text of
 * 200, 600, 601 or 602 becomes onStateChanged with the matching CONNECTSTATE. Each of these calls
 * is skipped when the listener is null.
 */
package com.ralvalix.clez.register;

import com.ralvalix.model.TextListData;
import com.ralvalix.nozzle.NozzleCallback;
import com.ralvalix.utils.ConnectUtils.CONNECTSTATE;

final class VerifyCodeCallback implements NozzleCallback {

    private final ResultListener listener;

    VerifyCodeCallback(ResultListener resultListener) {
	this.listener = resultListener;
    }

    public final void onError() {
	if (listener != null) {
	    listener.onFailure();
	}
    }

    public final void onResponse(TextListData nozzleResult) {

	// Any other reply text, or one with extra whitespace, matches no branch and produces no event.
	String value = nozzleResult.getText();
	if (value.equals("200")) {
	    if (listener != null) {
		listener.onStateChanged(CONNECTSTATE.CONNECT_200);
	    }
	} else if (value.equals("600")) {
	    if (listener != null) {
		listener.onStateChanged(CONNECTSTATE.CONNECT_600);
	    }
	} else if (value.equals("601")) {
	    if (listener != null) {
		listener.onStateChanged(CONNECTSTATE.CONNECT_601);
	    }
	} else if (value.equals("602")) {
	    if (listener != null) {
		listener.onStateChanged(CONNECTSTATE.CONNECT_602);
	    }
	}
    }
}
