/*
 * Landscape sleep chart. onCreate takes a SleepData list from the Intent and sets up a fixed side
 * chart and a scrollable main chart. rebuildLayout sizes the main chart from the item count and
 * redraws both charts for currentType. A new type picked in SleepOtherTypeLandscape arrives in
 * onActivityResult, which updates the header, rebuilds the charts and schedules
 * ScrollToLatestTask. loadMonth requests a month of records, and scrollToData scrolls to a
 * matching entry.
 */
package com.ralvalix.health.sleep;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvalix.config.AppConfig;
import com.ralvalix.draw.SleepThreadView;
import com.ralvalix.health.bloodpressure.BpConfig;
import com.ralvalix.health.sleep.SleepAdapter.SleepType;
import com.ralvalix.utils.ActivityTransitions;
import com.ralvalix.utils.ProgressDialogHelper;
import com.ralvalix.utils.StringUtils;
import com.ralvalix.widget.ObservableScrollViewHorizontal;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.List;

public class SleepThreadLandscape extends Activity {
    /**
     * Key for the Serializable list extra that start writes and onCreate reads.
     */
    private static String extraKey = "HumanTreadLandscape";
    private static String pageName = "HumanTreadLandscape";
    List items = null;
    /**
     * Both start at 0 and must hold the real chart size before rebuildLayout, which builds the
     * chart's layout params from them.
     */
    float itemHeight;
    float itemWidth;
    private float contentWidth;
    /**
     * Index of the chosen chart type, 0 to 5; it starts at 0, the ALLDAY row.
     */
    private int currentIndex;
    private SleepType currentType;
    /**
     * Holds the same 38-pixel left margin that onCreate gives the scroll view.
     */
    private final int leftMargin;
    private ImageView iconView;
    private Handler handler;
    ProgressDialogHelper loadingDialog;
    private LinearLayout mainContainer;
    private SleepThreadView mainView;
    SleepDateComparator popupHelper;
    ObservableScrollViewHorizontal scrollView;
    private LinearLayout sideContainer;
    private SleepThreadView sideView;
    private TextView titleView;

    public SleepThreadLandscape() {
        // Created while the activity is constructed on the main thread, so posted tasks run on the
        // UI thread.
        this.handler = new Handler();
        this.leftMargin = 38;
        this.itemWidth = 0.0f;
        this.itemHeight = 0.0f;
        this.currentType = SleepType.ALLDAY;
        this.currentIndex = 0;
    }

    final void scheduleScroll() {
        // Posted with a 100 ms delay rather than run directly, so it runs after the work currently
        // queued on the main thread.
        this.handler.postDelayed(new ScrollToLatestTask(this), 100);
    }

    /**
     * items must be Serializable, such as an ArrayList, and context must be an Activity, since
     * both are cast.
     */
    public static void start(Context context, List items) {
        Intent intent = new Intent(context, SleepThreadLandscape.class);
        Bundle bundle = new Bundle();
        intent.putExtra(extraKey, (Serializable) items);
        intent.putExtras(bundle);
        ((Activity) context).startActivity(intent);
        ActivityTransitions.applyEnterTransition(context);
    }

    // Scrolls the chart to the entry whose creation time matches the given data.
    static void scrollToData(SleepThreadLandscape landscape, SleepData data) {
        // Linear search by createTime; if nothing matches, index falls back to 0, the first item.
        int index = 0;
        while (true) {
            if (index >= landscape.items.size()) {
                index = 0;
                break;
            }
            SleepData item = (SleepData) landscape.items.get(index);
            if (data.getCreateTime().equals(item.getCreateTime())) {
                break;
            }
            index++;
        }
        int scrollX;
        // With more than five items, x is step * (n - 2) - (index + 6) * step; for example, step
        // 100, 20 items and a match at index 3 give 1800 - 900 = 900.
        if (landscape.items.size() > 5) {
            float lastOffset = landscape.itemWidth / BpConfig.itemsPerScreen * (landscape.items.size() - 2);
            float step = landscape.itemWidth / BpConfig.itemsPerScreen;
            index += 6;
            scrollX = (int) (lastOffset - index * step);
        } else {
            // With five or fewer items, x is step * (n - 1 - index); for example, step 100, 4
            // items and index 1 give 200.
            scrollX = (int) (landscape.itemWidth / BpConfig.itemsPerScreen * (landscape.items.size() - 1)
                - index * (landscape.itemWidth / BpConfig.itemsPerScreen));
        }
        landscape.scrollView.scrollTo(scrollX, 0);
    }

    // Requests the records from the first day of the given month to the first day of the next month.
    static void loadMonth(SleepThreadLandscape landscape, String year, String month) {
        // The start date uses year and month as given, while their parsed values build the end
        // date, so month "12" rolls over to month 1 of the next year.
        int yearValue = StringUtils.toInt(year);
        int monthValue = StringUtils.toInt(month);
        // For month "5" the range runs from year-5-1 to year-6-1, with no zero padding.
        String startDate = new StringBuilder(String.valueOf(year)).append("-").append(month).append("-1").toString();
        if (monthValue == 12) {
            yearValue++;
            monthValue = 1;
        } else {
            monthValue++;
        }
        String endDate = new StringBuilder(String.valueOf(yearValue)).append("-").append(monthValue).append("-1").toString();
        if (landscape.loadingDialog == null) {
            landscape.loadingDialog = new ProgressDialogHelper();
        }
        landscape.loadingDialog.showDialog(landscape, "正在加载");
        // startDate is sent as createTime and endDate as minCreateTime; SleepLoadCallback receives
        // this activity.
        SleepAdapter.loadSleepMonth(landscape, startDate, endDate, new SleepLoadCallback(landscape));
    }

    final void rebuildLayout() {
        // Width is the per-item step times the item count, truncated to int, plus 100 pixels when
        // there are fewer than five items; for example, itemWidth 1000, itemsPerScreen 5 and 3
        // items give 600 + 100 = 700.
        if (this.items.size() < 5) {
            this.contentWidth = (float) ((int) ((this.itemWidth / ((float) BpConfig.itemsPerScreen)) * ((float) this.items.size())));
            this.contentWidth = (float) (((int) this.contentWidth) + 100);
        } else {
            this.contentWidth = (float) ((int) ((this.itemWidth / ((float) BpConfig.itemsPerScreen)) * ((float) this.items.size())));
        }
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int) this.contentWidth, (int) this.itemHeight);
        // mainView is detached and re-added with the new width on each rebuild, then handed to the
        // scroll view as its content.
        this.mainContainer.removeAllViews();
        this.mainContainer.addView(this.mainView, lp);
        this.scrollView.setContent(this.mainContainer);
        // Both charts get the same list and currentType, so the side chart follows the main one.
        this.mainView.setData(this.items, this.currentType);
        this.sideContainer.removeAllViews();
        this.sideView.setData(this.items, this.currentType);
        this.sideContainer.addView(this.sideView);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is ignored and the result code serves as the type index; nothing happens
        // when data is null or the index has not changed.
        if (data != null && this.currentIndex != resultCode) {
            this.currentIndex = resultCode;
            // A result code outside 0 to 5 still updates currentIndex but matches no case, so the
            // header and currentType keep their old values.
            switch (this.currentIndex) {
                case 0:
                    this.iconView.setImageResource(2130837709);
                    this.titleView.setText("全天睡眠");
                    this.currentType = SleepType.ALLDAY;
                    break;
                case 1:
                    this.iconView.setImageResource(2130837775);
                    this.titleView.setText("入睡时间");
                    this.currentType = SleepType.FALL_ASLEEP;
                    break;
                case 2:
                    this.iconView.setImageResource(2130837865);
                    this.titleView.setText("醒来时间");
                    this.currentType = SleepType.WAKE_UP;
                    break;
                case 3:
                    this.iconView.setImageResource(2130837757);
                    this.titleView.setText("全天深睡");
                    this.currentType = SleepType.DEEP_SLEEP;
                    break;
                case 4:
                    this.iconView.setImageResource(2130837790);
                    this.titleView.setText("全天浅睡");
                    this.currentType = SleepType.LATENT_SLEEP;
                    break;
                case 5:
                    this.iconView.setImageResource(2130837833);
                    this.titleView.setText("清醒时长");
                    this.currentType = SleepType.SOBER;
                    break;
            }
            if (this.items.size() != 0) {
                rebuildLayout();
                scheduleScroll();
            }
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2130903208);
        this.popupHelper = new SleepDateComparator();
        // Read from the extra that start writes; the same list is then handed to both charts.
        this.items = (List) getIntent().getSerializableExtra(extraKey);
        this.scrollView = (ObservableScrollViewHorizontal) findViewById(2131296463);
        FrameLayout.LayoutParams mainParams = (FrameLayout.LayoutParams) this.scrollView.getLayoutParams();
        // Sets the scroll view's left margin to 38 pixels, the value leftMargin holds.
        mainParams.leftMargin = 38;
        this.scrollView.setLayoutParams(mainParams);
        this.sideContainer = (LinearLayout) findViewById(2131296397);
        // sideView is added at once with ALLDAY data, while mainView is placed in mainContainer
        // only by rebuildLayout.
        this.sideView = new SleepThreadView(this, 0);
        this.sideView.setData(this.items, SleepType.ALLDAY);
        this.sideContainer.addView(this.sideView);
        this.sideView.recycleBitmaps();
        this.mainContainer = new LinearLayout(this);
        this.mainView = new SleepThreadView(this, 1);
        this.mainView.setShowPop(true);
        ((TextView) findViewById(2131296337)).setOnClickListener(new FinishClickListener(this));
        this.titleView = (TextView) findViewById(2131296391);
        this.iconView = (ImageView) findViewById(2131296390);
        ((LinearLayout) findViewById(2131296389)).setOnClickListener(new OpenTypeClickListener(this));
        this.scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(this));
        ((LinearLayout) findViewById(2131296383)).setOnClickListener(new QueryClickListener(this));
    }

    protected void onDestroy() {
        super.onDestroy();
        // Calls recycleBitmaps on mainView; sideView already had it called in onCreate, right
        // after it was added.
        this.mainView.recycleBitmaps();
    }

    /**
     * Analytics reporting uses pageName and runs only when AppConfig.analyticsEnabled is set.
     */
    protected void onPause() {
        super.onPause();
        if (AppConfig.analyticsEnabled) {
            MobclickAgent.onPageEnd(pageName);
            MobclickAgent.onPause(this);
        }
    }

    protected void onResume() {
        super.onResume();
        if (AppConfig.analyticsEnabled) {
            MobclickAgent.onPageStart(pageName);
            MobclickAgent.onResume(this);
        }
    }
}
