/*
 * Scrolls the chart toward the last record once there are more than five. For example, if
 * itemWidth is 1000 and itemsPerScreen is 5, eight records scroll to x = 1000 / 5 * 7 = 1400.
 */
package com.ralvalix.health.fat;

import com.ralvalix.health.bloodpressure.BpConfig;

final class FatTreadLandscapeScrollRunnable implements Runnable {
    final FatTreadLandscape activity;
    
    FatTreadLandscapeScrollRunnable(final FatTreadLandscape activity) {
        this.activity = activity;
    }
    
    @Override
    public final void run() {
        if (activity.dataList.size() > 5) {
            activity.scrollView.scrollTo((int) (activity.itemWidth 
            		/ BpConfig.itemsPerScreen * (activity.dataList.size() - 1)), 0);
        }
    }
}
