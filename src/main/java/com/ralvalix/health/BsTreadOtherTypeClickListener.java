/*
 * Click handler that opens the BsOtherType screen from BsTread through BsOtherType.open, always
 * passing 0.
 */
package com.ralvalix.health;

import android.view.View;

import com.ralvalix.health.bloodsugar.BsOtherType;

final class BsTreadOtherTypeClickListener implements View.OnClickListener {
    final BsTread tread;

    BsTreadOtherTypeClickListener(BsTread tread) {
        this.tread = tread;
    }

    @Override
    public final void onClick(View view) {
        BsOtherType.open(tread, 0);
    }
}
