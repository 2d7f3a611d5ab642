/*
 * Runnable that scrolls a HumanTreadLandscape's chart so that its last record is in view.
 */
package com.ralvalix.health.human;

import com.ralvalix.health.bloodpressure.BpConfig;

final class HumanScrollRunnable implements Runnable {
    final HumanTreadLandscape landscape;

    HumanScrollRunnable(HumanTreadLandscape owner) {
        this.landscape = owner;
    }

    @Override
    public void run() {
        // With five or fewer records nothing scrolls; with viewWidth 1000, itemsPerScreen 5 and 8
        // records, x is 200 * 7 = 1400.
        if (this.landscape.records.size() > 5) {
            this.landscape.scrollView.scrollTo(
                (int) ((this.landscape.viewWidth / BpConfig.itemsPerScreen) * (this.landscape.records.size() - 1)),
                0);
        }
    }
}
