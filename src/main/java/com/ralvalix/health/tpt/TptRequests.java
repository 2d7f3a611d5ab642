/*
 * Static helpers for temperature data: a level scale for a reading, and two asynchronous POST
 * requests. Their responses are parsed into id, etg and createTime fields and handed to
 * PageListCallback or MonthListCallback. A stored preference flag rounds them out. Results reach
 * the caller only through the TptCallback.
 */
package com.ralvalix.health.tpt;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralvalix.config.AppConfig;
import com.ralvalix.config.PrefNames;
import com.ralvalix.model.StringArrayData;
import com.ralvalix.utils.ConnectUtils;
import com.ralvalix.utils.ConnectUtils.CONNECTSTATE;
import com.ralvalix.utils.NetworkUtils;

public final class TptRequests {
    static String logTag = "TptAdapter";
    /**
     * Cached on the first saveTimeChoiceFlag call and reused for every later call, whatever
     * context is passed then.
     */
    private static SharedPreferences prefs;

    /**
     * Maps degrees to 0..5: 36.8 gives 1, 37.4 gives 2, 38.5 gives 3, 40.0 gives 4, and 41.0 or
     * above gives 5. Zero, negatives and NaN fail every test and give 0.
     */
    public static int tempLevel(float temp) {
        int level = 0;

        if (temp > 0.0 && temp < 37.4) {
            level = 1;
        } else if (temp >= 37.4 && temp < 38.0) {
            level = 2;
        } else if (temp >= 38.0 && temp < 39.0) {
            level = 3;
        } else if (temp >= 39.0 && temp < 41.0) {
            level = 4;
        } else if (temp >= 41.0) {
            level = 5;
        }

        return level;
    }

    public static void loadPageList(Context context, int pageIndex, String endTime, TptCallback callback) {
        // Without a network the callback gets CONNECT_ERROR at once and no request is sent.
        if (!NetworkUtils.isNetworkConnected(context)) {
            if (callback != null) {
                callback.onFailure(CONNECTSTATE.CONNECT_ERROR);
            }

            return;
        }

        String url = "http://" + AppConfig.serverDomain + AppConfig.serverPort + "/jkezapp/findPageList";
        StringBuilder query = new StringBuilder();
        query.append("userId=").append(AppConfig.user.getUserId());
        query.append("&type=8");
        query.append("&page=").append(pageIndex);
        // Pages hold 20 entries; endTime, when given, is sent as createTime.
        query.append("&size=20");

        if (endTime != null) {
            query.append("&createTime=").append(endTime);
        }

        StringArrayData schema = new StringArrayData();
        schema.setItems(new String[]{"item"});
        schema.setNames(new String[]{"id", "etg", "createTime"});
        schema.setLabel("success");
        ConnectUtils.postAsync(url, query.toString(), schema,
                new PageListCallback(callback, context, pageIndex));
    }

    /**
     * Unlike loadPageList there is no network check here; startTime is sent as createTime and
     * endTime as minCreateTime.
     */
    public static void loadMonthList(Context context, String startTime, String endTime, TptCallback callback) {
        String url = "http://" + AppConfig.serverDomain + AppConfig.serverPort + "/jkezapp/findMonthList";
        StringBuilder query = new StringBuilder();
        query.append("userId=").append(AppConfig.user.getUserId());
        query.append("&type=7");
        query.append("&createTime=").append(startTime);
        query.append("&minCreateTime=").append(endTime);

        StringArrayData schema = new StringArrayData();
        schema.setItems(new String[]{"item"});
        schema.setNames(new String[]{"id", "etg", "createTime"});
        schema.setLabel("success");
        ConnectUtils.postAsync(url, query.toString(), schema,
                new MonthListCallback(context, callback));
    }

    public static void saveTimeChoiceFlag(Context context, boolean flag) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(PrefNames.equipmentPrefs,
                    Context.MODE_PRIVATE);
        }

        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("bTptTimeChoiceFlag", flag);
        // commit writes synchronously on the calling thread.
        editor.commit();
    }
}
