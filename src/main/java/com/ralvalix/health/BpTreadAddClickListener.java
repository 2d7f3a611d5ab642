/*
 * Click handler on BpTread that shows a short toast asking the user to check the network when
 * offline. When a connection exists, it opens a DatePickDialog whose picked values reach
 * BpTread.loadMonth through BpTreadAddCallback.
 */
package com.ralvalix.health;

import android.view.View;
import android.widget.Toast;

import com.ralvalix.utils.NetworkUtils;

final class BpTreadAddClickListener implements View.OnClickListener {
    final BpTread tread;

    BpTreadAddClickListener(BpTread tread) {
        this.tread = tread;
    }

    @Override
    public final void onClick(View view) {
        if (!NetworkUtils.isNetworkConnected(tread)) {
            Toast.makeText(tread, "请先检查网络", Toast.LENGTH_SHORT).show();
        } else {
            DatePickDialog dialog = new DatePickDialog(tread, false, 0);
            dialog.show();
            dialog.setListener(new BpTreadAddCallback(this));
        }
    }
}
