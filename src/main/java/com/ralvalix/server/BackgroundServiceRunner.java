package com.ralvalix.server;

final class BackgroundServiceRunner implements Runnable {
	final BackgroundService service;

	BackgroundServiceRunner(BackgroundService backgroundservice) {
		super();
		service = backgroundservice;
	}

	public final void run() {
		service.reportOnline();
	}
}
