/*
 * Landscape activity that draws temperature records as a horizontally scrolling chart beside a
 * fixed axis view. It starts with the list passed by start as a Serializable extra. requestData
 * can reload a month, with the result arriving in TptTreadLandscapeDataCallback. drawData sizes
 * the chart view to a list and hands it the data, and updateStatus scrolls to a given record.
 */
package com.ralvalix.health.tpt;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvalix.config.AppConfig;
import com.ralvalix.draw.TptThreadView;
import com.ralvalix.health.bloodpressure.BpConfig;
import com.ralvalix.utils.ActivityTransitions;
import com.ralvalix.utils.ProgressDialogHelper;
import com.ralvalix.utils.StringUtils;
import com.ralvalix.widget.ObservableScrollViewHorizontal;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.List;

public class TptTreadLandscape extends Activity {
   List records;
   TptDataComparator comparator;
   private final int leftMargin = 38;
   /**
    * itemWidth and height start at 0; drawData and updateStatus produce zero widths and offsets
    * until they are set.
    */
   float itemWidth = 0.0F;
   float height = 0.0F;
   TptThreadView threadView;
   LinearLayout container;
   ObservableScrollViewHorizontal scrollView;
   float contentWidth;
   Handler handler = new Handler();
   ProgressDialogHelper loadingDialog;
   private static String extraKey = "TptTreadLandscape";
   private static String pageName = "TptTreadLandscape";

   public TptTreadLandscape() {
      this.records = null;
   }

   // Scrolls the chart so that the record with the same id as the given one is visible
   static void updateStatus(TptTreadLandscape landscape, TptData data) {
      // Linear search for the record with the same id; when none matches, index falls back to 0,
      // as if the first record were chosen.
      int index = 0;
      while (true) {
         if (index >= landscape.records.size()) {
            index = 0;
            break;
         }
         TptData record = (TptData) landscape.records.get(index);
         if (data.getId().equals(record.getId())) {
            break;
         }
         index++;
      }
      int scrollX;
      // With step = itemWidth / itemsPerScreen, the offset is step*(n-8-index) for more than five
      // records: n=10, index 0 and step 50 give 400-300=100. Otherwise it is step*(n-1-index).
      if (landscape.records.size() > 5) {
         float total = landscape.itemWidth / BpConfig.itemsPerScreen * (landscape.records.size() - 2);
         float step = landscape.itemWidth / BpConfig.itemsPerScreen;
         index += 6;
         scrollX = (int) (total - index * step);
      } else {
         scrollX = (int) (landscape.itemWidth / BpConfig.itemsPerScreen * (landscape.records.size() - 1)
               - index * (landscape.itemWidth / BpConfig.itemsPerScreen));
      }
      landscape.scrollView.scrollTo(scrollX, 0);
   }

   // Loads the records from the first day of the given month up to the first day of the next month
   static void requestData(TptTreadLandscape landscape, String year, String month) {
      // For month 12 the end rolls over to month 1 of the following year; the start keeps the
      // month text as given, while the end uses the parsed number.
      int nextYear = StringUtils.toInt(year);
      int nextMonth = StringUtils.toInt(month);
      String startDate = new StringBuilder(String.valueOf(year)).append("-").append(month).append("-1").toString();
      if (nextMonth == 12) {
         nextYear++;
         nextMonth = 1;
      } else {
         nextMonth++;
      }
      String endDate = new StringBuilder(String.valueOf(nextYear)).append("-").append(nextMonth).append("-1").toString();
      if (landscape.loadingDialog == null) {
         landscape.loadingDialog = new ProgressDialogHelper();
      }
      landscape.loadingDialog.show(landscape, "正在加载");
      TptRequests.loadMonthList(landscape, startDate, endDate, new TptTreadLandscapeDataCallback(landscape));
   }

   static void drawData(TptTreadLandscape landscape, List list) {
      // Lists shorter than five items get 100 extra pixels: step 50 with three items gives 250,
      // otherwise the width is n*step.
      if (list.size() < 5) {
         landscape.contentWidth = (int) (landscape.itemWidth / BpConfig.itemsPerScreen * list.size()) + 100;
      } else {
         landscape.contentWidth = (int) (landscape.itemWidth / BpConfig.itemsPerScreen * list.size());
      }
      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) landscape.contentWidth, (int) landscape.height);
      // Removing first keeps threadView from being added while it still has a parent, which
      // addView rejects with IllegalStateException on a second call.
      landscape.container.removeAllViews();
      landscape.container.addView(landscape.threadView, params);
      landscape.scrollView.setContent(landscape.container);
      landscape.threadView.setData(list);
   }

   static void initData(TptTreadLandscape landscape) {
      // The runnable runs on this activity's handler at least 100 ms later, not inside the caller.
      landscape.handler.postDelayed(new TptTreadLandscapeScrollRunnable(landscape), 100L);
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(2130903220);
      this.comparator = new TptDataComparator();
      this.records = (List)this.getIntent().getSerializableExtra(extraKey);
      this.scrollView = (ObservableScrollViewHorizontal)this.findViewById(2131296463);
      FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)this.scrollView.getLayoutParams();
      layoutParams.leftMargin = 38;
      this.scrollView.setLayoutParams(layoutParams);
      LinearLayout axisLayout = (LinearLayout)this.findViewById(2131296397);
      // The mode 0 view goes into the fixed axis layout; the scrolling chart uses mode 1 with
      // pop-ups enabled.
      TptThreadView axisView = new TptThreadView(this, 0);
      axisLayout.addView(axisView);
      axisView.recycleBitmaps();
      this.container = new LinearLayout(this);
      this.threadView = new TptThreadView(this, 1);
      this.threadView.setShowPop(true);
      ((TextView)this.findViewById(2131296337)).setOnClickListener(new TptTreadLandscapeBackListener(this));
      this.scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new TptTreadLandscapeLayoutListener(this));
      ((LinearLayout)this.findViewById(2131296383)).setOnClickListener(new TptTreadLandscapeQueryListener(this));
   }

   @Override
   protected void onPause() {
      super.onPause();
      // Analytics page and session calls are paired with onResume and run only when analytics is
      // enabled.
      if(AppConfig.analyticsEnabled) {
         MobclickAgent.onPageEnd(pageName);
         MobclickAgent.onPause(this);
      }

   }

   @Override
   protected void onResume() {
      super.onResume();
      if(AppConfig.analyticsEnabled) {
         MobclickAgent.onPageStart(pageName);
         MobclickAgent.onResume(this);
      }

   }

   @Override
   protected void onDestroy() {
      super.onDestroy();
      // Releases the chart view's bitmaps when the activity is destroyed.
      this.threadView.recycleBitmaps();
   }

   /**
    * context must be an Activity and list must be Serializable, since both are cast; the enter
    * transition runs after the activity is started.
    */
   public static void start(Context context, List list) {
      Intent intent = new Intent(context, TptTreadLandscape.class);
      Bundle bundle = new Bundle();
      intent.putExtra(extraKey, (Serializable)list);
      intent.putExtras(bundle);
      ((Activity)context).startActivity(intent);
      ActivityTransitions.applyEnterTransition(context);
   }
}
