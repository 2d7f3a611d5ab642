/*
 * Handles the server reply to the latest-equipment-data request. When the reply text is "200", the
 * first entry is mapped field by field into a HealthRecord, which is written to the repository's
 * preferences and then passed to the listener. A null text, any other code, or a network error
 * goes to the listener's onError instead. The preferences are written before onSuccess runs, so a
 * listener that calls loadRecord sees the new values.
 */
package com.ralvalix.data;

import android.content.SharedPreferences;

import com.ralvalix.data2.KeyValueList;
import com.ralvalix.model.TextListData;
import com.ralvalix.nozzle.NozzleCallback;

import java.util.List;

final class EquipmentCallback implements NozzleCallback {
    /**
     * Package-private so this callback can write into the repository's preferences field directly.
     */
    final HealthDataRepository store;
    private final DataListener listener;

    EquipmentCallback(HealthDataRepository repository, DataListener listener) {
        this.store = repository;
        this.listener = listener;
    }

    @Override
    public final void onError() {
        // With a null listener, both outcomes are silent.
        if (listener != null) {
            listener.onError();
        }
    }

    @Override
    public final void onResponse(
            final TextListData ss) {
        List<KeyValueList> items = ss.getEntries();
        String label = ss.getText();

        if (label == null) {
            if (listener != null) {
                listener.onError();
            }
        } else {
            // Only the exact text "200" counts as success; for example, "500" or an empty string
            // goes to onError and leaves stored data unchanged.
            if (label.equals("200")) {
                // Only the first entry is read, so the reply must contain at least one.
                KeyValueList array = items.get(0);

                HealthRecord record = new HealthRecord();
                // Some response names differ from the preference keys: "pm" is stored under
                // KEY_HEART, "bds" under KEY_BS_VALUE, and times such as "wcreatetime" under the
                // matching KEY_*_TIME.
                record.setPcp(array.findValue("pcp"));
                record.setPdp(array.findValue("pdp"));
                record.setPm(array.findValue("pm"));
                record.setBpCreateTime(array.findValue("bpcreatetime"));
                record.setBds(array.findValue("bds"));
                record.setBsCreateTime(array.findValue("bscreatetime"));
                record.setWeight(array.findValue("weight"));
                record.setWeightCreateTime(array.findValue("wcreatetime"));
                record.setFat(array.findValue("fat"));
                record.setFatCreateTime(array.findValue("fatcreatetime"));
                record.setUa(array.findValue("ua"));
                record.setUaCreateTime(array.findValue("uacreatetime"));
                record.setTc(array.findValue("tc"));
                record.setTcCreateTime(array.findValue("tccreatetime"));
                record.setEtg(array.findValue("etg"));
                record.setEtgCreateTime(array.findValue("etgcreatetime"));
                record.setSportStep(array.findValue("sportstep"));

                record.setStepCreateTime(array.findValue("sportcreatetime"));
                record.setSleepDstt(array.findValue("sleepdstt"));

                record.setSleepCreateTime(array.findValue("sleepcreatetime"));
                record.setEcgDsr(array.findValue("ecgdsr"));
                // The response name is spelled "ecgcreattime", the same as the name requested in
                // fetchFromServer.
                record.setEcgCreateTime(array.findValue("ecgcreattime"));

                SharedPreferences.Editor editor = store.prefs.edit();
                // Putting a null value through SharedPreferences.Editor removes the key, so a
                // field missing from the reply later loads with loadRecord's default, such as "0"
                // or null.
                editor.putString(HealthRecord.KEY_PCP, record.getPcp());
                editor.putString(HealthRecord.KEY_PDP, record.getPdp());
                editor.putString(HealthRecord.KEY_HEART, record.getPm());
                editor.putString(HealthRecord.KEY_BP_TIME, record.getBpCreateTime());

                editor.putString(HealthRecord.KEY_BS_VALUE, record.getBds());
                editor.putString(HealthRecord.KEY_BS_TIME, record.getBsCreateTime());

                editor.putString(HealthRecord.KEY_WEIGHT, record.getWeight());
                editor.putString(HealthRecord.KEY_WEIGHT_TIME, record.getWeightCreateTime());

                editor.putString(HealthRecord.KEY_FAT, record.getFat());
                editor.putString(HealthRecord.KEY_FAT_TIME, record.getFatCreateTime());

                editor.putString(HealthRecord.KEY_URIC, record.getUa());
                editor.putString(HealthRecord.KEY_URIC_TIME, record.getUaCreateTime());

                editor.putString(HealthRecord.KEY_CHOLESTEROL, record.getTc());
                editor.putString(HealthRecord.KEY_CHOL_TIME, record.getTcCreateTime());

                editor.putString(HealthRecord.KEY_TPT, record.getEtg());
                editor.putString(HealthRecord.KEY_TPT_TIME, record.getEtgCreateTime());

                editor.putString(HealthRecord.KEY_STEP, record.getSportStep());
                editor.putString(HealthRecord.KEY_STEP_TIME, record.getStepCreateTime());
                editor.putString(HealthRecord.KEY_SLEEP, record.getSleepDstt());
                editor.putString(HealthRecord.KEY_SLEEP_TIME, record.getSleepCreateTime());
                editor.putString(HealthRecord.KEY_ECG, record.getEcgDsr());
                editor.putString(HealthRecord.KEY_ECG_TIME, record.getEcgCreateTime());

                // commit writes synchronously, so the values are stored before onSuccess runs.
                editor.commit();

                if (listener != null) {
                    listener.onSuccess(record);
                }
            } else {
                if (listener != null) {
                    listener.onError();
                }
            } // end if
        }
    }

}
