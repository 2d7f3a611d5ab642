/*
 * On click, checks the network first. When offline it shows a toast; otherwise it opens a
 * DatePickDialog, and the picked range reaches HumanTread.loadByDate through SyncResultCallback.
 */
package com.ralvalix.health;

import android.view.View;
import android.widget.Toast;

import com.ralvalix.utils.NetworkUtils;

// 同步
final class SyncClickListener implements View.OnClickListener {

    final HumanTread humanTread;

    SyncClickListener(HumanTread humanTread) {
        this.humanTread = humanTread;
    }

    @Override
    public void onClick(View arg0) {
        if (!NetworkUtils.isNetworkConnected(humanTread)) {
            Toast.makeText(humanTread, "请先检查网络", Toast.LENGTH_SHORT).show();
        } else {
            // The dialog is built with false and 0, which are passed through unchanged.
            DatePickDialog dialog = new DatePickDialog(humanTread, false, 0);
            dialog.show();
            dialog.setListener(new SyncResultCallback(this));
        }
    }
}
