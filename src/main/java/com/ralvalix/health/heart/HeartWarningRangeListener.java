/*
 * Checks a heart-rate range picked in the dialog and sends it as "max" and "min" strings through
 * the screen's WarningSetUploader, with a WarningUploadCallback given both values. A pair whose
 * maximum is not above its minimum ends with a toast and no upload, and so does a missing network
 * connection.
 */
package com.ralvalix.health.heart;

import android.widget.Toast;

import com.ralvalix.health.warnset.RangeChangeListener;
import com.ralvalix.health.warnset.WARNINGSETTYPE;
import com.ralvalix.health.warnset.WarningSetUploader;
import com.ralvalix.utils.NetworkUtils;

import java.util.HashMap;
import java.util.Map;

final class HeartWarningRangeListener implements RangeChangeListener {
    private final WARNINGSETTYPE warningType;
    
    HeartWarningRangeListener(HeartRateWarningSetView heartratewarningsetview, WARNINGSETTYPE warningsettype) 
    {
        this.view = heartratewarningsetview;
        this.warningType = warningsettype;
    }

    @Override
    public final void onRangeChanged(int maxValue, int minValue)
    {
        if (maxValue <= minValue)
        {
            Toast.makeText(view, "最大值小于最小值,请重新选择", Toast.LENGTH_LONG).show();
            return;
        }
        Map map = new HashMap();
        map.put("max", new StringBuilder(String.valueOf(maxValue)).toString());
        map.put("min", new StringBuilder(String.valueOf(minValue)).toString());
        if (!NetworkUtils.isNetworkConnected(view))
        {
            Toast.makeText(view, "网络没有打开,请重新操作", Toast.LENGTH_SHORT).show();
            return;
         }
        // The uploader is created on first use and kept on the activity, so later changes reuse
        // it.
        if (view.warningRequest == null)
        {
            view.warningRequest = new WarningSetUploader();
        }
        view.warningRequest.upload(view, map, warningType, new WarningUploadCallback(view, minValue, maxValue));
    }
    
    final HeartRateWarningSetView view;

}
