/*
 * Static helpers for sleep records. judgeSleepState grades one SleepData. loadSleepPage and
 * loadSleepMonth build a form-encoded POST and hand it to ConnectUtils.postAsync with a callback.
 * saveSleepChoiceFlag writes a boolean preference. The two loaders send the same item, name and
 * label descriptor and differ in endpoint, parameters and callback class.
 */
package com.ralvalix.health.sleep;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralvalix.config.AppConfig;
import com.ralvalix.config.PrefNames;
import com.ralvalix.model.StringArrayData;
import com.ralvalix.utils.ConnectUtils;
import com.ralvalix.utils.ConnectUtils.CONNECTSTATE;
import com.ralvalix.utils.NetworkUtils;
import com.ralvalix.utils.StringUtils;

public final class SleepAdapter {
    /**
     * Cached on first use from whichever context is passed first, then reused for every later
     * call.
     */
    private static SharedPreferences prefs;
    static String tag = "SleepAdapter";

    /**
     * Returns 1 when longwtime is at least a quarter of dstime, otherwise 2; a dstime of 0 also
     * gives 2. For example, longwtime "120" and dstime "400" give 0.3, so the result is 1.
     */
    public static int judgeSleepState(SleepData data) {
        float deepTime = (float) StringUtils.toInt(data.getLongwtime());
        float actualSleepTime = (float) StringUtils.toInt(data.getDstime());
        return (actualSleepTime != 0.0f && ((double) (deepTime / actualSleepTime)) >= 0.25d) ? 1 : 2;
    }

    public static void loadSleepPage(Context context, int type, String minTime, SleepCallback callback) {
        // Without a connection the request is never sent, and the callback, if one is given, gets
        // CONNECT_ERROR at once.
        if (!NetworkUtils.isNetworkConnected(context)) {
            if (callback != null) {
                callback.onConnectState(CONNECTSTATE.CONNECT_ERROR);
            }
            return;
        }
        String url = new StringBuilder("http://").append(AppConfig.serverDomain).append(AppConfig.serverPort).append(
            "/jkezapp/findPageList").toString();
        StringBuilder postData = new StringBuilder();
        postData.append("userId=").append(AppConfig.user.getUserId());
        postData.append("&type=").append(10);
        // The page sent is the type argument; size is fixed at 20 and the record type at 10.
        postData.append("&page=").append(type);
        postData.append("&size=").append(20);
        // createTime is sent only when minTime is non-null.
        if (minTime != null) {
            postData.append("&createTime=").append(minTime);
        }
        String logTag = tag;
        String logUrl = "URL:" + url + "?" + postData.toString();
        boolean logEnabled = AppConfig.logEnabled;
        String[] items = new String[]{"item"};
        String[] names = new String[]{"id", "dstime", "deeptime", "lighttime", "longwtime", "sleeptime",
            "waketime", "createTime"};
        StringArrayData arrayData = new StringArrayData();
        arrayData.setItems(items);
        arrayData.setNames(names);
        arrayData.setLabel("success");
        // SleepSaveCallback also receives the context and the page number.
        ConnectUtils.postAsync(url, postData.toString(), arrayData, new SleepSaveCallback(callback, context, type));
    }

    /**
     * Sends record type 9 with startDate as createTime and endDate as minCreateTime; no
     * connectivity check is made before posting.
     */
    public static void loadSleepMonth(Context context, String startDate, String endDate, SleepCallback callback) {
        String url = new StringBuilder("http://").append(AppConfig.serverDomain).append(AppConfig.serverPort).append(
            "/jkezapp/findMonthList").toString();
        StringBuilder postData = new StringBuilder();
        postData.append("userId=").append(AppConfig.user.getUserId());
        postData.append("&type=").append(9);
        postData.append("&createTime=").append(startDate);
        postData.append("&minCreateTime=").append(endDate);
        String logTag = tag;
        String logUrl = "URL:" + url + "?" + postData.toString();
        boolean logEnabled = AppConfig.logEnabled;
        String[] items = new String[]{"item"};
        String[] names = new String[]{"id", "dstime", "deeptime", "lighttime", "longwtime", "sleeptime",
            "waketime", "createTime"};
        StringArrayData arrayData = new StringArrayData();
        arrayData.setItems(items);
        arrayData.setNames(names);
        arrayData.setLabel("success");
        ConnectUtils.postAsync(url, postData.toString(), arrayData, new SleepFetchCallback(callback, context));
    }

    public static void saveSleepChoiceFlag(Context context, boolean flag) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(PrefNames.equipmentPrefs, 0);
        }
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("bSleepTimeChoiceFlag", flag);
        // commit writes synchronously and returns only after the value has been stored.
        editor.commit();
    }

    /**
     * Declaration order matters: SleepThreadLandscape.onActivityResult maps result codes 0 to 5
     * onto these constants in this order, the same order as the rows of SleepOtherTypeLandscape.
     */
    public enum SleepType {
        ALLDAY,
        FALL_ASLEEP,
        WAKE_UP,
        DEEP_SLEEP,
        LATENT_SLEEP,
        SOBER
    }
}
