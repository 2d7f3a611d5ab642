/*
 * Receives the result of the SyncManager.requestSync step in the locate flow. On success it
 * branches on connectivity. With no network it resets the SYN_LOC sync time and starts location at
 * once. With a network it first fetches system time and leaves LocationConnectListener to start
 * location. On failure it shows the network-error message.
 */
package com.ralvalix.sdkview;

import com.ralvalix.adapter.SyncListener;
import com.ralvalix.utils.NetworkUtils;
import com.ralvalix.adapter.SmsConfig.SYNTYPE;

/**
 * 获取定位验证回调
 */
final class LocateCheckCallback implements SyncListener {
    final LoctionActivity activity;

    LocateCheckCallback(LoctionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess() {
        if (!NetworkUtils.isNetworkConnected(activity)) {
            activity.synManager.resetSyncTime(activity, SYNTYPE.SYN_LOC);
            activity.startLocation();
        } else {
            activity.synManager.fetchSystemTimeForPosition(activity, SYNTYPE.SYN_LOC, new LocationConnectListener(activity));
        }
    }

    @Override
    public final void onFailure() {
        activity.showMessage("网络连接错误,请查看网络");
    }
}
