/*
 * Keeps the most recent health measurements in a private preferences file and refreshes them from
 * the server. loadRecord builds a HealthRecord from whatever is stored. fetchFromServer posts the
 * user id asynchronously and hands the reply to EquipmentCallback, which writes the parsed values
 * into the same preferences and then reports to the listener. A caller that wants fresh data uses
 * the record delivered to onSuccess, or calls loadRecord after that point.
 */
package com.ralvalix.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.ralvalix.config.AppConfig;
import com.ralvalix.config.PrefNames;
import com.ralvalix.model.StringArrayData;
import com.ralvalix.utils.ConnectUtils;
import com.ralvalix.utils.NetworkUtils;

public final class HealthDataRepository {
    /**
     * Package-private so EquipmentCallback can write the values that loadRecord reads back.
     */
    SharedPreferences prefs;

    public HealthDataRepository(Context context) {
        this.prefs = context.getSharedPreferences(PrefNames.devicePrefs, Context.MODE_PRIVATE);
    }

    /**
     * Missing values default to "0", missing times to null, and a missing ECG reading to "无数据";
     * before any successful fetch, for example, getPcp returns "0" and getBpCreateTime returns
     * null.
     */
    public final HealthRecord loadRecord() {
        HealthRecord record = new HealthRecord();
        record.setPcp(prefs.getString(HealthRecord.KEY_PCP, "0"));
        record.setPdp(prefs.getString(HealthRecord.KEY_PDP, "0"));
        record.setPm(prefs.getString(HealthRecord.KEY_HEART, "0"));
        record.setBpCreateTime(prefs.getString(HealthRecord.KEY_BP_TIME, null));

        record.setBds(prefs.getString(HealthRecord.KEY_BS_VALUE, "0"));
        record.setBsCreateTime(prefs.getString(HealthRecord.KEY_BS_TIME, null));

        record.setWeight(prefs.getString(HealthRecord.KEY_WEIGHT, "0"));
        record.setWeightCreateTime(prefs.getString(HealthRecord.KEY_WEIGHT_TIME, null));

        record.setFat(prefs.getString(HealthRecord.KEY_FAT, "0"));
        record.setFatCreateTime(prefs.getString(HealthRecord.KEY_FAT_TIME, null));

        record.setUa(prefs.getString(HealthRecord.KEY_URIC, "0"));
        record.setUaCreateTime(prefs.getString(HealthRecord.KEY_URIC_TIME, null));

        record.setTc(prefs.getString(HealthRecord.KEY_CHOLESTEROL, "0"));
        record.setTcCreateTime(prefs.getString(HealthRecord.KEY_CHOL_TIME, null));

        record.setEtg(prefs.getString(HealthRecord.KEY_TPT, "0"));
        record.setEtgCreateTime(prefs.getString(HealthRecord.KEY_TPT_TIME, null));

        record.setSportStep(prefs.getString(HealthRecord.KEY_STEP, "0"));
        record.setStepCreateTime(prefs.getString(HealthRecord.KEY_STEP_TIME, null));

        record.setSleepDstt(prefs.getString(HealthRecord.KEY_SLEEP, "0"));
        record.setSleepCreateTime(prefs.getString(HealthRecord.KEY_SLEEP_TIME, null));

        record.setEcgDsr(prefs.getString(HealthRecord.KEY_ECG, "无数据"));
        record.setEcgCreateTime(prefs.getString(HealthRecord.KEY_ECG_TIME, null));

        return record;
    }

    public final void fetchFromServer(Context context, DataListener listener) {
        // Neu khong co user thi return
        if (AppConfig.user.getUserId() == null)
            return;
        // Kiem tra network
        if (!NetworkUtils.isNetworkConnected(context)) {
            // Both early returns happen without calling the listener, so the caller gets neither
            // onSuccess nor onError when there is no user id or no network.
            return;
        }

        String url = "http://" + AppConfig.serverDomain + AppConfig.serverPort + "/jkezapp/findlastequipdata";

        // The body is form-encoded, for example "userid=42" for user id 42.
        StringBuilder builder = new StringBuilder();
        builder.append("userid=");
        builder.append(AppConfig.user.getUserId());
        final String req = builder.toString();
        String msg = "URL:" + url + "?" + req;
        if (AppConfig.logEnabled) {
            Log.d("sst", msg);
        }
        StringArrayData items = new StringArrayData();
        items.setItems(new String[] { "data" });
        // These are the names EquipmentCallback later looks up with findValue; sportdist, sportbc,
        // sporttrat and the sleep fields other than sleepdstt and sleepcreatetime are listed but
        // never read back.
        items.setNames(new String[] { "pcp", "pdp", "pm", "bpcreatetime", "bds", "bscreatetime", "weight",
                "wcreatetime", "fat", "fatcreatetime", "ua", "uacreatetime", "tc", "tccreatetime", "etg",
                "etgcreatetime", "sportstep",
                "sportdist", "sportbc", "sporttrat", "sportcreatetime",

                "sleepdstt", "sleepdeept", "sleeplightt", "sleeplongwt", "sleepsleeptime", "sleepwaketime",
                "sleepcreatetime",

                "ecgdsr", "ecgcreattime" });
        items.setLabel("success");

        // The request runs asynchronously, so this method returns before the reply arrives.
        ConnectUtils.postAsync(url, req, items, new EquipmentCallback(this, listener));
    }

}
