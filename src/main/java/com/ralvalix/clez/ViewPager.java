/*
 * Builds a four-page swipeable guide of cropped images with a row of indicator dots. onCreate
 * creates one ImageView per drawable and one dot per page, then wires the pager to
 * ViewPagerAdapter2, ViewPagerPageListener and ViewPagerTouchListener. Those helpers share this
 * activity's package-private fields. The adapter reads pageImages and pageViews, and the page
 * listener writes currentPage and calls updateDots. The touch listener keeps touchDownX and calls
 * openMainMenu from the last page.
 */
package com.ralvalix.clez;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralvalix.utils.ActivityStarter;
import com.ralvalix.utils.ActivityTransitions;
import com.ralvalix.view.DepthPageTransformer;
import com.ralvalix.view.ViewPagerCompat;

import java.util.ArrayList;
import java.util.List;

public class ViewPager extends BaseActivity {

    private ViewPagerCompat pager;
    /**
     * The length of this array sets both the page count and the number of dots.
     */
    int[] pageImages = new int[]{R.drawable.c1, R.drawable.c2,
            R.drawable.c3, R.drawable.c4};
    List<View> pageViews = new ArrayList<View>();
    ImageView[] dots;
    /**
     * X position of the last ACTION_DOWN, truncated to int; currentPage is the index of the
     * selected page.
     */
    int touchDownX = 0;
    int currentPage = 0;

    /**
     * Marks only the dot at position as selected. For position 2 of 4, dots[2] gets the select
     * background and dots 0, 1 and 3 get the normal one.
     */
    static void updateDots(ViewPager activity, int position) {
        for (int i = 0; i < activity.dots.length; i++) {
            if (i == position) {
                activity.dots[i].setBackgroundResource(R.drawable.tab_select_bg);
            } else {
                activity.dots[i].setBackgroundResource(R.drawable.tab_nromal_bg);
            }
        }
    }

    static void openMainMenu(ViewPager activity) {
        ActivityStarter.startActivity(activity, MainMenu.class);
        // The guide is finished right after MainMenu is started, so backing out of MainMenu does
        // not return to it.
        activity.finish();
        ActivityTransitions.applyEnterTransition(activity);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_viewpager);
        for (int i : pageImages) {
            ImageView iv = new ImageView(getApplicationContext());
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            iv.setImageResource(i);
            pageViews.add(iv);
        }

        ViewGroup viewgroup = (ViewGroup) findViewById(R.id.layout_viewtab);

        dots = new ImageView[pageViews.size()];
        for (int i = 0; i < dots.length; i++) {
            ImageView iv = new ImageView(ViewPager.this);
            // These 10 by 10 params are replaced when addView below installs the margin params,
            // which use WRAP_CONTENT with 5 px on each side.
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(10, 10);
            iv.setLayoutParams(params);
            dots[i] = iv;
            // Dot 0 starts selected to match the pager's first page.
            if (i == 0) {
                dots[i].setBackgroundResource(R.drawable.tab_select_bg);
            } else {
                dots[i].setBackgroundResource(R.drawable.tab_nromal_bg);
            }

            LinearLayout.LayoutParams margin = new LinearLayout.LayoutParams(
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
            margin.leftMargin = 5;
            margin.rightMargin = 5;
            viewgroup.addView(iv, margin);
        }

        pager = (ViewPagerCompat) findViewById(R.id.viewpaper);
        pager.setPageTransformer(true, new DepthPageTransformer());
        pager.setAdapter(new ViewPagerAdapter2(ViewPager.this));
        pager.setOnPageChangeListener(new ViewPagerPageListener(ViewPager.this));
        pager.setOnTouchListener(new ViewPagerTouchListener(ViewPager.this));

    }
}
