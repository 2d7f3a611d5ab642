/*
 * Handles the platform-info reply in the locate chain. A result of exactly 1 goes on to
 * requestSync with LocateCheckCallback. Any other value shows the device-offline message, and a
 * failed query shows the network-error message.
 */
package com.ralvalix.sdkview;

import com.ralvalix.adapter.PlatInfoListener;

/**
 * 定位页面定位回调
 */
final class NetworkStateCallback implements PlatInfoListener {

    final LoctionActivity activity;

    NetworkStateCallback(LoctionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(int result) {
        if(1==result){
            activity.synManager.requestSync(activity,1, new LocateCheckCallback(activity));
        }else{
            activity.showMessage("终端设备处于离线状态,无法定位");
        }
    }

    @Override
    public final void onFailure() {
        activity.showMessage("网络连接错误,请查看网络");
    }
}
