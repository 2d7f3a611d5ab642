/*
 * Upload result handler for warning settings that reports failures with a short toast shown on the
 * owner view.
 */
package com.ralvalix.health.step;

import android.widget.Toast;

import com.ralvalix.health.warnset.WarningSetCallback;
import com.ralvalix.utils.ConnectUtils.CONNECTSTATE;

final class WarningToastCallback implements WarningSetCallback {
    final StepWarningSetView owner;

    WarningToastCallback(StepWarningSetView view) {
        owner = view;
    }

    @Override
    public final void onConnectError() {
        Toast.makeText(owner, "上传失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onResult(CONNECTSTATE state) {
        // The combined test passes only for CONNECT_600; CONNECT_200 and every other state show
        // nothing.
        if (state != CONNECTSTATE.CONNECT_200 && state == CONNECTSTATE.CONNECT_600) {
            Toast.makeText(owner, "上传失败", Toast.LENGTH_SHORT).show();
        }
    }
}
