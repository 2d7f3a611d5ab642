package com.ralvalix.server;

final class ContactStarter implements Runnable {
	final LongContactService service;

	ContactStarter(LongContactService longcontactservice) {
		super();
		service = longcontactservice;
	}

	public final void run() {
		service.handler.sendEmptyMessage(0);
	}
}
