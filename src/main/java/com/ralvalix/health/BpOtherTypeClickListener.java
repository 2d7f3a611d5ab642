/*
 * Click handler for the BpTread screen that opens the BpOtherType activity through its start
 * method, always passing 0.
 */
package com.ralvalix.health;

import android.view.View;

import com.ralvalix.health.bloodpressure.BpOtherType;

final class BpOtherTypeClickListener implements View.OnClickListener {
    final BpTread tread;

    BpOtherTypeClickListener(BpTread tread) {
        this.tread = tread;
    }

    @Override
    public final void onClick(View view) {
        BpOtherType.start(tread, 0);
    }
}
