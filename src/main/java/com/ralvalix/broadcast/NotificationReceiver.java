/*
 * Handles taps on sync notifications. When a user is logged in, the contact and settings actions
 * open the OneSyn screen and the location action is only logged. Without a user, it opens the
 * app's launcher activity, whatever the action.
 */
package com.ralvalix.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.ralvalix.config.AppConfig;
import com.ralvalix.leftmenu.usercenter.OneSyn;

/**
 * @Description 点击通知后，打开同步页面
 *
 */
public class NotificationReceiver extends BroadcastReceiver {
    private static String TAG = "NotificationReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        if(AppConfig.logEnabled == true)
        {
            Log.i(TAG, "[NotificationReceiver] ");
        }

        String action = intent.getAction();
        if(AppConfig.logEnabled == true)
        {
            Log.e(TAG, "action:" + action);
        }

        // A missing action becomes a placeholder that matches no known action, so when a user is
        // logged in nothing is started.
        if(null == action) {
            action = "action";
        }

        if (null != AppConfig.user) {
            if("ACTION_LOC_NOTIFICTION".equals(action)) {
                if(AppConfig.logEnabled == true)
                {
                    Log.i(TAG, "ACTION_LOC_NOTIFICTION");
                }
            } else if("ACTION_PB_NOTIFICTION".equals(action)) {
                Intent intentSatrt = new Intent(context, OneSyn.class);
                // A receiver has no activity task of its own, so starting an activity from its
                // context needs FLAG_ACTIVITY_NEW_TASK.
                intentSatrt.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intentSatrt);
                if(AppConfig.logEnabled == true)
                {
                    Log.i(TAG, "ACTION_PB_NOTIFICTION");
                }
            } else if("ACTION_SET_NOTIFICTION".equals(action)){
            	Intent intentSatrt = new Intent(context, OneSyn.class);
                intentSatrt.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intentSatrt);
                if(AppConfig.logEnabled == true)
                {
                    Log.i(TAG, "ACTION_SET_NOTIFICTION");
                }
            }
        } else {
            if(AppConfig.logEnabled == true)
            {
                Log.i(TAG, "NOT LOGINED - PB");
            }

            // The package's launch intent opens the app through its launcher activity, the same
            // entry point a home-screen tap uses.
            Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            context.startActivity(launchIntent);
            
        }
    }
}
