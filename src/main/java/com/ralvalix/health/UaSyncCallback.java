/*
 * Forwards a picked begin and end time to UaThread.loadMonth, for the thread held by the
 * UaRefreshClickListener that created this callback.
 */
package com.ralvalix.health;

final class UaSyncCallback implements ResultCallback {
	final UaRefreshClickListener refreshClickListener;

	UaSyncCallback(UaRefreshClickListener mUaRefreshClickListener) {
		this.refreshClickListener = mUaRefreshClickListener;
	}

	@Override
	public final void onValuesPicked(String beginTime, String endTime) {
		UaThread.loadMonth(refreshClickListener.thread, beginTime,endTime);
	}

}
