/*
 * Confirms the repeat mode picked on the mode list. With no network it only shows a toast and
 * keeps the screen open. Otherwise it writes selectedIndex into alarmData, returns the index under
 * modeKey with resultCode, finishes the screen and then starts the upload.
 */
package com.ralvalix.phone.alarmset;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.ralvalix.utils.NetworkUtils;

import java.io.UnsupportedEncodingException;

final class ModeConfirmClickListener implements View.OnClickListener {

    final AlarmSetMode activity;

    ModeConfirmClickListener(AlarmSetMode activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (!NetworkUtils.isNetworkConnected(activity)) {
            Toast.makeText(activity, "请连接网络进行操作", Toast.LENGTH_SHORT).show();
        } else {
            activity.alarmData.setRepeatMode(activity.selectedIndex);

            Bundle bundle = new Bundle();
            bundle.putInt(AlarmSetMode.modeKey, activity.selectedIndex);

            activity.setResult(AlarmSetMode.resultCode, activity.getIntent().putExtras(bundle));
            activity.finish();
            try {
                activity.uploadMode();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }

}
