/*
 * Sends every message, whatever its what value, to LongSetSynService.startSetSync on the looper of
 * the thread that created this handler.
 */
package com.ralvalix.server;

import android.os.Handler;
import android.os.Message;

final class SetSynHandler extends Handler {
	final LongSetSynService service;

	SetSynHandler(LongSetSynService longsetsynservice) {
		super();
		service = longsetsynservice;
	}

	public final void handleMessage(Message message) {
		service.startSetSync();
	}
}
