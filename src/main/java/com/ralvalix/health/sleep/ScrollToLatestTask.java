/*
 * Scrolls the landscape list to its last item, stepping itemWidth / itemsPerScreen per item; lists
 * of five or fewer items never scroll.
 */
package com.ralvalix.health.sleep;

import com.ralvalix.health.bloodpressure.BpConfig;

final class ScrollToLatestTask implements Runnable {
	final SleepThreadLandscape activity;

	ScrollToLatestTask(SleepThreadLandscape activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		if(activity.items.size() > 5){
			activity.scrollView.scrollTo((int)((activity.itemWidth/BpConfig.itemsPerScreen)*(activity.items.size()-1)), 0);
		}
	}

}
