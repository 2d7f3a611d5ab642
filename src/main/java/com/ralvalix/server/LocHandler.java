package com.ralvalix.server;

import android.os.Handler;
import android.os.Message;

final class LocHandler extends Handler {
	final LongLocService service;

	LocHandler(LongLocService longlocservice) {
		super();
		service = longlocservice;
	}

	public final void handleMessage(Message message) {
		service.startLocSync();
	}
}
