/*
 * Activity showing tappable rows for all day, morning_earmor, morning, noon, afternoon and night,
 * plus a cancel text. Each one is bound to its own listener that holds this activity. Page start
 * and end are reported to analytics on resume and pause when AppConfig.analyticsEnabled is set.
 */
package com.ralvalix.health.bloodpressure;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvalix.config.AppConfig;
import com.ralvalix.utils.ActivityTransitions;
import com.umeng.analytics.MobclickAgent;

public class BpOtherType extends Activity {
    private String pageName = "FatOtherType";

    /**
     * Opened with startActivityForResult and request code 0, so the caller gets onActivityResult
     * when this closes. The context must be an Activity, or the cast throws ClassCastException.
     */
    public static void start(Context activity, int recordId) {
        Intent intent = new Intent(activity, BpOtherType.class);
        ((Activity) activity).startActivityForResult(intent, 0);
        // The fade is applied right after the start call so it animates this launch.
        ActivityTransitions.applyFadeTransition(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2130903081);

        ((RelativeLayout) findViewById(R.id.custom_allday_back)).setOnClickListener(new BpAllDayClickListener(this));
        ((RelativeLayout) findViewById(R.id.custom_morning_earmor_back)).setOnClickListener(new OtherTypeEarmorListener(this));
        ((RelativeLayout) findViewById(R.id.custom_morning_back)).setOnClickListener(new OtherTypeMorningListener(this));
        ((RelativeLayout) findViewById(R.id.custom_noon_back)).setOnClickListener(new OtherTypeNoonListener(this));
        ((RelativeLayout) findViewById(R.id.custom_afternoon_back)).setOnClickListener(new OtherTypeAfternoonListener(this));
        ((RelativeLayout) findViewById(R.id.custom_night_back)).setOnClickListener(new OtherTypeNightListener(this));
        ((TextView) findViewById(R.id.op_cancel)).setOnClickListener(new OtherTypeCloseListener(this));

    }

    @Override
    protected void onPause() {
        super.onPause();
        // onPause ends the analytics page begun in onResume; both calls check the same flag, so
        // they stay paired.
        if (AppConfig.analyticsEnabled) {
            MobclickAgent.onPageEnd(this.pageName);
            MobclickAgent.onPause(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (AppConfig.analyticsEnabled) {
            MobclickAgent.onPageStart(this.pageName);
            MobclickAgent.onResume(this);
        }
    }
}
