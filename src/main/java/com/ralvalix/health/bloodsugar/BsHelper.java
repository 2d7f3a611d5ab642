/*
 * Blood sugar helpers with three jobs. classify turns a reading and a meal-time code into a level
 * code. loadPageList and loadMonthList post form-encoded requests whose responses
 * PageResultCallback and MonthResultCallback parse, store locally and pass on. saveTimeChoiceFlag
 * stores one boolean preference. Both load methods read the server address and user id from
 * AppConfig, so the user must be set first, and results reach the caller only through the
 * BsResultListener passed in.
 */
package com.ralvalix.health.bloodsugar;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralvalix.config.AppConfig;
import com.ralvalix.config.PrefNames;
import com.ralvalix.model.StringArrayData;
import com.ralvalix.utils.ConnectUtils;
import com.ralvalix.utils.ConnectUtils.CONNECTSTATE;
import com.ralvalix.utils.NetworkUtils;

public final class BsHelper {

    static String TAG = "BsAdapter";

    /**
     * Returns 0 low, 1 normal, 2 high, or 3 when mensType is 0 or outside 1 to 4. Bounds are
     * inclusive and compared as doubles, so 6.1f, slightly below 6.1 as a double, still counts as
     * normal. A NaN reading fails every test and returns 2. Example: 7.0 with mensType 2 is above
     * 6.1 and returns 2; with mensType 1 it returns 1.
     */
    public static int classify(float bloodSugar, int mensType) {
        // 0代表偏低，1代表正常，2代表偏高，3代表未知
        int result = 3;
        switch (mensType) {
            case 3:
                // 睡前：<4.4偏低，4.4~8.0正常，其余偏高
                if (bloodSugar >= 4.4 && bloodSugar <= 8) {
                    result = 1;
                } else if (bloodSugar < 4.4) {
                    result = 0;
                } else {
                    result = 2;
                }
                break;
            case 2:
                // 餐前：<4.4偏低，4.4~6.1正常，其余偏高
                if (bloodSugar >= 4.4 && bloodSugar <= 6.1) {
                    result = 1;
                } else if (bloodSugar < 4.4) {
                    result = 0;
                } else {
                    result = 2;
                }
                break;
            case 1:
                // 餐后：<4.4偏低，4.4~8.0正常，其余偏高
                if (bloodSugar >= 4.4 && bloodSugar <= 8.0) {
                    result = 1;
                } else if (bloodSugar < 4.4) {
                    result = 0;
                } else {
                    result = 2;
                }
                break;
            case 4:
                // 凌晨：<3.9偏低，3.9~6.1正常，其余偏高
                if (bloodSugar >= 3.9 && bloodSugar <= 6.1) {
                    result = 1;
                } else if (bloodSugar < 3.9) {
                    result = 0;
                } else {
                    result = 2;
                }
                break;
            case 0:
                // 未选时间，不做判断
                break;
        }
        return result;
    }

    /**
     * 分页获取血糖记录，newsDate不为空时附带createTime参数
     */
    public static void loadPageList(Context context, int pageIndex,
            String newsDate,BsResultListener bsResultListener) {
        // Without a network the listener gets CONNECT_ERROR at once and no request is sent; with a
        // null listener the call just returns.
        if (!NetworkUtils.isNetworkConnected(context)) {

            if (bsResultListener != null) {
                bsResultListener.onFailure(CONNECTSTATE.CONNECT_ERROR);
            }
            return;
        }

        String url = "http://" + AppConfig.serverDomain + AppConfig.serverPort
                + "/jkezapp/findPageList";

        // Form body holds the user id, record type 2, the page index as given and a fixed page
        // size of 20; PageResultCallback treats index 0 as the first page and clears stored
        // records.
        StringBuilder sb = new StringBuilder();
        sb.append("userId=").append(AppConfig.user.getUserId());
        sb.append("&type=2");
        sb.append("&page=").append(pageIndex);
        sb.append("&size=").append("20");

        // A null newsDate leaves out createTime; otherwise the value is appended as is, with no
        // URL encoding.
        if (newsDate != null) {
            sb.append("&createTime=").append(newsDate);
        }

        // Template handed to ConnectUtils.postAsync with the item tag, four field names and the
        // success label; both callbacks read entries with findValue using these same field names.
        StringArrayData template = new StringArrayData();
        template.setItems(new String[] { "item" });
        template.setNames(new String[] { "id", "bds", "mensType", "createTime" });
        template.setLabel("success");

        ConnectUtils.postAsync(url, sb.toString(), template,
                new PageResultCallback(bsResultListener,context,pageIndex));
    }

    /**
     * Sends lastDateTime as createTime and firstDateTime as minCreateTime. There is no
     * connectivity check here, so failures reach the listener only through MonthResultCallback.
     */
    public static void loadMonthList(Context context, String lastDateTime,
            String firstDateTime,
            final BsResultListener bsResultListener) {
        String url = "http://" + AppConfig.serverDomain + AppConfig.serverPort
                + "/jkezapp/findMonthList";

        StringBuilder sb = new StringBuilder();
        sb.append("userId=").append(AppConfig.user.getUserId());
        sb.append("&type=2");
        sb.append("&createTime=").append(lastDateTime);
        sb.append("&minCreateTime=").append(firstDateTime);

        StringArrayData template = new StringArrayData();
        template.setItems(new String[] { "item" });
        template.setNames(new String[] { "id", "bds", "mensType", "createTime" });
        template.setLabel("success");

        ConnectUtils.postAsync(url, sb.toString(), template,
        		new MonthResultCallback(bsResultListener,context));
    }

    /**
     * Cached on the first call; later calls reuse it whatever context they pass. Mode 0 is private
     * to the app.
     */
    private static SharedPreferences prefs;
    public static void saveTimeChoiceFlag(Context context,boolean bBsTimeChoiceFlag) {
		if (prefs == null) {
			prefs = context.getSharedPreferences(
	                PrefNames.equipmentPrefs,
	                0);
		}
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean("bBsTimeChoiceFlag", bBsTimeChoiceFlag);
		// commit() writes synchronously on the calling thread.
		editor.commit();
	}
}
