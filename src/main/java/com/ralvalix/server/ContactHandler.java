package com.ralvalix.server;

import android.os.Handler;
import android.os.Message;

final class ContactHandler extends Handler {
	final LongContactService service;

	ContactHandler(LongContactService longcontactservice) {
		super();
		service = longcontactservice;
	}

	public final void handleMessage(Message message) {
		service.startSync();
	}
}
