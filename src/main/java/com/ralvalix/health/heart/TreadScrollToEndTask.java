/*
 * Delayed task that scrolls the chart to the offset step*(size-1), where step is
 * itemWidth/itemsPerScreen. With 5 or fewer records it does nothing. For step 100 and 12 records
 * the offset is 1100px.
 */
package com.ralvalix.health.heart;

import com.ralvalix.health.bloodpressure.BpConfig;

final class TreadScrollToEndTask implements Runnable {
    TreadScrollToEndTask (HeartRateTreadLandscape heartratetreadlandscape) 
    {
        this.landscape = heartratetreadlandscape;
    }

    @Override
    public final void run()
    {
        if (landscape.filteredRecords.size() > 5)
        {
 
            int mScroll = (int)((landscape.itemWidth / (float)BpConfig.itemsPerScreen) * (landscape.filteredRecords.size() - 1));
            landscape.scrollView.scrollTo(mScroll,  0);
        }
    }
    
    final HeartRateTreadLandscape landscape;
}
