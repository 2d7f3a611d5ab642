/*
 * Hosts the two location settings pages in a ViewPager: LocFragment at index 0 and
 * LocNumberFragment at index 1. A tap on the left or right tab layout switches pages with smooth
 * scrolling. Page changes go to LocSetPageChangeListener, and the close text goes to
 * LocSetCloseListener. The tab views, the colors and halfWidth are package-visible so that code
 * can restyle the tabs, and resetTabs puts both tabs back to their unselected look. Activity-level
 * analytics run in onResume and onPause only when enabled.
 */
package com.ralvalix.leftmenu.posset;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvalix.adapter.ViewPagerAdapter;
import com.ralvalix.config.AppConfig;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 定位设置界面
 * 
 */
public class LocSet extends FragmentActivity implements View.OnClickListener {

    private ViewPager pager;
    private ViewPagerAdapter pagerAdapter;

    TextView titleText;
    ImageView leftTabIcon, rightTabIcon;
    TextView leftTabText, rightTabText;
    /**
     * Half the display width in pixels, computed once in onCreate; a 1080-pixel-wide screen gives
     * 540.
     */
    int halfWidth;

    /**
     * Tab text colors shared with package code; resetTabs applies grayColor.
     */
    static final int grayColor = Color.rgb(76, 73, 72);
    static final int blueColor = Color.rgb(51, 133, 255);

    // Puts both tabs back into their unselected look
    static void resetTabs(LocSet set) {
        set.leftTabIcon.setImageResource(2130837826);
        set.titleText.setTextColor(grayColor);
        set.rightTabIcon.setImageResource(2130837828);
        set.leftTabText.setTextColor(grayColor);
    }

    @Override
    public void onClick(View v) {

        // Tab indices match the order in which the fragments are added in onCreate.
        switch (v.getId()) {
        case R.id.left_tab:
            pager.setCurrentItem(0, true);
            break;
        case R.id.right_tab:
            pager.setCurrentItem(1, true);
            break;

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_set);
        pager = (ViewPager) findViewById(R.id.loc_pager);
        leftTabIcon = (ImageView) findViewById(R.id.left_icon);
        leftTabIcon
                .setImageResource(R.drawable.rescue_strengthen_nav_disease_pre);
        rightTabIcon = (ImageView) findViewById(R.id.right_icon);
        titleText = (TextView) findViewById(R.id.counting_title);
        titleText.setText("定位设置");
        leftTabText = (TextView) findViewById(R.id.left_text);
        rightTabText = (TextView) findViewById(R.id.right_text);

        // Reads the default display's metrics to get its pixel width.
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        halfWidth = metrics.widthPixels / 2;

        ViewGroup.LayoutParams lp1 = rightTabText.getLayoutParams();
        // The right tab's text view is sized to exactly half the screen width.
        lp1.width = halfWidth;
        rightTabText.setLayoutParams(lp1);

        // The order of adds fixes the page indices used by onClick.
        List fragments = new ArrayList();

        fragments.add(new LocFragment());
        fragments.add(new LocNumberFragment());
        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(),
                fragments);

        pager.setAdapter(pagerAdapter);
        // Page changes are handled by LocSetPageChangeListener, which gets this activity.
        pager.setOnPageChangeListener(new LocSetPageChangeListener(this));
        LinearLayout lyLeft = (LinearLayout) findViewById(R.id.left_tab);
        LinearLayout lyRight = (LinearLayout) findViewById(R.id.right_tab);
        lyLeft.setOnClickListener(this);
        lyRight.setOnClickListener(this);
        TextView close = (TextView) findViewById(R.id.counting_cancel);
        close.setOnClickListener(new LocSetCloseListener(this));
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Activity-level analytics are reported only when enabled, matching onResume.
        if (AppConfig.analyticsEnabled) {
            MobclickAgent.onPause(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (AppConfig.analyticsEnabled) {
            MobclickAgent.onResume(this);
        }
    }
}
