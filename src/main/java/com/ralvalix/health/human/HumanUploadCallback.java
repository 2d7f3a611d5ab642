/*
 * Handles the reply to a warning range upload from a HumanWarningSetView; the min and max captured
 * at construction are shown once the server accepts them.
 */
package com.ralvalix.health.human;

import android.widget.Toast;

import com.ralvalix.health.warnset.WarningSetCallback;
import com.ralvalix.utils.ConnectUtils.CONNECTSTATE;

final class HumanUploadCallback implements WarningSetCallback {
    private final int max;
    private final int min;
    final HumanWarningSetView view;

    HumanUploadCallback(HumanWarningSetView owner, int minValue, int maxValue) {
        this.view = owner;
        this.min = minValue;
        this.max = maxValue;
    }

    @Override
    public void onConnectError() {
        Toast.makeText(this.view, "上传失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResult(CONNECTSTATE state) {
        // CONNECT_200 shows the new range as "min~max", for example 60~90; CONNECT_600 shows an
        // upload-failed toast, and any other state does nothing.
        if (state == CONNECTSTATE.CONNECT_200) {
            this.view.valueView.setText(new StringBuilder(String.valueOf(this.min)).append("~").append(this.max).toString());
        } else if (state == CONNECTSTATE.CONNECT_600) {
            Toast.makeText(this.view, "上传失败", Toast.LENGTH_SHORT).show();
        }
    }
}
