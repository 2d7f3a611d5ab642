/*
 * Turns horizontal strip scrolling into vertical list scrolling for HumanTread. onScrollStart sets
 * itemHeight to 1 to mark the strip as the active scroller. Each later horizontal move is then
 * scaled into a list scroll distance.
 */
package com.ralvalix.health;

import android.annotation.SuppressLint;

import com.ralvalix.nozzle.NozzleRangeListener;

/**
 * 监听水平滚动条滚动方法的类
 */
final class HorizontalScrollHandler implements NozzleRangeListener {
    final HumanTread humanTread;

    HorizontalScrollHandler(HumanTread humanTread) {
        this.humanTread = humanTread;
    }

    @Override
    public final void onScrollStart() {
        this.humanTread.itemHeight = 1;
    }

    @SuppressLint("NewApi")
    @Override
    public final void onHorizontalScroll(int x, int y, int oldx, int oldy) {

        // Nothing is scrolled without records or when x has not changed.
        if (humanTread.dataList == null || humanTread.dataList.size() == 0)
            return;
        if (x == oldx)
            return;

        if (1 == this.humanTread.itemHeight) {
            this.humanTread.lastWidth = humanTread.scrollWidth * humanTread.dataList.size();
            // The move is scaled by total list height over strip content width. With 20 rows of 50
            // px (1000 px) and contentWidth 2000, a 40 px move gives 1000 * 40 / 2000 = 20 px.
            int distance = (int) (humanTread.lastWidth
                    * (oldx - x) / humanTread.contentWidth);
            humanTread.listView.smoothScrollBy(
                    distance, 10);
        }
    }
}
