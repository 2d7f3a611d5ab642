/*
 * Posts an empty message to the service's handler, so startSetSync runs on the handler's thread
 * and not on the caller's.
 */
package com.ralvalix.server;

final class SetSynStarter implements Runnable {
	final LongSetSynService service;

	SetSynStarter(LongSetSynService longsetsynservice) {
		super();
		service = longsetsynservice;
	}

	public final void run() {
		service.handler.sendEmptyMessage(0);
	}
}
