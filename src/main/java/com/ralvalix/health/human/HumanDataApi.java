/*
 * Loads body-measurement records from the server through static methods. fetchPage asks for one
 * page of 20 records and fetchMonth asks for a date range. Both post an ampersand-joined parameter
 * string asynchronously and pass the reply to HumanPageCallback or HumanMonthCallback, which store
 * the new records and report them to the HumanDataListener. setTimeChoiceFlag saves a boolean in
 * the equipment preferences.
 */
package com.ralvalix.health.human;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralvalix.config.AppConfig;
import com.ralvalix.config.PrefNames;
import com.ralvalix.model.StringArrayData;
import com.ralvalix.utils.ConnectUtils;
import com.ralvalix.utils.ConnectUtils.CONNECTSTATE;
import com.ralvalix.utils.NetworkUtils;

public final class HumanDataApi
{
    private static SharedPreferences prefs;
    static String logTag;
    
    static {
        HumanDataApi.logTag = "HumanAdapter";
    }
    
    public static void fetchPage(final Context context, final int page, final String createTime, final HumanDataListener humanDataListener) {
        // With no network the listener, if present, gets CONNECT_ERROR at once and no request is
        // made. fetchMonth has no such check; DialogClickListener tests the network before the
        // month picker is shown.
        if (!NetworkUtils.isNetworkConnected(context)) {
            if (humanDataListener != null) {
                humanDataListener.onError(CONNECTSTATE.CONNECT_ERROR);
            }
            return;
        }
        final String url = "http://" + AppConfig.serverDomain + AppConfig.serverPort + "/jkezapp/findPageList";
        final StringBuilder sb = new StringBuilder();
        sb.append("userId=").append(AppConfig.user.getUserId());
        sb.append("&type=7");
        sb.append("&page=").append(page);
        sb.append("&size=20");
        // A null createTime leaves the parameter out, so page 2 sends
        // "userId=<id>&type=7&page=2&size=20".
        if (createTime != null) {
            sb.append("&createTime=").append(createTime);
        }
        final StringArrayData stringArrayData = new StringArrayData();
        stringArrayData.setItems(new String[] { "item" });
        // These names match the keys that the callbacks later read with findValue.
        stringArrayData.setNames(new String[] { "id", "weight", "height", "createTime" });
        stringArrayData.setLabel("success");
        ConnectUtils.postAsync(url, sb.toString(), stringArrayData, new HumanPageCallback(humanDataListener, context, page));
    }
    
    public static void fetchMonth(final Context context, final String createTime, final String minCreateTime, final HumanDataListener humanDataListener) {
        final String url = "http://" + AppConfig.serverDomain + AppConfig.serverPort + "/jkezapp/findMonthList";
        final StringBuilder sb = new StringBuilder();
        sb.append("userId=").append(AppConfig.user.getUserId());
        sb.append("&type=3");
        sb.append("&createTime=").append(createTime);
        sb.append("&minCreateTime=").append(minCreateTime);
        final StringArrayData stringArrayData = new StringArrayData();
        stringArrayData.setItems(new String[] { "item" });
        stringArrayData.setNames(new String[] { "id", "weight", "height", "createTime" });
        stringArrayData.setLabel("success");
        ConnectUtils.postAsync(url, sb.toString(), stringArrayData, new HumanMonthCallback(humanDataListener, context));
    }
    
    public static void setTimeChoiceFlag(final Context context, final boolean flag) {
        // The preferences object is fetched on first use and cached in the static field for later
        // calls. commit() writes synchronously on the calling thread.
        if (HumanDataApi.prefs == null) {
            HumanDataApi.prefs = context.getSharedPreferences(PrefNames.equipmentPrefs, 0);
        }
        final SharedPreferences.Editor edit = HumanDataApi.prefs.edit();
        edit.putBoolean("bHumanTimeChoiceFlag", flag);
        edit.commit();
    }
}
