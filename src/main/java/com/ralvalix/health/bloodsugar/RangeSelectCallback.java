/*
 * Handles the max and min chosen in a FloatRangeDialog for one warning type. It rejects a max that
 * is not above the min, then checks connectivity. If both pass, it uploads both values as strings
 * through the activity's shared WarningSetUploader, with an UploadCallback carrying the same type
 * and values. A failed check shows only a toast and nothing is sent.
 */
package com.ralvalix.health.bloodsugar;

import android.widget.Toast;

import com.ralvalix.health.warnset.RangeSelectedListener;
import com.ralvalix.health.warnset.WARNINGSETTYPE;
import com.ralvalix.health.warnset.WarningSetUploader;
import com.ralvalix.utils.NetworkUtils;

import java.util.HashMap;
import java.util.Map;

final class RangeSelectCallback implements RangeSelectedListener {
	final BsWarningSetView activity;
    private final WARNINGSETTYPE warningSetType;
    RangeSelectCallback(BsWarningSetView activity,WARNINGSETTYPE type) {
        this.activity = activity;
        warningSetType=type;
    }

    @Override
    public final void onRangeSelected(float maxValue, float minValue) {
        // Equal values are rejected too, for example max 6.1 and min 6.1.
        if (maxValue <= minValue) {
            Toast.makeText(activity, "最大值小于最小值,请重新选择", Toast.LENGTH_LONG).show();
        } else {
            Map<String, String> params = new HashMap<String, String>();
            // String concatenation of a float, for example 7.0f becomes "7.0".
            params.put("max", maxValue+"");
            params.put("min", minValue+"");
            if (!NetworkUtils.isNetworkConnected(activity)) {
                Toast.makeText(activity, "网络没有打开,请重新操作", Toast.LENGTH_SHORT).show();
            } else {
            	if (activity.warnSetUploader == null) {
            		activity.warnSetUploader = new WarningSetUploader();
                }
            	activity.warnSetUploader.upload(activity, params, warningSetType, new UploadCallback(
                		activity,warningSetType,minValue,maxValue));
            }
        }
    }
}
