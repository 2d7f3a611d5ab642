/*
 * Reports the result of uploading a heart-rate warning range back to HeartRateWarningSetView. On a
 * 200 state it writes the new range into the view's range text; on a 600 state or a connection
 * error it shows an "upload failed" toast.
 */
package com.ralvalix.health.heart;

import android.widget.Toast;

import com.ralvalix.health.warnset.WarningSetCallback;
import com.ralvalix.utils.ConnectUtils.CONNECTSTATE;

final class WarningUploadCallback implements WarningSetCallback
{
    final HeartRateWarningSetView warningSetView;
    private final int minValue;
    private final int maxValue;
    
    WarningUploadCallback(final HeartRateWarningSetView warningSetView, final int minValue, final int maxValue) {
        super();
        this.warningSetView = warningSetView;
        this.minValue = minValue;
        this.maxValue = maxValue;
    }
    
    @Override
    public final void onConnectError() {
        Toast.makeText(this.warningSetView, "上传失败", Toast.LENGTH_SHORT).show();
    }
    
    @Override
    public final void onResult(final CONNECTSTATE connectstate) {
        // The shown range changes only on success, as "min~max": 50 and 120 give "50~120". States
        // other than 200 and 600 change nothing.
        if (connectstate == CONNECTSTATE.CONNECT_200) {
            this.warningSetView.rangeText.setText(String.valueOf(this.minValue) + "~" + this.maxValue);
            return;
        }
        if (connectstate == CONNECTSTATE.CONNECT_600) {
            Toast.makeText(this.warningSetView, "上传失败", Toast.LENGTH_SHORT).show();
        }
    }
}
