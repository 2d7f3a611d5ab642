/*
 * After the device finishes booting, this receiver checks the saved sync state for location,
 * contact and settings sync and restarts each service whose state is still loading, so work cut
 * off by the restart resumes. It leaves the retry counters as saved, so the next alarm keeps
 * counting from where it stopped.
 */
package com.ralvalix.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ralvalix.adapter.SmsConfig;
import com.ralvalix.adapter.SyncManager;
import com.ralvalix.model.SynAbout;
import com.ralvalix.server.LongContactService;
import com.ralvalix.server.LongLocService;
import com.ralvalix.server.LongSetSynService;

/**
 * @Description 当手机重启之后，判断是否在同步设置、定位和通讯录，继续同步
 *
 */
public class BootReceiver extends BroadcastReceiver {
    private static String TAG = "BootReceiver";
    private SyncManager syncStore;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other action delivered to this receiver is ignored.
        if (intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED)) {
            if(syncStore == null) {
                syncStore = new SyncManager();
            }

            // The three types are checked on their own; an error state or any other state that is
            // not loading leaves that service stopped.
            SynAbout.SYNRESSTATE res = syncStore.getSyncState(context, SmsConfig.SYNTYPE.SYN_LOC);
            if(SynAbout.SYNRESSTATE.SYNRES_LOADING == res) {
                Intent intentSatrt = new Intent(context, LongLocService.class);
                context.startService(intentSatrt);
            }

            res = syncStore.getSyncState(context, SmsConfig.SYNTYPE.SYN_PB);
            if(SynAbout.SYNRESSTATE.SYNRES_LOADING == res) {
                Intent intentSatrt = new Intent(context, LongContactService.class);
                context.startService(intentSatrt);
            }

            res = syncStore.getSyncState(context, SmsConfig.SYNTYPE.SYN_SET);
            if(SynAbout.SYNRESSTATE.SYNRES_LOADING == res) {
                Intent intentSatrt = new Intent(context, LongSetSynService.class);
                context.startService(intentSatrt);
            }
        }
    }
}
