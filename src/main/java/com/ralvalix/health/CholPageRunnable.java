/*
 * When run, asks CholRepository to fetch the page at position for date. The LoadResultCallback
 * carries the same position, so the result handler can tell a first page from a later one.
 */
package com.ralvalix.health;

import com.ralvalix.health.chol.CholRepository;

final class CholPageRunnable implements Runnable {
	final CholThread thread;
	private final int position;
	private final String date;
	private final boolean flag;

	CholPageRunnable(CholThread thread, int position, String date,
			boolean flag) {
		this.thread = thread;
		this.position = position;
		this.date = date;
		this.flag = flag;
	}

	@Override
	public final void run() {
		CholRepository.fetchPage(thread, position, date,
				new LoadResultCallback(this, position));
	}

}
