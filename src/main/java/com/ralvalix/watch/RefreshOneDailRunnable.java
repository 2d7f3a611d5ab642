/*
 * Delayed task posted by WOneDailFragment.scheduleRefresh that queries the key-dial list through
 * dataStore and passes the answer to OneDailSyncCallback. It does nothing while dataStore is null.
 */
package com.ralvalix.watch;

final class RefreshOneDailRunnable implements Runnable {
	
	final WOneDailFragment fragment;
	
	RefreshOneDailRunnable(WOneDailFragment f) {
		fragment = f;
	}
	
	@Override
	public void run() {
		if (null != fragment.dataStore) {
			fragment.dataStore.queryKeyDial(fragment.getActivity(), new OneDailSyncCallback(fragment));
		}
	}

}
