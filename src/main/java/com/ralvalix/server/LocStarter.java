package com.ralvalix.server;

final class LocStarter implements Runnable {
	final LongLocService service;

	LocStarter(LongLocService longlocservice) {
		super();
		service = longlocservice;
	}

	public final void run() {
		service.handler.sendEmptyMessage(0);
	}
}
