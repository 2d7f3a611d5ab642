/*
 * Shows the current heart-rate warning range from AppConfig as "min~max" and lets the user change
 * it through HeartWarningClickListener. rangeText is left package-visible for the listeners, as is
 * warningRequest, which HeartWarningRangeListener creates on first use.
 */
package com.ralvalix.health.heart;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.ralvalix.config.AppConfig;
import com.ralvalix.health.warnset.WarningSetUploader;

public class HeartRateWarningSetView extends Activity {
    private TextView nameText;
    private TextView unitText;
    TextView rangeText;
    WarningSetUploader warningRequest;
    
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(0x7f0300d7);
        nameText = (TextView)findViewById(R.id.alert_single_name);
        rangeText = (TextView)findViewById(R.id.alert_single_range);
        unitText = (TextView)findViewById(2131296454);
        nameText.setText("心率");
        unitText.setText("bmp");
        TextView backText = (TextView)findViewById(R.id.alert_single_back);
        backText.setText("心率预警");
        backText.setOnClickListener(new WarningSetBackClickListener(this));
        findViewById(R.id.alert_single_no_rel).setVisibility(8);
        findViewById(R.id.alert_single_change).setOnClickListener(new HeartWarningClickListener(this));
        // For stored limits of 50 and 120, the text reads "50~120".
        rangeText.setText(new StringBuilder(String.valueOf(AppConfig.warningSetModel.bloodPressure.getMinHeart())).append("~").append(AppConfig.warningSetModel.bloodPressure.getMaxHeart()).toString());
    }
}
