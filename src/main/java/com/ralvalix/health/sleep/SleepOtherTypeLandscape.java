/*
 * Activity that lists the six sleep chart types as icon-and-label rows that SleepThreadLandscape
 * picks from. It is started for a result and fills its list in the same order as SleepType. It
 * wires the list to SleepTypeListAdapter and SleepTypeItemClickListener, and any touch not handled
 * by a view closes it.
 */
package com.ralvalix.health.sleep;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.ListView;

import com.ralvalix.config.AppConfig;
import com.ralvalix.utils.ActivityTransitions;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class SleepOtherTypeLandscape extends Activity {
    List items = null;
    String pageName = "SleepOtherTypeLandscape";
    private ListView typeList;

    /**
     * context must be an Activity, because it is cast in order to start this screen for a result
     * with request code 0.
     */
    public static void start(Context context, int index) {
        Intent intent = new Intent(context, SleepOtherTypeLandscape.class);
        ((Activity) context).startActivityForResult(intent, 0);
        ActivityTransitions.applyFadeTransition(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2130903133);
        this.typeList = (ListView) findViewById(2131296338);
        this.items = new ArrayList();
        // Row order is the selection order, matching SleepType and the result codes 0 to 5 that
        // SleepThreadLandscape.onActivityResult handles.
        this.items.add(new IconTextItem(2130837708, "全天睡眠"));
        this.items.add(new IconTextItem(2130837774, "入睡时间"));
        this.items.add(new IconTextItem(2130837864, "醒来时间"));
        this.items.add(new IconTextItem(2130837756, "全天深睡"));
        this.items.add(new IconTextItem(2130837792, "全天浅睡"));
        this.items.add(new IconTextItem(2130837832, "清醒时长"));
        this.typeList.setAdapter(new SleepTypeListAdapter(this, this));
        this.typeList.setOnItemClickListener(new SleepTypeItemClickListener(this));
    }

    /**
     * Page timing is reported to MobclickAgent only when AppConfig.analyticsEnabled is set.
     */
    protected void onPause() {
        super.onPause();
        if (AppConfig.analyticsEnabled) {
            MobclickAgent.onPageEnd(this.pageName);
            MobclickAgent.onPause(this);
        }
    }

    protected void onResume() {
        super.onResume();
        if (AppConfig.analyticsEnabled) {
            MobclickAgent.onPageStart(this.pageName);
            MobclickAgent.onResume(this);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Activity.onTouchEvent sees only touches that no view consumed, so tapping outside the
        // list finishes the screen with a scale transition.
        finish();
        ActivityTransitions.applyScaleTransition(this);
        return super.onTouchEvent(event);
    }
}
