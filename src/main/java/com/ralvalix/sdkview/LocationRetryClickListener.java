/*
 * Starts a new locate request from the retry button. With no network it only shows a toast.
 * Otherwise it puts the page into its loading state, creates the SyncManager if none exists yet
 * and asks for platform info, and NetworkStateCallback carries the chain on from there.
 */
package com.ralvalix.sdkview;

import android.view.View;
import android.widget.Toast;

import com.ralvalix.adapter.SyncManager;
import com.ralvalix.utils.NetworkUtils;

/**
 * 定位页面重新定位按钮监听器
 */
final class LocationRetryClickListener implements View.OnClickListener {
    final LoctionActivity activity;

    LocationRetryClickListener(LoctionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View paramView) {
        if (!NetworkUtils.isNetworkConnected(activity)) {
            Toast.makeText(activity, "请先检测网络", Toast.LENGTH_SHORT).show();
        } else {
            activity.showLoadingMessage("正在请求定位");
            if(activity.synManager==null){
                activity.synManager = new SyncManager();
            }
            activity.synManager.queryPlatInfo(new NetworkStateCallback(activity));
        }
    }
}
