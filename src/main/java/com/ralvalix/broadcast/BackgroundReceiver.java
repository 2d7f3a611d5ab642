/*
 * Starts BackgroundService each time a broadcast for this receiver arrives.
 */
package com.ralvalix.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ralvalix.server.BackgroundService;

/**
 * @Description 闹钟每30秒启动一次在线上报服务
 *
 */
public class BackgroundReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // If the service is already running, startService delivers another start to it rather than
        // creating a second instance.
        context.startService(new Intent(context, BackgroundService.class));
    }
}
