/*
 * Each alarm broadcast to this receiver restarts the contact sync service and counts the attempt
 * in a counter that SyncManager persists under SYN_PB. Once 20 attempts have been recorded, it
 * stops the service, marks the sync as failed, resets the counter, posts a notification and
 * broadcasts a contact error action. The counter is read back from storage on every call, so the
 * field carries no value from one broadcast to the next.
 */
package com.ralvalix.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.ralvalix.adapter.SmsConfig;
import com.ralvalix.adapter.SyncManager;
import com.ralvalix.config.AppConfig;
import com.ralvalix.model.SynAbout;
import com.ralvalix.server.LongContactService;

/**
 * @Description 闹钟启动通讯录同步服务>20次则同步失败
 *
 */
public class AutoContactReceiver extends BroadcastReceiver {
    private static String TAG = "AutoLocReceiver";
    private int retryCount = 0;
    private SyncManager syncStore;

    /**
     * Saves the state and the count for SYN_PB together, and creates the SyncManager if onReceive
     * has not already done so.
     */
    private void updateSyncState(Context context, SynAbout.SYNRESSTATE state, int retryCount) {
        if(syncStore == null) {
            syncStore = new SyncManager();
        }

        syncStore.saveSyncState(context, SmsConfig.SYNTYPE.SYN_PB, state);
        syncStore.saveSyncCount(context, SmsConfig.SYNTYPE.SYN_PB, retryCount);
    }

    @Override
    public void onReceive(final Context context, Intent intent) {
        if(syncStore == null) {
            syncStore = new SyncManager();
        }

        retryCount = syncStore.getSyncCount(context, SmsConfig.SYNTYPE.SYN_PB);
        if(AppConfig.logEnabled == true)
        {
            Log.d(TAG, "count: " + retryCount);
        }
        
        // Example: a stored count of 19 starts the service and saves 20 as loading; the next alarm
        // reads 20 and takes the failure branch.
        if(retryCount < 20) {
            Intent serviceIntent = new Intent(context, LongContactService.class);
            context.startService(serviceIntent);
            retryCount++;
            
            updateSyncState(context, SynAbout.SYNRESSTATE.SYNRES_LOADING, retryCount);
        } else {
            retryCount = 0;
            Intent serviceIntent = new Intent(context, LongContactService.class);
            context.stopService(serviceIntent);

            updateSyncState(context, SynAbout.SYNRESSTATE.SYNRES_ERROR, retryCount);
            LongContactService.showNotification(context, "通讯录同步失败", "请查看下老人手机状态是否正常", "同步来通知啦");

            Intent moveIntent = new Intent("ACTION_CONTACT_ERROR");
            context.sendBroadcast(moveIntent);
        }
    }
}
