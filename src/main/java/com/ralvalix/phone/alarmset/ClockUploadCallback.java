/*
 * Reacts to an alarm upload started from AlarmSetContent. Any onStatus call shows an upload-failed
 * toast. CONNECT_200 returns the edited alarm to the launching screen under the "AlarmSetContent"
 * key, with the given result code, then closes the screen with the shared exit transition.
 */
package com.ralvalix.phone.alarmset;

import android.os.Bundle;
import android.widget.Toast;

import com.ralvalix.utils.ActivityTransitions;
import com.ralvalix.utils.ConnectUtils;

import java.util.List;

final class ClockUploadCallback implements ClockResultCallback {

    final AlarmSetContent activity;

    /**
     * Passed to setResult on success.
     */
    private final int resultCode;

    ClockUploadCallback(AlarmSetContent activity, int resultCode) {
        this.activity = activity;
        this.resultCode = resultCode;
    }

    @Override
    public final void onStatus(ConnectUtils.CONNECTSTATE status) {
        Toast.makeText(activity, "上传失败,请重新上传", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onStatusWithList(ConnectUtils.CONNECTSTATE status, List list) {
        if (status == ConnectUtils.CONNECTSTATE.CONNECT_200) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("AlarmSetContent", activity.alarmData);
            // The result is set before finish so that the launching screen receives alarmData; the
            // extras are added to the activity's own launching intent.
            activity.setResult(resultCode, activity.getIntent().putExtras(bundle));
            activity.finish();
            ActivityTransitions.applyExitTransition(activity);
            Toast.makeText(activity, "修改成功", Toast.LENGTH_SHORT).show();
        } else if (status == ConnectUtils.CONNECTSTATE.CONNECT_600) {
            Toast.makeText(activity, "修改失败", Toast.LENGTH_SHORT).show();
        }
    }

}
