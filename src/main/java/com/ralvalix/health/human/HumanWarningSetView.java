/*
 * Sets the weight warning range. It shows the current range from AppConfig, opens a
 * WeightPickerDialog, and uploads the chosen bounds through WarningSetUploader, whose result goes
 * to HumanUploadCallback.
 */
package com.ralvalix.health.human;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import com.ralvalix.config.AppConfig;
import com.ralvalix.health.warnset.WeightPickerDialog;
import com.ralvalix.health.warnset.WARNINGSETTYPE;
import com.ralvalix.health.warnset.WarningSetUploader;
import com.ralvalix.utils.NetworkUtils;

import java.util.HashMap;
import java.util.Map;

public class HumanWarningSetView extends Activity
{
    private TextView labelView;
    TextView valueView;
    private TextView unitView;
    WarningSetUploader warningApi;
    
    /**
     * The dialog takes the maximum before the minimum. HumanRangeCallback receives this activity
     * and the warning type.
     */
    void showWarningDialog(final int maxValue, final int minValue, final WARNINGSETTYPE type) {
        final WeightPickerDialog dialog = new WeightPickerDialog(this, maxValue, minValue);
        dialog.show();
        dialog.setLabels("体重", "kg", "体重预警值");
        dialog.setResultListener(new HumanRangeCallback(this, type));
    }
    
    void uploadWarningRange(final int maxValue, final int minValue, final WARNINGSETTYPE type) {
        // The parameters are built before the network check; with no network, nothing is sent and
        // only a toast appears.
        final Map<String, String> params = new HashMap<String, String>();
        params.put("max", String.valueOf(maxValue));
        params.put("min", String.valueOf(minValue));
        if (!NetworkUtils.isNetworkConnected(this)) {
            Toast.makeText(this, "网络没有打开,请重新操作", Toast.LENGTH_SHORT).show();
            return;
        }
        if (this.warningApi == null) {
            this.warningApi = new WarningSetUploader();
        }
        // The uploader is created on the first upload and then reused. The callback takes min
        // before max, the reverse of this method's argument order.
        this.warningApi.upload(this, params, type, new HumanUploadCallback(this, minValue, maxValue));
    }
    
    @Override
    protected void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(2130903255);
        this.labelView = (TextView)this.findViewById(2131296355);
        this.valueView = (TextView)this.findViewById(2131296493);
        this.unitView = (TextView)this.findViewById(2131296454);
        this.labelView.setText("体重");
        this.unitView.setText("kg");
        final TextView textView = (TextView)this.findViewById(2131296436);
        textView.setText("体重预警");
        // findViewById on a view returns that same view when its id matches, so the listener is
        // set on the title text itself.
        textView.findViewById(2131296436).setOnClickListener(new HumanBackClickListener(this));
        this.findViewById(2131296809).setVisibility(8);
        this.findViewById(2131296808).setOnClickListener(new HumanWeightClickListener(this));
        // Both bounds are truncated to int before display, so 45.8 and 80.2 show as "45~80".
        this.valueView.setText(String.valueOf((int)AppConfig.warningSetModel.dataWarning.getMinWeight()) + "~" + (int)AppConfig.warningSetModel.dataWarning.getMaxWeight());
    }
}
