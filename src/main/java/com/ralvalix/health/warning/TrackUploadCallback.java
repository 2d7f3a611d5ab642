/*
 * Turns the result of the tracking-settings upload into toasts on WarningTrack. CONNECT_200 shows
 * a success toast and CONNECT_600 a failure toast. Any other state is silent, and onFailure shows
 * an upload-error toast.
 */
package com.ralvalix.health.warning;

import android.widget.Toast;

import com.ralvalix.utils.ConnectUtils.CONNECTSTATE;

final class TrackUploadCallback implements SaveResultListener {

    final WarningTrack warningTrack;

    TrackUploadCallback(WarningTrack warningTrack) {
        this.warningTrack = warningTrack;
    }

    @Override
    public final void onStateChanged(CONNECTSTATE connectState) {
        if (connectState == CONNECTSTATE.CONNECT_200) {
            Toast.makeText(warningTrack, "数据修改成功", Toast.LENGTH_SHORT).show();
        } else if (connectState == CONNECTSTATE.CONNECT_600) {
            Toast.makeText(warningTrack, "数据修改失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onFailure() {
        Toast.makeText(warningTrack, "数据上传失败,请重新上传", Toast.LENGTH_SHORT).show();
    }

}
