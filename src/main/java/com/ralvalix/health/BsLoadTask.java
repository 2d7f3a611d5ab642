/*
 * Deferred job that asks BsHelper for one page of blood-sugar records for the owning screen. It
 * hands the reply to a BsLoadCallback carrying the same page index.
 */
package com.ralvalix.health;

import com.ralvalix.health.bloodsugar.BsHelper;

final class BsLoadTask implements Runnable {
    final BsTread owner;
    private final int pageIndex;
    private final String dateKey;
    private final boolean reset;

    BsLoadTask(BsTread owner, int pageIndex, String dateKey, boolean reset) {
        this.owner = owner;
        this.pageIndex = pageIndex;
        this.dateKey = dateKey;
        this.reset = reset;
    }

    @Override
    public void run() {
        BsHelper.loadPageList(owner, pageIndex, dateKey, new BsLoadCallback(this, pageIndex));
    }
}
