/*
 * Click handler for the landscape chart's time layout; it opens BpOtherTypeLandscape, passing the
 * landscape activity and 0.
 */
package com.ralvalix.health.heart;

import android.view.View;

import com.ralvalix.health.bloodpressure.BpOtherTypeLandscape;

final class TreadTypeClickListener implements android.view.View.OnClickListener {
    TreadTypeClickListener(HeartRateTreadLandscape heartratetreadlandscape) {
        this.landscape = heartratetreadlandscape;
    }

    @Override 
    public final void onClick(View view)
    {
        BpOtherTypeLandscape.start(landscape, 0);
    }
    final HeartRateTreadLandscape landscape;
}
