/*
 * Reports one warning-range upload back to BsWarningSetView. On CONNECT_200 it writes min~max into
 * the text view that matches the warning type. On CONNECT_600 or a connection error it shows an
 * upload-failed toast. It keeps the values that were sent so the screen shows exactly what was
 * uploaded.
 */
package com.ralvalix.health.bloodsugar;

import android.widget.Toast;

import com.ralvalix.health.warnset.WarningSetCallback;
import com.ralvalix.health.warnset.WARNINGSETTYPE;
import com.ralvalix.utils.ConnectUtils.CONNECTSTATE;

final class UploadCallback implements WarningSetCallback {
	final BsWarningSetView activity;
    private final WARNINGSETTYPE warningSetType;
    private final float minValue;
    private final float maxValue;
    UploadCallback(BsWarningSetView activity,WARNINGSETTYPE type, float minValue,float maxValue) {
        this.activity = activity;
        warningSetType=type;
        this.minValue=minValue;
        this.maxValue=maxValue;
    }

    @Override
    public final void onConnectError() {
        Toast.makeText(activity, "上传失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onResult(CONNECTSTATE connectstate) {
        // Types other than these four update nothing; states other than 200 and 600 show no
        // message.
        if (connectstate == CONNECTSTATE.CONNECT_200) {
            if (warningSetType==WARNINGSETTYPE.TYPE_BSBM) {
                // Example: min 3.9 and max 6.1 show as "3.9~6.1", the same format onCreate uses.
                activity.bmValue.setText(minValue+ "~" +maxValue);
            } else if (warningSetType==WARNINGSETTYPE.TYPE_BSAM) {
                activity.amValue.setText(minValue+ "~" +maxValue);
            } else if (warningSetType==WARNINGSETTYPE.TYPE_BSBS) {
                activity.bsValue.setText(minValue+ "~" +maxValue);
            } else if (warningSetType==WARNINGSETTYPE.TYPE_BSEM) {
                activity.emValue.setText(minValue+ "~" +maxValue);
            }
        }else if(connectstate == CONNECTSTATE.CONNECT_600){
			Toast.makeText(activity, "上传失败", Toast.LENGTH_SHORT).show();
        }
    }
}
