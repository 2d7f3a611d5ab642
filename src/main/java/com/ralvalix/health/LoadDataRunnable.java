/*
 * Runnable that requests one page of records ending at endTime for a HumanTread screen. The result
 * goes to a LoadDataCallback built with the same page number.
 */
package com.ralvalix.health;

import com.ralvalix.health.human.HumanDataApi;

// 实现同步网络数据线程
final class LoadDataRunnable implements Runnable {
    private final int page;
    private final String endTime;
    private final boolean hasErrorOccurred;
    final HumanTread tread;

    LoadDataRunnable(HumanTread tread,
    		final int index, final String endTime, final boolean hasErrorOccurred) {
        this.tread = tread;
        this.page = index;
        this.endTime = endTime;
        this.hasErrorOccurred = hasErrorOccurred;
    }

    @Override
    public final void run() {
        // The callback reaches the screen through this runnable's tread field.
        HumanDataApi.fetchPage(this.tread,
                    this.page, this.endTime, new LoadDataCallback(this, this.page));
    };
}
