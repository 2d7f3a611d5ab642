/*
 * Task that asks BpAdapter.loadPage for page number position of BpTread's records, passing
 * createTime as an optional time bound. It routes the reply to a BpTreadPageCallback made for that
 * same page.
 */
package com.ralvalix.health;

import com.ralvalix.health.bloodpressure.BpAdapter;

final class BpTreadLoadRunnable implements Runnable {
    final BpTread tread;
    private final int position;
    private final String createTime;
    private final boolean flag;

    BpTreadLoadRunnable(BpTread tread, int position, String createTime, boolean flag) {
        this.tread = tread;
        this.position = position;
        this.createTime = createTime;
        this.flag = flag;
    }

    @Override
    public final void run() {
        BpAdapter.loadPage(tread, position, createTime, new BpTreadPageCallback(this, position));
    }
}
