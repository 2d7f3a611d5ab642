/*
 * Saves the edit screen. It hides the keyboard, then, if the network is up, copies the name field
 * and the time text into alarmData and uploads it for the current position. When offline it only
 * shows a toast and changes nothing.
 */
package com.ralvalix.phone.alarmset;

import android.view.View;
import android.widget.Toast;

import com.ralvalix.utils.NetworkUtils;

import java.io.UnsupportedEncodingException;

final class SaveClickListener implements View.OnClickListener {
    final AlarmSetContent activity;

    SaveClickListener(AlarmSetContent activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.hideSoftInput();
        if (!NetworkUtils.isNetworkConnected(activity)) {
            Toast.makeText(activity, "请连接网络进行操作", Toast.LENGTH_SHORT).show();
        } else {
            activity.alarmData.setLabel(activity.nameEdit.getText().toString());
            activity.alarmData.setTime(activity.timeText.getText().toString());
            try {
                activity.uploadAlarm(activity.position, activity.alarmData);
            } catch (UnsupportedEncodingException e) {
                // An encoding failure is only logged; no toast or callback follows.
                e.printStackTrace();
            }
        }
    }
}
