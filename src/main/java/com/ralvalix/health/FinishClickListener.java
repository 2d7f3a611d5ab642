/*
 * On click, closes the HumanTread screen and then applies the shared exit transition to it.
 */
package com.ralvalix.health;

import android.view.View;

import com.ralvalix.utils.ActivityTransitions;

/**
 * 退出界面
 */
final class FinishClickListener implements View.OnClickListener {
    final HumanTread humanTread;

    FinishClickListener(HumanTread humanTread) {
        this.humanTread = humanTread;
    }

    @Override
    public void onClick(View v) {
        this.humanTread.finish();
        ActivityTransitions.applyExitTransition(humanTread);
    }
}
