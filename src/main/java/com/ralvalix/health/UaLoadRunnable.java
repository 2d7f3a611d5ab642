/*
 * Runnable that loads one page of records ending at endTime for a UaThread through UaApi.loadPage.
 * The result goes to a UaRefreshListener built with this runnable and the same page number.
 */
package com.ralvalix.health;

import com.ralvalix.health.ua.UaApi;

// 加载尿酸数据
final class UaLoadRunnable implements Runnable {

	private final int page;
	private final String endTime;
	private final boolean refresh;
	final UaThread tread;

	UaLoadRunnable(UaThread thread, final int page, final String endTime, final boolean refresh) {
		this.tread = thread;
		this.page = page;
		this.endTime = endTime;
		this.refresh = refresh;
	}

	@Override
	public final void run() {
			UaApi.loadPage(tread, this.page, this.endTime, new UaRefreshListener(this, this.page));
	};
}
