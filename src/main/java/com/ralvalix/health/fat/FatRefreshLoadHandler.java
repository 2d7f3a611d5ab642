/*
 * Parses a server reply for fat records the same way FatLoadHandler does, except that a refresh
 * value of 0 first clears every stored record inside the same transaction. After a clear, the
 * table holds just this reply's entries and every entry is reported as new. With any other refresh
 * value, only ids not yet stored are inserted and reported. A null or non-"200" status reports
 * CONNECT_600, and a transport error reports CONNECT_ERROR.
 */
package com.ralvalix.health.fat;

import android.content.Context;

import com.ralvalix.config.AppConfig;
import com.ralvalix.data2.KeyValueList;
import com.ralvalix.database.FatDao;
import com.ralvalix.health.HealthIndexClassifier;
import com.ralvalix.model.TextListData;
import com.ralvalix.nozzle.NozzleCallback;
import com.ralvalix.utils.ConnectUtils;
import com.ralvalix.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

final class FatRefreshLoadHandler implements NozzleCallback {
    
    private final FatLoadListener listener;
    private final Context context;
    /**
     * 0 means replace all stored records; any other value merges by id.
     */
    private final int refresh;
    
    FatRefreshLoadHandler(FatLoadListener listener, Context context, int refresh) {
        this.listener = listener;
        this.context = context;
        this.refresh = refresh;
    }
    
    @Override
    public final void onError() {
        String pageName = FatAdapter.TAG;
        if (AppConfig.logEnabled) {}
        // A transport failure only notifies the listener; stored records are left as they are.
        if (listener != null) {
            ConnectUtils.CONNECTSTATE state = ConnectUtils.CONNECTSTATE.CONNECT_ERROR;
            listener.onConnectState(state);
        }
    }
    
    @Override
    public final void onResponse(final TextListData results) {
        List<KeyValueList> dataList = results.getEntries();
        String status = results.getText();
        if (status == null) {
            final ConnectUtils.CONNECTSTATE state = ConnectUtils.CONNECTSTATE.CONNECT_600;
            if (listener != null) {
                listener.onConnectState(state);
            }
        } else if (status.equals("200")) {
            // 解析列表数据
            final List<FatData> displayList = new ArrayList<FatData>();
            FatData latestData = null;
            final FatDao dao = new FatDao(context);
            dao.beginTransaction();
            // Because the delete runs inside the transaction, the clear and the inserts are
            // committed together. After a clear, findById misses every id except a repeat within
            // this same reply.
            if (refresh == 0) {
                dao.deleteAll();
            }
            for (int i = 0; i < dataList.size(); i++) {
                final FatData data = new FatData();
                final KeyValueList kv = dataList.get(i);
                final String earliestCreateTime = kv.findValue("id");
                data.setCreateTime(earliestCreateTime);
                final float weight = StringUtils.toFloat(kv.findValue("weight"));
                // Each float becomes text such as "65.0"; the int fields such as bmr stay plain,
                // for example "1500".
                data.setWeightLevel(weight + "");
                final float skeleton = StringUtils.toFloat(kv.findValue("skeleton"));
                data.setHeightLevel(skeleton + "");
                final float fat = StringUtils.toFloat(kv.findValue("fat"));
                data.setSkeletonLevel(fat + "");
                final float muscle = StringUtils.toFloat(kv.findValue("muscle"));
                data.setFatLevel(muscle + "");
                final float moisture = StringUtils.toFloat(kv.findValue("moisture"));
                data.setMuscleLevel(moisture + "");
                final int visceralFat = StringUtils.toInt(kv.findValue("visceralFat"));
                data.setMoistureLevel(visceralFat + "");
                final int bmr = StringUtils.toInt(kv.findValue("bmr"));
                data.setVisceralFatLevel(bmr + "");
                final int height = StringUtils.toInt(kv.findValue("height"));
                // Height is divided by 100 (170 becomes 1.7), and this value is used for BMI.
                final float heightM = (float) (height / 100.0);
                data.setBodyLevel(heightM + "");
                final String earliestCreateTime2 = kv.findValue("createTime");
                data.setWeightPctLevel(earliestCreateTime2);
                // For example, weight 65 and height 1.7 give a BMI of about 22.49, stored as
                // one-decimal text. A zero height yields Infinity or NaN instead of an exception.
                final float bmi = weight / (heightM * heightM);
                final String bmiString = StringUtils.formatOneDecimal(bmi);
                data.setBmrLevel(bmiString);
                data.setHeight(HealthIndexClassifier.classifyBmi(bmi));
                data.setSkeleton(HealthIndexClassifier.classifyHeartFunction(
                        moisture));
                data.setFat(HealthIndexClassifier.classifyLipidRatio(skeleton,
                        weight));
                data.setMuscle(HealthIndexClassifier.classifyCholesterol(fat));
                data.setMoisture(HealthIndexClassifier.classifyFatPercent(muscle,
                        (int) (heightM * 100)));
                data.setVisceralFat(HealthIndexClassifier.classifyDailyActivity(
                        visceralFat));
                data.setBmr(HealthIndexClassifier.classifyBodyMassByAge(
                        bmr));
                data.setWeightPct(HealthIndexClassifier.classifyBmiCategory(
                        bmi));
                // latestData is the first entry even when that entry is not new, so the listener
                // always receives a record when the reply has entries.
                if (i == 0) {
                    latestData = data;
                }
                // Unknown ids are inserted and listed; known ids are skipped, so displayList may
                // end up empty.
                final FatData oldData = dao.findById(earliestCreateTime);
                if (oldData == null) {
                    displayList.add(data);
                    dao.insert(data);
                }
            }
            dao.commitTransaction();
            if (listener != null) {
                listener.onDataLoaded(displayList, latestData);
            }
            return ;
        } else {
            final ConnectUtils.CONNECTSTATE state = ConnectUtils.CONNECTSTATE.CONNECT_600;
            if (listener != null) {
                listener.onConnectState(state);
            }
        }
    }
}
