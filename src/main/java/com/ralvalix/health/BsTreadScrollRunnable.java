/*
 * Posted task that, when canLoadMore is set and more than five records exist, scrolls the chart to
 * pixelPerUnit times (count - 2).
 */
package com.ralvalix.health;

final class BsTreadScrollRunnable implements Runnable {
    final BsTread tread;

    BsTreadScrollRunnable(BsTread tread) {
        this.tread = tread;
    }

    @Override
    public final void run() {
        if (tread.canLoadMore && tread.filteredRecords.size() > 5) {
            tread.scrollView.scrollTo((int) (tread.pixelPerUnit * (tread.filteredRecords.size() - 2)), 0);
        }
    }
}
