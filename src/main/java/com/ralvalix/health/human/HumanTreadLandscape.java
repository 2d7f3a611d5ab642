/*
 * Shows a horizontally scrolling weight trend in landscape for the HumanData list it receives as
 * an Intent extra. onCreate builds one fixed HumanThreadView and one scrolling HumanThreadView.
 * The scrolling content is sized only when LayoutReadyListener sees the first layout, because
 * widths are zero before then. rebuildLayout and scrollToRecord both read viewWidth, so they give
 * usable sizes only after that first layout.
 */
package com.ralvalix.health.human;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvalix.config.AppConfig;
import com.ralvalix.draw.HumanThreadView;
import com.ralvalix.health.bloodpressure.BpConfig;
import com.ralvalix.utils.ActivityTransitions;
import com.ralvalix.utils.ProgressDialogHelper;
import com.ralvalix.utils.StringUtils;
import com.ralvalix.widget.ObservableScrollViewHorizontal;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.List;

public class HumanTreadLandscape extends Activity
{
    ObservableScrollViewHorizontal scrollView;
    /**
     * Scroll view width minus the 38 px left margin, set by LayoutReadyListener; it is 0 until
     * then.
     */
    float viewWidth;
    float viewHeight;
    List records;
    LinearLayout contentLayout;
    HumanThreadView threadView;
    float contentWidth;
    Handler handler;
    /**
     * The same 38 appears as a literal in onCreate and in LayoutReadyListener, and all three must
     * agree.
     */
    private final int leftMargin;
    ProgressDialogHelper progressDialog;
    HumanDateComparator dateComparator;
    private static String pageName;
    private static String extraListKey;
    
    static {
        HumanTreadLandscape.pageName = "HumanTreadLandscape";
        HumanTreadLandscape.extraListKey = "HumanTreadLandscape";
    }
    
    public HumanTreadLandscape() {
        super();
        this.records = null;
        this.handler = new Handler();
        this.leftMargin = 38;
        this.viewWidth = 0.0f;
        this.viewHeight = 0.0f;
    }
    
    /**
     * The context must be an Activity and the list must be Serializable, otherwise the casts throw
     * ClassCastException. The list reaches onCreate under extraListKey.
     */
    public static void start(final Context context, final List list) {
        final Intent intent = new Intent(context, HumanTreadLandscape.class);
        final Bundle extras = new Bundle();
        intent.putExtra(HumanTreadLandscape.extraListKey, (Serializable)list);
        intent.putExtras(extras);
        ((Activity)context).startActivity(intent);
        ActivityTransitions.applyEnterTransition(context);
    }
    
    void scrollToRecord(final HumanData humanData) {
        int index = 0;
        // A linear search by record id that calls equals on the given record's id, so that id must
        // not be null.
        while (index < this.records.size() && !humanData.getRecordId().equals(((HumanData)this.records.get(index)).getRecordId())) {
            ++index;
        }
        // a record that is not in the list scrolls as if it were the first one
        if (index >= this.records.size()) {
            index = 0;
        }
        final float itemWidth = this.viewWidth / BpConfig.itemsPerScreen;
        int scrollX;
        // With an item width of 100 and 10 records, index 2 gives 800 - 800 = 0 and index 0 gives
        // 800 - 600 = 200. With 4 records, index 1 gives 300 - 100 = 200.
        if (this.records.size() > 5) {
            scrollX = (int)(itemWidth * (this.records.size() - 2) - (index + 6) * itemWidth);
        }
        else {
            scrollX = (int)(itemWidth * (this.records.size() - 1) - index * itemWidth);
        }
        this.scrollView.scrollTo(scrollX, 0);
    }
    
    void loadMonth(final String year, final String month) {
        int nextYear = StringUtils.toInt(year);
        int nextMonth = StringUtils.toInt(month);
        // The month string is used exactly as given here, while the next month is rebuilt from
        // ints. So "03" yields "-03-1" here and "-4-1" for the next month, and month 12 rolls over
        // to month 1 of the following year.
        final String monthStart = year + "-" + month + "-1";
        // the request covers the given month up to the first day of the following one
        if (nextMonth == 12) {
            ++nextYear;
            nextMonth = 1;
        }
        else {
            ++nextMonth;
        }
        final String nextMonthStart = nextYear + "-" + nextMonth + "-1";
        if (this.progressDialog == null) {
            this.progressDialog = new ProgressDialogHelper();
        }
        this.progressDialog.show(this, "正在加载");
        // The month start is sent as createTime and the next month's start as minCreateTime. The
        // progress dialog is reused across calls.
        HumanDataApi.fetchMonth(this, monthStart, nextMonthStart, new HumanLoadCallback(this));
    }
    
    void rebuildLayout() {
        // With fewer than 5 records, 100 px is added after the int cast. With an item width of
        // 100, 3 records give 400 and 6 give 600. This rule must stay in step with
        // LayoutReadyListener.
        if (this.records.size() < 5) {
            this.contentWidth = (int)(this.viewWidth / BpConfig.itemsPerScreen * this.records.size()) + 100;
        }
        else {
            this.contentWidth = (int)(this.viewWidth / BpConfig.itemsPerScreen * this.records.size());
        }
        this.contentLayout.removeAllViews();
        this.contentLayout.addView(this.threadView, new LinearLayout.LayoutParams((int)this.contentWidth, (int)this.viewHeight));
        this.scrollView.setContentLayout(this.contentLayout);
        this.threadView.setData(this.records);
    }
    
    @Override
    protected void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(2130903157);
        this.dateComparator = new HumanDateComparator();
        this.records = (List)this.getIntent().getSerializableExtra(HumanTreadLandscape.extraListKey);
        this.scrollView = (ObservableScrollViewHorizontal)this.findViewById(2131296463);
        final FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)this.scrollView.getLayoutParams();
        layoutParams.leftMargin = 38;
        this.scrollView.setLayoutParams(layoutParams);
        final LinearLayout linearLayout = (LinearLayout)this.findViewById(2131296397);
        // The fixed view is filled from the extra immediately; the scrolling threadView gets its
        // data only after the layout pass.
        final HumanThreadView humanThreadView = new HumanThreadView(this, 0);
        linearLayout.addView(humanThreadView);
        humanThreadView.recycleBitmaps();
        humanThreadView.setData(this.records);
        this.contentLayout = new LinearLayout(this);
        this.threadView = new HumanThreadView(this, 1);
        this.threadView.setShowPop(true);
        ((LinearLayout)this.findViewById(2131296389)).setVisibility(8);
        ((TextView)this.findViewById(2131296337)).setOnClickListener(new FinishClickListener(this));
        this.scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutReadyListener(this));
        ((LinearLayout)this.findViewById(2131296383)).setOnClickListener(new DialogClickListener(this));
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.threadView.recycleBitmaps();
    }
    
    @Override
    protected void onPause() {
        super.onPause();
        // Page end and pause are reported only when analytics is enabled, matching onResume so the
        // calls stay paired.
        if (AppConfig.analyticsEnabled) {
            MobclickAgent.onPageEnd(HumanTreadLandscape.pageName);
            MobclickAgent.onPause(this);
        }
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        if (AppConfig.analyticsEnabled) {
            MobclickAgent.onPageStart(HumanTreadLandscape.pageName);
            MobclickAgent.onResume(this);
        }
    }
}
