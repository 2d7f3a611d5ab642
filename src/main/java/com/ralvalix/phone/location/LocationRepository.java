/*
 * Stores the last known location in SharedPreferences and sends the server's day and last-location
 * queries. Both queries check the network first, then post form parameters built from the
 * signed-in user and the phone's current cell. They also describe the expected response fields so
 * the callbacks can parse them. Results arrive asynchronously through LocationDayCallback or
 * LocationLastCallback.
 */
package com.ralvalix.phone.location;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralvalix.config.AppConfig;
import com.ralvalix.config.PrefNames;
import com.ralvalix.model.StringArrayData;
import com.ralvalix.utils.ConnectUtils;
import com.ralvalix.utils.NetworkUtils;
import com.ralvalix.utils.StringUtils;
import com.ralvalix.utils.TelephonyHelper;

public final class LocationRepository {
    static String TAG;

    static {
        TAG = "PosQerAdapter";
    }

    /**
     * Rebuilds a LocationInfo from the saved preferences. An absent string comes back as null and
     * an absent mode as 0, and lat and lng are parsed from their saved text. Mode 0 is
     * Context.MODE_PRIVATE.
     */
    public static LocationInfo load(Context context) {
        LocationInfo info = new LocationInfo();
        SharedPreferences prefs = context.getSharedPreferences(PrefNames.newPosPrefs, 0);
        info.setTime(prefs.getString(LocationInfo.TIME_KEY, null));
        info.setAddress(prefs.getString(LocationInfo.ADDRESS_KEY, null));
        info.setLatitude(StringUtils.toDouble(prefs.getString(LocationInfo.LAT_KEY, null)));
        info.setLongitude(StringUtils.toDouble(prefs.getString(LocationInfo.LNG_KEY, null)));
        info.setLocMode(prefs.getInt(LocationInfo.LOC_MODE_KEY, 0));
        return info;
    }

    /**
     * Writes every field except dataId and sysTime. Coordinates are stored as decimal text, so
     * 30.5 becomes "30.5", which load parses back. commit writes synchronously, so a load right
     * after this call sees the new values.
     */
    public static void save(Context context, LocationInfo info) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PrefNames.newPosPrefs, 0).edit();
        editor.putString(LocationInfo.TIME_KEY, info.getTime());
        editor.putString(LocationInfo.ADDRESS_KEY, info.getAddress());
        editor.putString(LocationInfo.LAT_KEY, new StringBuilder(String.valueOf(info.getLatitude())).toString());
        editor.putString(LocationInfo.LNG_KEY, new StringBuilder(String.valueOf(info.getLongitude())).toString());
        editor.putInt(LocationInfo.LOC_MODE_KEY, info.getLocMode());
        editor.commit();
    }

    /**
     * When offline, the listener gets onError(1) at once and no request is sent. Up to 150 rows
     * are requested. A flag of 0 omits timeid; any other flag adds it, so flag 1 with timeid "7"
     * ends the body with "&flag=1&timeid=7".
     */
    public static void queryDayData(Context context, String date, int flag, String timeId, LocationListListener listener) {
        if (!NetworkUtils.isNetworkConnected(context)) {
            if (listener != null) {
                listener.onError(1);
            }
        } else {
            TelephonyHelper telephony = new TelephonyHelper(context);
            String url = new StringBuilder(String.valueOf("http://" + AppConfig.serverDomain + AppConfig.serverPort + "/jkezapp/findsgonedaydata")).toString();
            StringBuilder params = new StringBuilder();
            params.append("userid=").append(AppConfig.user.getUserId());
            params.append("&createtime=").append(date);
            params.append("&lac=").append(new StringBuilder(String.valueOf(telephony.getLocationAreaCode())).toString());
            params.append("&cid=").append(new StringBuilder(String.valueOf(telephony.getCellId())).toString());
            params.append("&count=150");
            params.append("&flag=").append(new StringBuilder(String.valueOf(flag)).toString());
            if (flag != 0) {
                params.append("&timeid=").append(timeId);
            }
            StringArrayData data = new StringArrayData();
            data.setItems(new String[]{"sgdata"});
            // These field names are the keys LocationDayCallback reads from each sgdata entry, and
            // label "success" is passed along with them for parsing.
            data.setNames(new String[]{"dataid", "createtime", "lat", "lng", "address", "locmode"});
            data.setLabel("success");
            ConnectUtils.postAsync(url, params.toString(), data, new LocationDayCallback(date, listener));
        }
    }

    /**
     * Uses the same offline handling as queryDayData. The request carries only the user id and the
     * current cell.
     */
    public static void queryLastData(Context context, String locationKey, LocationQueryListener listener) {
        if (!NetworkUtils.isNetworkConnected(context)) {
            if (listener != null) {
                listener.onError(1);
            }
        } else {
            TelephonyHelper telephony = new TelephonyHelper(context);
            String url = "http://" + AppConfig.serverDomain + AppConfig.serverPort + "/jkezapp/findsglastdata";
            StringBuilder params = new StringBuilder();
            params.append("userid=").append(AppConfig.user.getUserId());
            params.append("&lac=").append(new StringBuilder(String.valueOf(telephony.getLocationAreaCode())).toString());
            params.append("&cid=").append(new StringBuilder(String.valueOf(telephony.getCellId())).toString());
            StringArrayData data = new StringArrayData();
            data.setItems(new String[]{"sgdata"});
            // These are the keys LocationLastCallback reads from the first sgdata entry; unlike
            // the day query, no dataid is requested.
            data.setNames(new String[]{"createtime", "lat", "lng", "address", "locmode"});
            data.setLabel("success");
            ConnectUtils.postAsync(url, params.toString(), data, new LocationLastCallback(context, listener));
        }
    }
}
