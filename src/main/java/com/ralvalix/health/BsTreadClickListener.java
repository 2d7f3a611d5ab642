/*
 * Click handler that opens BsTreadLandscape, passing BsTread's full record list along with its
 * current filtered list.
 */
package com.ralvalix.health;

import android.view.View;

import com.ralvalix.health.bloodsugar.BsTreadLandscape;

final class BsTreadClickListener implements View.OnClickListener {
    final BsTread tread;

    BsTreadClickListener(BsTread tread) {
        this.tread = tread;
    }

    @Override
    public final void onClick(View view) {
        BsTreadLandscape.start(tread, tread.allRecords, tread.filteredRecords);
    }
}
