/*
 * Measures each touch on the pager from down to up and opens the main menu when a long enough
 * leftward swipe ends on the final page.
 */
package com.ralvalix.clez;

import android.view.MotionEvent;
import android.view.View;

import com.ralvalix.config.AppConfig;

final class ViewPagerTouchListener implements View.OnTouchListener {

    final ViewPager pager;

    ViewPagerTouchListener(ViewPager viewPager) {
        this.pager = viewPager;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                pager.touchDownX = (int) event.getX();
                break;
            }
            case MotionEvent.ACTION_UP: {
                // The value is positive when the finger moved left. Down at 500 and up at 350
                // gives 150, above 100, so on page index 3 of 4 the main menu opens.
                float movement = pager.touchDownX - event.getX();
                // a left swipe on the last page leaves the guide
                if (movement > 100) {
                    if (pager.currentPage == pager.pageImages.length - 1) {
                        boolean debugMode = AppConfig.logEnabled;
                        ViewPager.openMainMenu(this.pager);
                    }
                }
                break;
            }
        }
        // Returning false lets the pager still handle the touch, so normal page swiping keeps
        // working.
        return false;
    }

}
