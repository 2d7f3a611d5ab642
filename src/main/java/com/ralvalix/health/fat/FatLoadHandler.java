/*
 * Handles a server reply for fat records. On status text "200" it turns each entry's key/value
 * fields into a FatData, computes BMI and one classifier code per measurement, and stores each
 * record whose id FatDao does not already hold. The new records and the first parsed record then
 * go to the FatLoadListener. A null status or any other status reports CONNECT_600, and a
 * transport error reports CONNECT_ERROR. All lookups and inserts share one dao transaction, which
 * is committed after the loop.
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

final class FatLoadHandler implements NozzleCallback {
    private final FatLoadListener listener;
    private final Context context;

    FatLoadHandler(final FatLoadListener listener, final Context context) {
        this.listener = listener;
        this.context = context;
    }

    /**
     * A transport failure only notifies the listener; the database is not opened.
     */
    @Override
    public final void onError() {
        final String pageName = FatAdapter.TAG;
        if (AppConfig.logEnabled) {
        }
        if (listener != null) {
            final ConnectUtils.CONNECTSTATE state = ConnectUtils.CONNECTSTATE.CONNECT_ERROR;
            listener.onConnectState(state);
        }
    }

    @Override
    public final void onResponse(final TextListData results) {
        // results must be non-null, because its entries and text are read before any status check.
        final List<KeyValueList> dataList = results.getEntries();
        final String status = results.getText();
        if (status == null) {
            final ConnectUtils.CONNECTSTATE state = ConnectUtils.CONNECTSTATE.CONNECT_600;
            if (listener != null) {
                listener.onConnectState(state);
            }
        } else if (status.equals("200")) {
            // 解析列表数据
            final List<FatData> displayList = new ArrayList<FatData>();
            FatData latestData = null;
            // All entries run inside one transaction, so the inserts are committed together once
            // the loop ends.
            final FatDao dao = new FatDao(context);
            dao.beginTransaction();
            for (int i = 0; i < dataList.size(); i++) {
                final FatData data = new FatData();
                final KeyValueList kv = dataList.get(i);
                final String earliestCreateTime = kv.findValue("id");
                data.setCreateTime(earliestCreateTime);
                final float weight = StringUtils.toFloat(kv.findValue("weight"));
                // Numbers are stored as text built from the parsed values, so a float weight of 65
                // becomes "65.0" while int fields stay plain, for example "1500".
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
                // Height is divided by 100, so 170 becomes 1.7, and that value feeds the BMI and
                // the stored bodyLevel.
                final float heightM = (float) (height / 100.0);
                data.setBodyLevel(heightM + "");
                final String earliestCreateTime2 = kv.findValue("createTime");
                data.setWeightPctLevel(earliestCreateTime2);
                // BMI is weight divided by height squared; 65 and 1.7 give about 22.49, stored as
                // one-decimal text. A height of 0 makes this float division give Infinity or NaN
                // instead of throwing.
                final float bmi = weight / (heightM * heightM);
                final String bmiString = StringUtils.formatOneDecimal(bmi);
                data.setBmrLevel(bmiString);
                data.setHeight(HealthIndexClassifier.classifyBmi(bmi));
                data.setSkeleton(HealthIndexClassifier.classifyHeartFunction(
                        moisture));
                data.setFat(HealthIndexClassifier.classifyLipidRatio(skeleton,
                        weight));
                data.setMuscle(HealthIndexClassifier.classifyCholesterol(fat));
                // classifyFatPercent takes the height back as an int count of hundredths,
                // truncated by the cast.
                data.setMoisture(HealthIndexClassifier.classifyFatPercent(muscle,
                        (int) (heightM * 100)));
                data.setVisceralFat(HealthIndexClassifier.classifyDailyActivity(
                        visceralFat));
                data.setBmr(HealthIndexClassifier.classifyBodyMassByAge(
                        bmr));
                data.setWeightPct(HealthIndexClassifier.classifyBmiCategory(
                        bmi));
                // The first entry becomes latestData whether or not it is new, so the listener
                // still gets a record when nothing is inserted.
                if (i == 0) {
                    latestData = data;
                }
                // Only unknown ids are inserted and reported, so repeating a load adds no
                // duplicates and can leave displayList empty.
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
            return;
        } else {
            final ConnectUtils.CONNECTSTATE state = ConnectUtils.CONNECTSTATE.CONNECT_600;
            if (listener != null) {
                listener.onConnectState(state);
            }
        }
    }
}
