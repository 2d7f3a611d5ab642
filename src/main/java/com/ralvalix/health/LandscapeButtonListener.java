/*
 * On click, opens HumanTreadLandscape with the screen's current dataList, so the full-screen view
 * shows the records already loaded.
 */
package com.ralvalix.health;

import android.view.View;

import com.ralvalix.health.human.HumanTreadLandscape;

/**
 * 点击全屏按钮
 */
final class LandscapeButtonListener implements View.OnClickListener {
    final HumanTread humanTread;

    LandscapeButtonListener(HumanTread humanTread) {
        this.humanTread = humanTread;
    }

    @Override
    public final void onClick(View paramView) {
        HumanTreadLandscape.start(
                humanTread, humanTread.dataList);
    }
}
