/*
 * Charts heart-rate records in a horizontally scrolling view, and lets the user narrow them to a
 * time-of-day period or load another month. Two lists come in through start: allRecords holds the
 * full set and filteredRecords holds the charted subset. Helper listener classes reach into these
 * package-visible fields. Sizing waits for the first global layout, when TreadLayoutListener reads
 * the scroll view's size into itemWidth and viewHeight before the first refreshChart. A chosen
 * period arrives in onActivityResult as the result code, and filteredRecords is then rebuilt in
 * place before the redraw.
 */
package com.ralvalix.health.heart;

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
import com.ralvalix.draw.HeartRateThreadView;
import com.ralvalix.health.bloodpressure.BpConfig;
import com.ralvalix.health.bloodpressure.BpData;
import com.ralvalix.health.bloodpressure.BpDateComparator;
import com.ralvalix.utils.ActivityTransitions;
import com.ralvalix.utils.ProgressDialogHelper;
import com.ralvalix.utils.StringUtils;
import com.ralvalix.widget.ObservableScrollViewHorizontal;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

public class HeartRateTreadLandscape extends Activity {
    private LinearLayout container;
    private HeartRateThreadView threadView;
    ImageView iconView;
    BpDateComparator dataComparator;
    List allRecords = null;
    List filteredRecords = null;
    /**
     * Created with the activity and used only by scrollToLatest to post the delayed scroll.
     */
    private Handler handler = new Handler();
    ObservableScrollViewHorizontal scrollView;
    private static String pageName = "HeartRateTreadLandscape";
    private static String dataExtraKey = "HeartRateTreadLandscape";
    private static String  listExtraKey = "list";
    /**
     * Left inset in pixels for the scroll view; TreadLayoutListener subtracts the same 38 from the
     * width.
     */
    private final int leftMargin = 38;
    /**
     * Both stay 0 until the first global layout fills them in.
     */
    float itemWidth = 0.0F;
    float viewHeight = 0.0F;
    private float chartWidth;
    TextView rangeText;
    /**
     * Period index: 0 is all day, and 1 to 5 are the hour bands tested in filterByPeriod.
     */
    int selectedPeriod;
    ProgressDialogHelper loadingDialog;
    
    
    public HeartRateTreadLandscape()
    {
        selectedPeriod = 0;
    }
    
    /**
     * The scroll is deferred by 100 ms rather than run at once, because refreshChart has usually
     * just changed the chart width.
     */
    final void scrollToLatest()
    {
        handler.postDelayed(new TreadScrollToEndTask(this), 100L);
    }

    // keeps the records whose hour (taken after the space of the date string) falls in the period
    private void filterByPeriod(int period)
    {
        // Appends without clearing filteredRecords, so callers must empty it first, as
        // onActivityResult does.
        for (Iterator iterator = allRecords.iterator(); iterator.hasNext();)
        {
            BpData bpData = (BpData)iterator.next();
            // The hour is the two characters right after the first space of the remark; for a time
            // part starting "09:" it is 9.
            int hour = StringUtils.toInt(bpData.getRemark().substring(1 + bpData.getRemark().indexOf(' '), 3 + bpData.getRemark().indexOf(' ')));
            // Bands are hours 0–7, 8–11, 12–13, 14–19 and 20–23; any other period value adds
            // nothing.
            switch (period)
            {
            case 1:
                if (hour < 8)
                    filteredRecords.add(bpData);
                break;

            case 2:
                if (hour >= 8 && hour < 12)
                    filteredRecords.add(bpData);
                break;

            case 3:
                if (hour >= 12 && hour < 14)
                    filteredRecords.add(bpData);
                break;

            case 4:
                if (hour >= 14 && hour < 20)
                    filteredRecords.add(bpData);
                break;

            case 5:
                if (hour >= 20 && hour < 24)
                    filteredRecords.add(bpData);
                break;
            }
        }

    }
    
    /**
     * Both lists must be Serializable or the casts throw, and context must be an Activity for
     * startActivity.
     */
    public static void start(Context context, List allRecords, List filteredRecords)
    {
        Intent intent = new Intent(context, HeartRateTreadLandscape.class);
        Bundle bundle = new Bundle();
        intent.putExtra(dataExtraKey, (Serializable)allRecords);
        intent.putExtra(listExtraKey, (Serializable)filteredRecords);
        intent.putExtras(bundle);
        ((Activity)context).startActivity(intent);
        ActivityTransitions.applyEnterTransition(context);
    }
    
    final void refreshChart(List filteredRecords)
    {
         // Each record gets itemWidth/itemsPerScreen pixels, and fewer than 5 records get 100px
         // extra; with itemWidth 700, itemsPerScreen 7 and 3 records the width is 300 + 100 = 400.
         if (filteredRecords.size() < 5)
         {
             chartWidth = (int)((itemWidth / (float)BpConfig.itemsPerScreen) * (float)filteredRecords.size()) + 100;
         } else {
                 chartWidth = (int)(itemWidth / (float)BpConfig.itemsPerScreen * (float)filteredRecords.size());
         }
             LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int)chartWidth, (int)viewHeight);
             // The same threadView is added again on every refresh, so the container is emptied
             // first; setChildLayout then gives the rebuilt container to the scroll view.
             container.removeAllViews();
             container.addView(threadView, layoutParams);
             scrollView.setChildLayout(container);
             threadView.setDataList(filteredRecords);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);
        // the result code carries the chosen time period
        if (data != null && this.selectedPeriod != resultCode)
         {
             // Reached only when a result intent came back with a different period, so choosing
             // the same period again does nothing.
             selectedPeriod = resultCode;
             int  period = this.selectedPeriod;
             // removeAll on itself empties the list in place; each case then refills it, and
             // period 0 copies every record.
             filteredRecords.removeAll(filteredRecords);
             switch (period)
             {
                case 1:
                 iconView.setImageResource(0x7f0200d9);
                rangeText.setText("凌晨");
                filterByPeriod(period);
                break;

                case 2:
                iconView.setImageResource(0x7f02012d);
                rangeText.setText("上午");
                filterByPeriod(period);
                break;

                case 3:
                iconView.setImageResource(0x7f020134);
                rangeText.setText("中午");
                filterByPeriod(period);
                break;

                case 4:
                iconView.setImageResource(0x7f0200c4);
                rangeText.setText("下午");
                filterByPeriod(period);
                break;

                case 5:
                        iconView.setImageResource(0x7f020107);
                        rangeText.setText("晚上");
                        filterByPeriod(period);
                    break;

                case 0:
                        iconView.setImageResource(0x7f0200ca);
                        rangeText.setText("全天");
                        filteredRecords.addAll(allRecords);
                    break;
            }
            // A result code outside 0 to 5 leaves the list cleared, so the chart redraws with no
            // records.
            refreshChart(filteredRecords);
            scrollToLatest();
        }
    }

    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(0x7f030070);
        dataComparator = new BpDateComparator();
        Intent intent = getIntent();
        allRecords = (List)intent.getSerializableExtra(dataExtraKey);
        filteredRecords = (List)intent.getSerializableExtra(listExtraKey);
        scrollView = (ObservableScrollViewHorizontal)findViewById(R.id.tread_scroll);
        FrameLayout.LayoutParams layoutParams = (android.widget.FrameLayout.LayoutParams)scrollView.getLayoutParams();
        // This 38px left margin matches the 38 that TreadLayoutListener subtracts from the scroll
        // view's width.
        layoutParams.leftMargin = leftMargin;
        scrollView.setLayoutParams(layoutParams);
        LinearLayout mContainer = (LinearLayout)findViewById(R.id.scaleLayout);
        // Two chart views are built: one with 0 goes into scaleLayout and gets no data here, and
        // threadView with 1 is the one refreshChart fills.
        HeartRateThreadView  heartRateThreadView = new HeartRateThreadView(this, 0);
        mContainer.addView(heartRateThreadView);
        heartRateThreadView.recycleBitmaps();
        container = new LinearLayout(this);
        threadView = new HeartRateThreadView(this, 1);
        threadView.setShowPop(true);
        ((TextView)findViewById(R.id.tread_land_back)).setOnClickListener(new TreadBackClickListener(this));
        iconView = (ImageView)findViewById(R.id.tread_land_time_icon);
        rangeText = (TextView)findViewById(R.id.tread_land_time_range);
        ((LinearLayout)findViewById(R.id.tread_land_time_layout)).setOnClickListener(new TreadTypeClickListener(this));
        // Sizing and the first draw wait for TreadLayoutListener, because the scroll view has no
        // width or height before layout.
        scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new TreadLayoutListener(this));
        ((LinearLayout)findViewById(R.id.tread_land_query)).setOnClickListener(new TreadQueryClickListener(this));
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        threadView.recycleBitmaps();
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        // MobclickAgent is told of page and session changes only when AppConfig enables analytics;
        // onPause and onResume use the same flag so their calls stay paired.
        if (AppConfig.analyticsEnabled)
        {
            MobclickAgent.onPageEnd(pageName);
            MobclickAgent.onPause(this);
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        if (AppConfig.analyticsEnabled)
        {
            MobclickAgent.onPageStart(pageName);
            MobclickAgent.onResume(this);
        }
    }
}
