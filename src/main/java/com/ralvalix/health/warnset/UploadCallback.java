/*
 * Handles the server reply to one warning-setting upload started by WarningSetUploader.upload. On
 * a "200" reply, warningType picks which values to save; the same params that were sent are
 * written into the owner's SharedPreferences and into the matching part of
 * AppConfig.warningSetModel, then committed. After that, CONNECT_200 is reported to the
 * WarningSetCallback. A null reply text or "600" reports CONNECT_600, and onError forwards to
 * onConnectError. The owner's prefs field is shared by every callback of that uploader and is
 * created on the first successful reply.
 */
package com.ralvalix.health.warnset;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralvalix.config.AppConfig;
import com.ralvalix.config.PrefNames;
import com.ralvalix.health.warnset.WARNINGSETTYPE;
import com.ralvalix.model.ActivityRecord;
import com.ralvalix.model.BloodPressureWarning;
import com.ralvalix.model.BodyMetricWarning;
import com.ralvalix.model.BodyMetrics;
import com.ralvalix.model.CholesterolWarning;
import com.ralvalix.model.SleepTimeSetting;
import com.ralvalix.model.SmsSetting;
import com.ralvalix.model.TemperatureWarning;
import com.ralvalix.model.TextListData;
import com.ralvalix.model.TrackSetting;
import com.ralvalix.model.UricAcidWarning;
import com.ralvalix.nozzle.NozzleCallback;
import com.ralvalix.utils.ConnectUtils.CONNECTSTATE;
import com.ralvalix.utils.StringUtils;

import java.util.Map;

final class UploadCallback implements NozzleCallback
{
    /**
     * Optional listener; every notification below is skipped when it is null.
     */
    private final WarningSetCallback callback;
    private final Context context;
    /**
     * The same map WarningSetUploader read when it built the query, so the keys read here ("max",
     * "min", "locSwitch" and so on) must match what the caller filled in. Its values are the raw
     * strings, not the URL-encoded ones.
     */
    private final Map<String, String> params;
    /**
     * Selects which setting group is saved on success; it must be the type the query was built
     * for.
     */
    private final WARNINGSETTYPE warningType;
    /**
     * Holds the lazily created SharedPreferences that this callback fills in.
     */
    final WarningSetUploader owner;

    /**
     * Keeps references to the caller's map and context until the reply arrives.
     */
    UploadCallback(WarningSetUploader owner, WarningSetCallback callback, Context context, Map<String, String> params, WARNINGSETTYPE warningType)
    {
    	this.owner = owner;
        this.callback = callback;
        this.context = context;
		this.params = params;
		this.warningType = warningType;
    }

	/**
	 * A failed request is reported only as onConnectError; nothing is saved and the model is left
	 * unchanged.
	 */
	@Override
	public final void onError()
	{
        boolean debugMode = AppConfig.logEnabled;
        if (this.callback != null)
        {
            WarningSetCallback networkChangedListener = this.callback;
            CONNECTSTATE connectError = CONNECTSTATE.CONNECT_ERROR;
          networkChangedListener.onConnectError();
        }
	}

	@Override
	public final void onResponse(TextListData result)
	{
		// The reply text is the result code. Null and "600" both map to CONNECT_600, "200" saves
		// the values, and any other code sends no notification at all.
		String resultCode = result.getText();
        if (resultCode == null)
        {
            if (callback != null)
            {
                // A reply with no text is reported the same way as a "600" reply.
                CONNECTSTATE connectState = CONNECTSTATE.CONNECT_600;
                callback.onResult(connectState);
            }
        }
        else if (resultCode.equals("200"))
        {
            // keep the accepted values locally as well
            if (this.owner.prefs == null)
                this.owner.prefs = this.context.getSharedPreferences(PrefNames.warningSetPrefs, 0);
            
            // Prefs are opened on the first success with mode 0 (Context.MODE_PRIVATE) and kept on
            // the owner, so later uploads reuse the same instance. Every put below is staged in
            // this editor until commit.
            SharedPreferences.Editor editor = this.owner.prefs.edit();
            // Each branch keeps the accepted value in two places: in prefs under the model class's
            // key, and in AppConfig.warningSetModel. Both therefore agree after commit.
            if (WARNINGSETTYPE.TYPE_BPUPLOAD == warningType)
            {
                // BPUPLOAD and BPSMS both read the healthSwitch param and differ only in the key
                // and the smsSetting setter.
                int value = StringUtils.toInt(params.get("healthSwitch"));
                editor.putInt(SmsSetting.UPLOAD_OFF_KEY, value);
                AppConfig.warningSetModel.smsSetting.setUploadOff(value);
            }
            else if (WARNINGSETTYPE.TYPE_BPSMS == warningType)
            {
                int value = StringUtils.toInt(params.get("healthSwitch"));
                editor.putInt(SmsSetting.SMS_OFF_KEY, value);
                AppConfig.warningSetModel.smsSetting.setSmsOff(value);
            }
            else if (WARNINGSETTYPE.TYPE_SGSOSON == warningType)
            {
                int value = StringUtils.toInt(params.get("locSwitch"));
                editor.putInt(TrackSetting.SOSON_KEY, value);
                AppConfig.warningSetModel.trackSetting.setSosOn(value);
            }
            else if (WARNINGSETTYPE.TYPE_SGPOSON == warningType)
            {
                int value = StringUtils.toInt(params.get("locSwitch"));
                editor.putInt(TrackSetting.LOCON_KEY, value);
                AppConfig.warningSetModel.trackSetting.setLocOn(value);
            }
            else if (WARNINGSETTYPE.TYPE_SGTRACKON == warningType)
            {
                int value = StringUtils.toInt(params.get("locSwitch"));
                editor.putInt(TrackSetting.TRACKON_KEY, value);
                AppConfig.warningSetModel.trackSetting.setTrackOn(value);
            }
            else if (WARNINGSETTYPE.TYPE_SGTRACKTIME == warningType)
            {
                // Unlike the other locSwitch types, the interval is stored as the raw string, not
                // parsed to int.
                editor.putString(TrackSetting.TRACKTIME_KEY, params.get("locSwitch"));
                AppConfig.warningSetModel.trackSetting.setTrackTime(params.get("locSwitch"));
            }
            else if (WARNINGSETTYPE.TYPE_SGNUM1 == warningType)
            {
                // The SGNUM and BPNUM branches store the phone number exactly as the caller gave
                // it; the URL encoding used for the request is not kept.
                editor.putString(TrackSetting.NUM1_KEY, params.get("warningSetNumber"));
                AppConfig.warningSetModel.trackSetting.setFirstNumber(params.get("warningSetNumber"));
            }
            else if (WARNINGSETTYPE.TYPE_SGNUM2 == warningType)
            {
                editor.putString(TrackSetting.NUM2_KEY, params.get("warningSetNumber"));
                AppConfig.warningSetModel.trackSetting.setSecondNumber(params.get("warningSetNumber"));
            }
            else if (WARNINGSETTYPE.TYPE_SGNUM3 == warningType)
            {
                editor.putString(TrackSetting.NUM3_KEY, params.get("warningSetNumber"));
                AppConfig.warningSetModel.trackSetting.setThirdNumber(params.get("warningSetNumber"));
            }
            else if (WARNINGSETTYPE.TYPE_BPNUM1 == warningType)
            {
                editor.putString(SmsSetting.NUMBER1_KEY, params.get("warningSetNumber"));
                AppConfig.warningSetModel.smsSetting.setNumber1(params.get("warningSetNumber"));
            }
            else if (WARNINGSETTYPE.TYPE_BPNUM2 == warningType)
            {
                editor.putString(SmsSetting.NUMBER2_KEY, params.get("warningSetNumber"));
                AppConfig.warningSetModel.smsSetting.setNumber2(params.get("warningSetNumber"));
            }
            else if (WARNINGSETTYPE.TYPE_BPNUM3 == warningType)
            {
                editor.putString(SmsSetting.NUMBER3_KEY, params.get("warningSetNumber"));
                AppConfig.warningSetModel.smsSetting.setNumber3(params.get("warningSetNumber"));
            }
            else if (WARNINGSETTYPE.TYPE_MAXBP == warningType)
            {
                // Each blood-pressure type carries its own max/min pair: TYPE_MAXBP fills the Pcp
                // keys and TYPE_MINBP the Pdp keys. The type names the measure, not which bound
                // changed.
                int max = StringUtils.toInt(params.get("max"));
                int min = StringUtils.toInt(params.get("min"));

                editor.putInt(BloodPressureWarning.MAX_PCP_KEY, max);
                editor.putInt(BloodPressureWarning.MIN_PCP_KEY, min);

                // Model setters run only after a "200" reply, so in-app warning ranges change only
                // once the server has accepted the values.
                AppConfig.warningSetModel.bloodPressure.setMaxPcp(max);
                AppConfig.warningSetModel.bloodPressure.setMinPcp(min);
            }
            else if (WARNINGSETTYPE.TYPE_MINBP == warningType)
            {
                int max = StringUtils.toInt(params.get("max"));
                int min = StringUtils.toInt(params.get("min"));

                editor.putInt(BloodPressureWarning.MAX_PDP_KEY, max);
                editor.putInt(BloodPressureWarning.MIN_PDP_KEY, min);

                AppConfig.warningSetModel.bloodPressure.setMaxPdp(max);
                AppConfig.warningSetModel.bloodPressure.setMinPdp(min);
            }
            else if (WARNINGSETTYPE.TYPE_BSEM == warningType)
            {
                // Blood-sugar ranges are kept as floats, with one max/min key pair per type (EM,
                // BM, AM, BSLEEP).
                float max = StringUtils.toFloat(params.get("max"));
                float min = StringUtils.toFloat(params.get("min"));

                editor.putFloat(BodyMetricWarning.MAX_EMPTY_KEY, max);
                editor.putFloat(BodyMetricWarning.MIN_EMPTY_KEY, min);

                AppConfig.warningSetModel.bodyMetric.setMaxEmpty(max);
                AppConfig.warningSetModel.bodyMetric.setMinEmpty(min);
            }
            else if (WARNINGSETTYPE.TYPE_BSBM == warningType)
            {
                float max = StringUtils.toFloat(params.get("max"));
                float min = StringUtils.toFloat(params.get("min"));

                editor.putFloat(BodyMetricWarning.MAX_BM_KEY, max);
                editor.putFloat(BodyMetricWarning.MIN_BM_KEY, min);

                AppConfig.warningSetModel.bodyMetric.setMaxBm(max);
                AppConfig.warningSetModel.bodyMetric.setMinBm(min);
            }
            else if (WARNINGSETTYPE.TYPE_BSAM == warningType)
            {
                float max = StringUtils.toFloat(params.get("max"));
                float min = StringUtils.toFloat(params.get("min"));

                editor.putFloat(BodyMetricWarning.MAX_AM_KEY, max);
                editor.putFloat(BodyMetricWarning.MIN_AM_KEY, min);

                AppConfig.warningSetModel.bodyMetric.setMaxAm(max);
                AppConfig.warningSetModel.bodyMetric.setMinAm(min);
            }
            else if (WARNINGSETTYPE.TYPE_BSBS == warningType)
            {
                // Max is put and set before min is even parsed; the order has no effect because
                // both land in the same commit.
                float max = StringUtils.toFloat(params.get("max"));

                editor.putFloat(BodyMetricWarning.MAX_BSLEEP_KEY, max);

                AppConfig.warningSetModel.bodyMetric.setMaxBsleep(max);
                float min = StringUtils.toFloat(params.get("min"));

                editor.putFloat(BodyMetricWarning.MIN_BSLEEP_KEY, min);

                AppConfig.warningSetModel.bodyMetric.setMinBsleep(min);
            }
            else if (WARNINGSETTYPE.TYPE_WEIGHT == warningType)
            {
                // Weight stays a float, but fat, visceral fat and water below are parsed as float
                // and then cast to int.
                float max = StringUtils.toFloat(params.get("max"));

                editor.putFloat(BodyMetrics.maxKgKey, max);

                AppConfig.warningSetModel.dataWarning.setMaxWeight(max);
                float min = StringUtils.toFloat(params.get("min"));

                editor.putFloat(BodyMetrics.minKgKey, min);

                AppConfig.warningSetModel.dataWarning.setMinWeight(min);
            }
            else if (WARNINGSETTYPE.TYPE_FAT == warningType)
            {
                // The (int) cast truncates toward zero, so a parsed 25.7 is stored as 25 and -0.5
                // as 0.
                int max = (int) StringUtils.toFloat(params.get("max"));

                editor.putInt(BodyMetrics.maxFatKey, max);

                AppConfig.warningSetModel.dataWarning.setMaxFat(max);
                int min = (int) StringUtils.toFloat(params.get("min"));

                editor.putInt(BodyMetrics.minFatKey, min);

                AppConfig.warningSetModel.dataWarning.setMinFat(min);
            }
            else if (WARNINGSETTYPE.TYPE_INFAT == warningType)
            {
                int max = (int) StringUtils.toFloat(params.get("max"));

                editor.putInt(BodyMetrics.maxInfatKey, max);

                AppConfig.warningSetModel.dataWarning.setMaxVisceralFat(max);

                int min = (int) StringUtils.toFloat(params.get("min"));

                editor.putInt(BodyMetrics.minInfatKey, min);

                AppConfig.warningSetModel.dataWarning.setMinVisceralFat(min);
            }
            else if (WARNINGSETTYPE.TYPE_WATER == warningType)
            {
                int max = (int)StringUtils.toFloat(params.get("max"));

                editor.putInt(BodyMetrics.maxWaterKey, max);

                AppConfig.warningSetModel.dataWarning.setMaxMoi(max);

                int min = (int)StringUtils.toFloat(params.get("min"));

                editor.putInt(BodyMetrics.minWaterKey, min);

                AppConfig.warningSetModel.dataWarning.setMinMoi(min);
            }
            else if (WARNINGSETTYPE.TYPE_HEART == warningType)
            {
                // Heart rate reuses BloodPressureWarning keys and the bloodPressure model rather
                // than a model of its own.
                int max = StringUtils.toInt(params.get("max"));
                int min = StringUtils.toInt(params.get("min"));

                editor.putInt(BloodPressureWarning.MAX_HEART_KEY, max);
                editor.putInt(BloodPressureWarning.MIN_HEART_KEY, min);

                AppConfig.warningSetModel.bloodPressure.setMaxHeart(max);
                AppConfig.warningSetModel.bloodPressure.setMinHeart(min);
            }
            else if (WARNINGSETTYPE.TYPE_TPT == warningType)
            {
                // Temperature, uric acid and cholesterol ranges are all stored as floats.
                float max = StringUtils.toFloat(params.get("max"));

                editor.putFloat(TemperatureWarning.TPT_MAX_KEY, max);

                AppConfig.warningSetModel.temperatureWarning.setMaxTemperature(max);
                float min = StringUtils.toFloat(params.get("min"));

                editor.putFloat(TemperatureWarning.TPT_MIN_KEY, min);

                AppConfig.warningSetModel.temperatureWarning.setMinTemperature(min);
            }
            else if (WARNINGSETTYPE.TYPE_UA == warningType)
            {
                float max = StringUtils.toFloat(params.get("max"));

                editor.putFloat(UricAcidWarning.MAX_UA_KEY, max);

                AppConfig.warningSetModel.uricAcidWarning.setMaxUricAcid(max);

                float min = StringUtils.toFloat(params.get("min"));
                editor.putFloat(UricAcidWarning.MIN_UA_KEY, min);

                AppConfig.warningSetModel.uricAcidWarning.setMinUricAcid(min);
            }
            else if (WARNINGSETTYPE.TYPE_CHOL == warningType)
            {
                float max = StringUtils.toFloat(params.get("max"));

                editor.putFloat(CholesterolWarning.MAX_CHOL_KEY, max);

                AppConfig.warningSetModel.cholesterolWarning.setMaxChol(max);

                float min = StringUtils.toFloat(params.get("min"));

                editor.putFloat(CholesterolWarning.MIN_CHOL_KEY, min);

                AppConfig.warningSetModel.cholesterolWarning.setMinChol(min);
            }
            else if (WARNINGSETTYPE.TYPE_STEP == warningType)
            {
                // The four step-goal values (step, distance, spendtime, kcal) are each parsed to
                // int and stored under their own ActivityRecord key.
                int step = StringUtils.toInt(params.get("step"));

                editor.putInt(ActivityRecord.STEP_VALUE_KEY, step);

                AppConfig.warningSetModel.activityRecord.setStep(step);

                int distance = StringUtils.toInt(params.get("distance"));

                editor.putInt(ActivityRecord.DISTANCE_VALUE_KEY, distance);

                AppConfig.warningSetModel.activityRecord.setDistance(distance);

                int spendtime = StringUtils.toInt(params.get("spendtime"));

                editor.putInt(ActivityRecord.SPEND_TIME_VALUE_KEY, spendtime);

                AppConfig.warningSetModel.activityRecord.setSpendTime(spendtime);

                int kcal = StringUtils.toInt(params.get("kcal"));

                editor.putInt(ActivityRecord.KCAL_VALUE_KEY, kcal);

                AppConfig.warningSetModel.activityRecord.setKcal(kcal);
            }
            else if (WARNINGSETTYPE.TYPE_SLEEP == warningType)
            {
                // Sleep and wake times are stored as separate hour and minute ints. Here the model
                // is set before the editor, which makes no difference because nothing is written
                // until commit.
                int hour = StringUtils.toInt(params.get("sleephour"));
                int min = StringUtils.toInt(params.get("sleepminute"));

                AppConfig.warningSetModel.sleepTimeSetting.setSleepHour(hour);
                AppConfig.warningSetModel.sleepTimeSetting.setSleepMin(min);

                editor.putInt(SleepTimeSetting.SLEEP_HOUR_KEY, hour);
                editor.putInt(SleepTimeSetting.SLEEP_MIN_KEY, min);

                int wHour = StringUtils.toInt(params.get("wakehour"));
                int wMin = StringUtils.toInt(params.get("wakeminute"));

                AppConfig.warningSetModel.sleepTimeSetting.setWakeHour(wHour);
                AppConfig.warningSetModel.sleepTimeSetting.setWakeMin(wMin);

                
                editor.putInt(SleepTimeSetting.WAKE_HOUR_KEY, wHour);
                editor.putInt(SleepTimeSetting.WAKE_MIN_KEY, wMin);
            }

            // commit writes every staged put synchronously. A type that matches no branch still
            // reaches this point with nothing staged and is reported as CONNECT_200.
            editor.commit();

            // Listeners hear of success only after the values are in prefs and the model, so they
            // can read them back at once.
            if (callback != null)
            {
                CONNECTSTATE connectState = CONNECTSTATE.CONNECT_200;
                callback.onResult(connectState);
            }

        }
        else if (resultCode.equals("600"))
        {
            if (callback != null)
            {
                // A "600" reply saves nothing and leaves the model unchanged.
                CONNECTSTATE connectState = CONNECTSTATE.CONNECT_600;
                callback.onResult(connectState);
            }

        }
	}
}
