/*
 * Keeps the LocSet tab bar in step with its ViewPager. While a page scrolls, it slides
 * rightTabText along. When a page is selected, it resets every tab and then marks the chosen one
 * with its image and blue colour.
 */
package com.ralvalix.leftmenu.posset;

import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import com.ralvalix.R;

final class LocSetPageChangeListener implements ViewPager.OnPageChangeListener
{
    LocSetPageChangeListener(LocSet set)
    {
        this.set = set;
    }

    @Override
    public final void onPageScrollStateChanged(int state)
    {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
        // The cast requires rightTabText to sit inside a LinearLayout; other layout params would
        // throw ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)set.rightTabText.getLayoutParams();
        // The margin grows with position plus offset times halfWidth. With halfWidth 300, halfway
        // from page 0 to page 1 (position 0, offset 0.5) gives 150, and page 1 gives 300. The int
        // cast drops any fraction.
        layoutParams.leftMargin = (int)(set.halfWidth * (position + positionOffset));
        set.rightTabText.setLayoutParams(layoutParams);
    }

    @Override
    public final void onPageSelected(int position)
    {
        // resetTabs runs before the switch, so the page-specific image and colour are set after
        // it. Positions other than 0 and 1 get only resetTabs.
        LocSet.resetTabs(set);
        switch (position)
        {
            case 0:
                set.leftTabIcon.setImageResource(R.drawable.zone_tab_on);
                set.titleText.setTextColor(LocSet.blueColor);
                break;
            case 1:
                set.rightTabIcon.setImageResource(R.drawable.loc_set);
                set.leftTabText.setTextColor(LocSet.blueColor);
                break;
        }
    }

    final LocSet set;
}
