/*
 * Reports the outcome of a repeat-mode upload as toasts. Any onStatus call means the upload
 * failed, CONNECT_200 means the change was saved, and CONNECT_600 means the server refused it. No
 * screen state is touched, because ModeConfirmClickListener finishes the screen before the upload
 * starts.
 */
package com.ralvalix.phone.alarmset;

import android.widget.Toast;

import com.ralvalix.utils.ConnectUtils;

import java.util.List;

final class ModeUploadCallback implements ClockResultCallback {

    final AlarmSetMode activity;

    ModeUploadCallback(AlarmSetMode activity) {
        this.activity = activity;
    }

    @Override
    public final void onStatus(ConnectUtils.CONNECTSTATE status) {
        Toast.makeText(activity, "闹铃时间上传失败,请重新上传", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onStatusWithList(ConnectUtils.CONNECTSTATE status, List data) {
        if (status == ConnectUtils.CONNECTSTATE.CONNECT_200) {
            Toast.makeText(activity, "闹铃时间修改成功", Toast.LENGTH_SHORT).show();
        } else if (status == ConnectUtils.CONNECTSTATE.CONNECT_600) {
            Toast.makeText(activity, "闹铃时间修改失败", Toast.LENGTH_SHORT).show();
        }
    }
}
