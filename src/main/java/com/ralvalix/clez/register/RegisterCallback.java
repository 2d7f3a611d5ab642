/*
 * Turns a server reply into a ResultListener event. A transport error becomes onFailure. A reply
 * text of 200, 601, 602, 603, 604, 610 or 611 becomes onStateChanged with the matching
 * CONNECTSTATE.
 */
package com.ralvalix.clez.register;

import com.ralvalix.model.TextListData;
import com.ralvalix.nozzle.NozzleCallback;
import com.ralvalix.utils.ConnectUtils.CONNECTSTATE;

final class RegisterCallback implements NozzleCallback {

    private final ResultListener listener;

    RegisterCallback(ResultListener resultListener) {
	this.listener = resultListener;
    }

    /**
     * With a null listener the error is simply dropped.
     */
    public final void onError() {
	if (listener != null) {
	    listener.onFailure();
	}
    }

    public final void onResponse(TextListData nozzleResult) {

	// Matching is on exact text, so a reply such as " 200" with whitespace takes no branch and
	// produces no event.
	String value = nozzleResult.getText();
	if (value.equals("200")) {
	    if (listener != null) {
		listener.onStateChanged(CONNECTSTATE.CONNECT_200);
	    }
	} else if (value.equals("601")) {
	    if (listener != null) {
		listener.onStateChanged(CONNECTSTATE.CONNECT_601);
	    }
	} else if (value.equals("602")) {
	    if (listener != null) {
		listener.onStateChanged(CONNECTSTATE.CONNECT_602);
	    }
	} else if (value.equals("603")) {
	    if (listener != null) {
		listener.onStateChanged(CONNECTSTATE.CONNECT_603);
	    }
	} else if (value.equals("604")) {
	    listener.onStateChanged(CONNECTSTATE.CONNECT_604);
	} else if (value.equals("610")) {
	    listener.onStateChanged(CONNECTSTATE.CONNECT_610);
	} else if (value.equals("611")) {
	    listener.onStateChanged(CONNECTSTATE.CONNECT_611);
	}
    }
}
