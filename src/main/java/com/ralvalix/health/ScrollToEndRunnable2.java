/*
 * Scrolls the horizontal view to (record count - 2) * itemWidth; for example, 10 records at 100 px
 * give x = 800. It does nothing unless loading is set and there are more than 5 records.
 */
package com.ralvalix.health;

final class ScrollToEndRunnable2 implements Runnable {
    final HumanTread humanTread;

    ScrollToEndRunnable2(HumanTread humanTread) {
        this.humanTread = humanTread;
    }

    @Override
    public final void run() {
        if (!humanTread.loading || humanTread.dataList.size() <= 5)
            return;
        humanTread.scrollView.scrollTo((int) (
                humanTread.itemWidth * (humanTread.dataList.size() - 2)), 0);
    }
}
