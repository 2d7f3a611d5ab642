/*
 * Static helpers that post blood-pressure record queries to the app server and save a flag in
 * preferences. loadPage requests one page of 20 rows for the current user with type=1 and an
 * optional createTime bound; when offline it reports CONNECT_ERROR at once. loadMonthPage posts a
 * month query with no connectivity check. Both describe the expected reply with a StringArrayData:
 * "item" entries holding id, pm, pcp, pdp and createTime, with a "success" label. Each passes the
 * async result to a callback object built around the given listener.
 */
package com.ralvalix.health.bloodpressure;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralvalix.config.AppConfig;
import com.ralvalix.config.PrefNames;
import com.ralvalix.model.StringArrayData;
import com.ralvalix.utils.ConnectUtils;
import com.ralvalix.utils.NetworkUtils;

public final class BpAdapter {
    /**
     * Loaded on the first saveTimeChoiceFlag call and reused afterwards, whatever Context later
     * callers pass.
     */
    private static SharedPreferences prefs;
    static String tag = "BpAdapter";

    public static void loadPage(Context context, final int i, String createTime, final BpFetchListener listener) {
        if (!NetworkUtils.isNetworkConnected(context)) {
            // With a null listener, the offline case produces no callback at all.
            if (listener != null) {
                listener.onState(ConnectUtils.CONNECTSTATE.CONNECT_ERROR);
            }
        } else {
            final String url = "http://" + AppConfig.serverDomain + AppConfig.serverPort + "/jkezapp/findPageList";
            StringBuilder sb = new StringBuilder();
            sb.append("userId=").append(AppConfig.user.getUserId());
            sb.append("&type=").append("1");
            // The caller's page index is sent unchanged; BpTreadPageCallback treats 0 as the first
            // page.
            sb.append("&page=").append(i);
            sb.append("&size=").append("20");
            if (createTime != null) {
                sb.append("&createTime=").append(createTime);
            }
            String logTag = tag;
            String str = "URL:" + url + "?" + sb.toString();
            boolean b = AppConfig.logEnabled;
            StringArrayData stringArrayData = new StringArrayData();
            stringArrayData.setItems(new String[]{"item"});
            stringArrayData.setNames(new String[]{"id","pm","pcp","pdp","createTime"});
            stringArrayData.setLabel("success");
            // The page index i is also handed to the callback.
            ConnectUtils.postAsync(url, sb.toString(), stringArrayData, new BpClearingFetchCallback(listener, context, i));
        }

    }

    public static void loadMonthPage(Context context, final String createTime, String minCreateTime, final BpFetchListener listener) {
        String url = "http://"+AppConfig.serverDomain+AppConfig.serverPort + "/jkezapp/findMonthList";
        StringBuilder sb = new StringBuilder();
        sb.append("userId=").append(AppConfig.user.getUserId());
        sb.append("&type=").append("1");
        // Both bounds are appended as given, so a null value is sent as the text "null".
        sb.append("&createTime=").append(createTime);
        sb.append("&minCreateTime=").append(minCreateTime);
        String logTag = tag;
        String str = "URL:" + url + "?" + sb.toString();
        boolean b = AppConfig.logEnabled;
        StringArrayData stringArrayData = new StringArrayData();
        stringArrayData.setItems(new String[]{"item"});
        stringArrayData.setNames(new String[]{"id","pm","pcp","pdp","createTime"});
        stringArrayData.setLabel("success");
        ConnectUtils.postAsync(url, sb.toString(), stringArrayData, new BpFetchCallback(listener, context));
    }


    public static void saveTimeChoiceFlag(Context context, boolean flag) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(PrefNames.equipmentPrefs, Context.MODE_PRIVATE);
        }
        SharedPreferences.Editor edt = prefs.edit();
        edt.putBoolean("bBpTimeChoiceFlag", flag);
        // commit writes to storage synchronously on the calling thread.
        edt.commit();
    }
}
