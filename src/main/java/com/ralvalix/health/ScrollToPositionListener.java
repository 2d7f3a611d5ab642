/*
 * When an index in the strip is clicked, selects that record and smoothly scrolls the list so the
 * record sits two row heights below the top. Nothing happens while dataList is empty.
 */
package com.ralvalix.health;

import android.annotation.SuppressLint;

import com.ralvalix.nozzle.NozzleIndexListener;

// 滚动条滚到某一个位置
final class ScrollToPositionListener implements NozzleIndexListener {

    final HumanTread humanTread;

    ScrollToPositionListener(HumanTread humanTread) {
        this.humanTread = humanTread;
    }

    @SuppressLint("NewApi")
    @Override
    public final void onIndexClick(int selectedIndex) {
        if (humanTread.dataList.size() != 0) {
            humanTread.updateSelection(selectedIndex);
            humanTread.listView.smoothScrollToPositionFromTop(
                    selectedIndex, (int) (humanTread.scrollWidth * 2.0F));
        }
    }
}
