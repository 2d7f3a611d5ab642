/*
 * Reports the outcome of a phone-number upload started by WarningSetNumber as toasts shown against
 * that activity. A CONNECT_200 state is silent, CONNECT_600 shows a failure toast, any other state
 * shows nothing, and onConnectError shows an upload-error toast.
 */
package com.ralvalix.health.warning;

import android.widget.Toast;

import com.ralvalix.health.warnset.WarningSetCallback;
import com.ralvalix.utils.ConnectUtils.CONNECTSTATE;

final class NumberUploadCallback implements WarningSetCallback {

    final WarningSetNumber warningSetNumber;

    NumberUploadCallback(WarningSetNumber warningSetNumber) {
        this.warningSetNumber = warningSetNumber;
    }

    @Override
    public final void onResult(CONNECTSTATE connectState) {
        if (CONNECTSTATE.CONNECT_200 == connectState) {
            // success needs no message
        } else if (CONNECTSTATE.CONNECT_600 == connectState) {
            Toast.makeText(warningSetNumber, "数据修改失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onConnectError() {
        Toast.makeText(warningSetNumber, "数据上传失败,请重新上传", Toast.LENGTH_SHORT).show();
    }

}
