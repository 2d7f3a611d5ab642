/*
 * Reports the result of uploading the UA warning thresholds. A connection error or a CONNECT_600
 * state shows an upload-failed toast, CONNECT_200 stays silent, and any other state is ignored
 * without feedback.
 */
package com.ralvalix.health.ua;

import android.widget.Toast;

import com.ralvalix.health.warnset.WarningSetCallback;
import com.ralvalix.utils.ConnectUtils.CONNECTSTATE;

final class UaWarningSetUploadListener implements WarningSetCallback {
    final UaWarningSetView view;

    UaWarningSetUploadListener(UaWarningSetView view) {
        this.view = view;
    }

    @Override
    public final void onConnectError() {
        Toast.makeText(this.view, "上传失败", Toast.LENGTH_SHORT)
                .show();
    }

    @Override
    public final void onResult(CONNECTSTATE state) {
        if(state != CONNECTSTATE.CONNECT_200) {
            if(state == CONNECTSTATE.CONNECT_600) {
                Toast.makeText(this.view, "上传失败", Toast.LENGTH_SHORT)
                        .show();
            }

        }
    }
}
