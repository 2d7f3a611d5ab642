/*
 * Keeps the warning settings held in AppConfig.warningSetModel in step with one SharedPreferences
 * file and with the server. restoreSettings loads thresholds, activity goals, sleep times, phone
 * numbers and switches from that file into the model, and uses fixed defaults for keys that were
 * never written. fetchHealthSettings posts the user id and cell location to findHealthSet and
 * hands this instance to LoadCallback; applyServerSettings copies a returned key/value list into
 * both the model and the file. saveHealthSettings posts one changed setting to saveHealthSet, and
 * saveLocalSetting writes one changed setting, chosen by its WARNINGSETTYPE, to the model and the
 * file. Every writer must store a key with the same value type that restoreSettings reads it with,
 * or that typed getter throws ClassCastException on the next restore.
 */
package com.ralvalix.adapter;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralvalix.config.AppConfig;
import com.ralvalix.config.PrefNames;
import com.ralvalix.data2.KeyValueList;
import com.ralvalix.health.warnset.WARNINGSETTYPE;
import com.ralvalix.model.ActivityRecord;
import com.ralvalix.model.BloodPressureWarning;
import com.ralvalix.model.BodyMetricWarning;
import com.ralvalix.model.BodyMetrics;
import com.ralvalix.model.CholesterolWarning;
import com.ralvalix.model.SleepTimeSetting;
import com.ralvalix.model.SmsSetting;
import com.ralvalix.model.StringArrayData;
import com.ralvalix.model.TemperatureWarning;
import com.ralvalix.model.TrackSetting;
import com.ralvalix.model.UricAcidWarning;
import com.ralvalix.utils.ConnectUtils;
import com.ralvalix.utils.NetworkUtils;
import com.ralvalix.utils.StringUtils;
import com.ralvalix.utils.TelephonyHelper;

public final class ServiceStarter {
	static String TAG = "WarningAdapter";
	/**
	 * Cached on the first saveLocalSetting call and reused after that; the static restoreSettings
	 * cannot see it and opens the file itself.
	 */
	SharedPreferences prefs;

	/**
	 * Each getter returns its default only when the key is absent, so a value written once, even 0
	 * or null, overrides the default from then on.
	 */
	public static void restoreSettings(Context context) {
		// Mode 0 is Context.MODE_PRIVATE; all three methods that touch this file use the same
		// name, PrefNames.warningSetPrefs.
		SharedPreferences prefs = context.getSharedPreferences(PrefNames.warningSetPrefs,0);
		// With an empty file the Pcp pair becomes 139/90, the Pdp pair 89/60 and the heart pair
		// 160/40, all read as ints.
		AppConfig.warningSetModel.bloodPressure.setMaxPcp(prefs.getInt(BloodPressureWarning.MAX_PCP_KEY, 139));
		AppConfig.warningSetModel.bloodPressure.setMinPcp(prefs.getInt(BloodPressureWarning.MIN_PCP_KEY, 90));
		AppConfig.warningSetModel.bloodPressure.setMaxPdp(prefs.getInt(BloodPressureWarning.MAX_PDP_KEY, 89));
		AppConfig.warningSetModel.bloodPressure.setMinPdp(prefs.getInt(BloodPressureWarning.MIN_PDP_KEY, 60));
		AppConfig.warningSetModel.bloodPressure.setMaxHeart(prefs.getInt(BloodPressureWarning.MAX_HEART_KEY, 160));
		AppConfig.warningSetModel.bloodPressure.setMinHeart(prefs.getInt(BloodPressureWarning.MIN_HEART_KEY, 40));
		// These eight body metric limits are floats, so both writers must use putFloat for them,
		// as applyServerSettings and saveLocalSetting do.
		AppConfig.warningSetModel.bodyMetric.setMaxEmpty(prefs.getFloat(BodyMetricWarning.MAX_EMPTY_KEY, 6.1f));
		AppConfig.warningSetModel.bodyMetric.setMinEmpty(prefs.getFloat(BodyMetricWarning.MIN_EMPTY_KEY, 3.9f));
		AppConfig.warningSetModel.bodyMetric.setMaxBm(prefs.getFloat(BodyMetricWarning.MAX_BM_KEY, 6.1f));
		AppConfig.warningSetModel.bodyMetric.setMinBm(prefs.getFloat(BodyMetricWarning.MIN_BM_KEY, 4.4f));
		AppConfig.warningSetModel.bodyMetric.setMaxAm(prefs.getFloat(BodyMetricWarning.MAX_AM_KEY, 8.0f));
		AppConfig.warningSetModel.bodyMetric.setMinAm(prefs.getFloat(BodyMetricWarning.MIN_AM_KEY, 4.4f));
		AppConfig.warningSetModel.bodyMetric.setMaxBsleep(prefs.getFloat(BodyMetricWarning.MAX_BSLEEP_KEY, 8.0f));
		AppConfig.warningSetModel.bodyMetric.setMinBsleep(prefs.getFloat(BodyMetricWarning.MIN_BSLEEP_KEY, 4.4f));
		AppConfig.warningSetModel.temperatureWarning.setMaxTemperature(prefs.getFloat(TemperatureWarning.TPT_MAX_KEY, 37.5f));
		AppConfig.warningSetModel.temperatureWarning.setMinTemperature(prefs.getFloat(TemperatureWarning.TPT_MIN_KEY, 36.5f));
		AppConfig.warningSetModel.cholesterolWarning.setMaxChol(prefs.getFloat(CholesterolWarning.MAX_CHOL_KEY, 5.2f));
		AppConfig.warningSetModel.cholesterolWarning.setMinChol(prefs.getFloat(CholesterolWarning.MIN_CHOL_KEY, 3.0f));
		AppConfig.warningSetModel.uricAcidWarning.setMaxUricAcid(prefs.getFloat(UricAcidWarning.MAX_UA_KEY, 0.42f));
		AppConfig.warningSetModel.uricAcidWarning.setMinUricAcid(prefs.getFloat(UricAcidWarning.MIN_UA_KEY, 0.20f));
		// Weight is stored as a float while fat, visceral fat and moi are ints; the int literal 70
		// here widens to 70.0f.
		AppConfig.warningSetModel.dataWarning.setMaxWeight(prefs.getFloat(BodyMetrics.maxKgKey, 70));
		AppConfig.warningSetModel.dataWarning.setMinWeight(prefs.getFloat(BodyMetrics.minKgKey, 40));
		AppConfig.warningSetModel.dataWarning.setMaxFat(prefs.getInt(BodyMetrics.maxFatKey, 28));
		AppConfig.warningSetModel.dataWarning.setMinFat(prefs.getInt(BodyMetrics.minFatKey, 23));
		AppConfig.warningSetModel.dataWarning.setMaxVisceralFat(prefs.getInt(BodyMetrics.maxInfatKey, 9));
		AppConfig.warningSetModel.dataWarning.setMinVisceralFat(prefs.getInt(BodyMetrics.minInfatKey, 1));
		AppConfig.warningSetModel.dataWarning.setMaxMoi(prefs.getInt(BodyMetrics.maxWaterKey, 52));
		AppConfig.warningSetModel.dataWarning.setMinMoi(prefs.getInt(BodyMetrics.minWaterKey, 49));
		// Activity goals default to 10000 steps, distance 2, time 60 and kcal 400 when nothing has
		// been saved.
		AppConfig.warningSetModel.activityRecord.setStep(prefs.getInt(ActivityRecord.STEP_VALUE_KEY, 10000));
		AppConfig.warningSetModel.activityRecord.setDistance(prefs.getInt(ActivityRecord.DISTANCE_VALUE_KEY, 2));
		AppConfig.warningSetModel.activityRecord.setSpendTime(prefs.getInt(ActivityRecord.SPEND_TIME_VALUE_KEY, 60));
		AppConfig.warningSetModel.activityRecord.setKcal(prefs.getInt(ActivityRecord.KCAL_VALUE_KEY, 400));
		// Sleep and wake times are kept as separate hour and minute ints, 22:00 and 07:00 by
		// default.
		AppConfig.warningSetModel.sleepTimeSetting.setSleepHour(prefs.getInt(SleepTimeSetting.SLEEP_HOUR_KEY,22));
		AppConfig.warningSetModel.sleepTimeSetting.setSleepMin(prefs.getInt(SleepTimeSetting.SLEEP_MIN_KEY,0));
		AppConfig.warningSetModel.sleepTimeSetting.setWakeHour(prefs.getInt(SleepTimeSetting.WAKE_HOUR_KEY, 7));
		AppConfig.warningSetModel.sleepTimeSetting.setWakeMin(prefs.getInt(SleepTimeSetting.WAKE_MIN_KEY, 0));
		// Unset phone numbers come back as null, not as text.
		AppConfig.warningSetModel.smsSetting.setNumber1(prefs.getString(SmsSetting.NUMBER1_KEY,null));
		AppConfig.warningSetModel.smsSetting.setNumber2(prefs.getString(SmsSetting.NUMBER2_KEY,null));
		AppConfig.warningSetModel.smsSetting.setNumber3(prefs.getString(SmsSetting.NUMBER3_KEY,null));
		// Both SMS-related switches, and the three track switches below, read 1 when never
		// written.
		AppConfig.warningSetModel.smsSetting.setSmsOff(prefs.getInt(SmsSetting.SMS_OFF_KEY, 1));
		AppConfig.warningSetModel.smsSetting.setUploadOff(prefs.getInt(SmsSetting.UPLOAD_OFF_KEY,1));
		AppConfig.warningSetModel.trackSetting.setFirstNumber(prefs.getString(TrackSetting.NUM1_KEY,null));
		AppConfig.warningSetModel.trackSetting.setSecondNumber(prefs.getString(TrackSetting.NUM2_KEY,null));
		AppConfig.warningSetModel.trackSetting.setThirdNumber(prefs.getString(TrackSetting.NUM3_KEY,null));
		AppConfig.warningSetModel.trackSetting.setSosOn(prefs.getInt(TrackSetting.SOSON_KEY, 1));
		AppConfig.warningSetModel.trackSetting.setLocOn(prefs.getInt(TrackSetting.LOCON_KEY, 1));
		AppConfig.warningSetModel.trackSetting.setTrackOn(prefs.getInt(TrackSetting.TRACKON_KEY,1));
		// Track time is a string rather than an int, "60" by default, and both writers store it
		// with putString to match.
		AppConfig.warningSetModel.trackSetting.setTrackTime(prefs.getString(TrackSetting.TRACKTIME_KEY,"60"));
	}

	// Applies the settings returned by the server to memory and stores them locally
	void applyServerSettings(Context context, KeyValueList result) {
		// All values are looked up first, then pushed into the model, then staged in one editor
		// and committed, so the file changes only at the final commit.
		String doctorTel = result.findValue("doctortel");
		String familyTel = result.findValue("familytel");
		String friendTel = result.findValue("friendtel");
		String smsSwitch = result.findValue("messagesw");
		String uploadSwitch = result.findValue("bpuploadsw");
		String maxPcp = result.findValue("maxpcp");
		String minPcp = result.findValue("minpcp");
		String maxPdp = result.findValue("maxpdp");
		String minPdp = result.findValue("minpdp");
		String morningMax = result.findValue("morningMaxBds");
		String morningMin = result.findValue("morningMinBds");
		String acMax = result.findValue("acMaxBds");
		String acMin = result.findValue("acMinBds");
		String pbgMax = result.findValue("pbgMaxBds");
		String pbgMin = result.findValue("pbgMinBds");
		String qnMax = result.findValue("qnMaxBds");
		String qnMin = result.findValue("qnMinBds");
		String maxWeight = result.findValue("maxWeight");
		String minWeight = result.findValue("minWeight");
		String fatMax = result.findValue("fatMax");
		String fatMin = result.findValue("fatMin");
		String vFatMax = result.findValue("vFatMax");
		String vFatMin = result.findValue("vFatMin");
		String moiMax = result.findValue("moiMax");
		String moiMin = result.findValue("moiMin");
		// The server names maxbmp and minbmp feed the heart limits of the blood pressure model,
		// not a separate heart model.
		String maxBmp = result.findValue("maxbmp");
		String minBmp = result.findValue("minbmp");
		String maxTc = result.findValue("maxTc");
		String minTc = result.findValue("minTc");
		String maxUa = result.findValue("maxUa");
		String minUa = result.findValue("minUa");
		// etgw holds the maximum temperature and etg the minimum; saveHealthSettings sends them
		// under the same names.
		String maxTemp = result.findValue("etgw");
		String minTemp = result.findValue("etg");
		// The four spt keys map in order to the step, distance, time and kcal goals.
		String stepGoal = result.findValue("sptWst");
		String distanceGoal = result.findValue("sptTdt");
		String timeGoal = result.findValue("sptTtt");
		String calorieGoal = result.findValue("sptBct");
		String sleepHour = result.findValue("sleephour");
		String sleepMinute = result.findValue("sleepminute");
		String wakeHour = result.findValue("wakehour");
		String wakeMinute = result.findValue("wakeminute");
		// sgtel1 to sgtel3 become the track numbers, while doctortel, familytel and friendtel
		// above become SMS numbers 1 to 3.
		String sgTel1 = result.findValue("sgtel1");
		String sgTel2 = result.findValue("sgtel2");
		String sgTel3 = result.findValue("sgtel3");
		// The three track switches are converted once and reused for both the model and the file;
		// the other numeric fields are converted again at each put from the same string.
		int sosSwitch = StringUtils.toInt(result.findValue("sossw"));
		int positionSwitch = StringUtils.toInt(result.findValue("positionsw"));
		int trackSwitch = StringUtils.toInt(result.findValue("sguploadsw"));
		String intervalTime = result.findValue("intervaltime");
		// The model is updated before anything is staged for the file, so until commit runs the
		// new server values exist only in memory.
		AppConfig.warningSetModel.bloodPressure.setMaxPcp(StringUtils.toInt(maxPcp));
		AppConfig.warningSetModel.bloodPressure.setMinPcp(StringUtils.toInt(minPcp));
		AppConfig.warningSetModel.bloodPressure.setMaxPdp(StringUtils.toInt(maxPdp));
		AppConfig.warningSetModel.bloodPressure.setMinPdp(StringUtils.toInt(minPdp));
		AppConfig.warningSetModel.bloodPressure.setMaxHeart(StringUtils.toInt(maxBmp));
		AppConfig.warningSetModel.bloodPressure.setMinHeart(StringUtils.toInt(minBmp));
		AppConfig.warningSetModel.bodyMetric.setMaxEmpty(StringUtils.toFloat(morningMax));
		AppConfig.warningSetModel.bodyMetric.setMinEmpty(StringUtils.toFloat(morningMin));
		AppConfig.warningSetModel.bodyMetric.setMaxBm(StringUtils.toFloat(acMax));
		AppConfig.warningSetModel.bodyMetric.setMinBm(StringUtils.toFloat(acMin));
		AppConfig.warningSetModel.bodyMetric.setMaxAm(StringUtils.toFloat(pbgMax));
		AppConfig.warningSetModel.bodyMetric.setMinAm(StringUtils.toFloat(pbgMin));
		AppConfig.warningSetModel.bodyMetric.setMaxBsleep(StringUtils.toFloat(qnMax));
		AppConfig.warningSetModel.bodyMetric.setMinBsleep(StringUtils.toFloat(qnMin));
		AppConfig.warningSetModel.dataWarning.setMaxWeight(StringUtils.toFloat(maxWeight));
		AppConfig.warningSetModel.dataWarning.setMinWeight(StringUtils.toFloat(minWeight));
		AppConfig.warningSetModel.dataWarning.setMaxFat(StringUtils.toInt(fatMax));
		AppConfig.warningSetModel.dataWarning.setMinFat(StringUtils.toInt(fatMin));
		AppConfig.warningSetModel.dataWarning.setMaxVisceralFat(StringUtils.toInt(vFatMax));
		AppConfig.warningSetModel.dataWarning.setMinVisceralFat(StringUtils.toInt(vFatMin));
		AppConfig.warningSetModel.dataWarning.setMaxMoi(StringUtils.toInt(moiMax));
		AppConfig.warningSetModel.dataWarning.setMinMoi(StringUtils.toInt(moiMin));
		AppConfig.warningSetModel.cholesterolWarning.setMaxChol(StringUtils.toFloat(maxTc));
		AppConfig.warningSetModel.cholesterolWarning.setMinChol(StringUtils.toFloat(minTc));
		AppConfig.warningSetModel.uricAcidWarning.setMaxUricAcid(StringUtils.toFloat(maxUa));
		AppConfig.warningSetModel.uricAcidWarning.setMinUricAcid(StringUtils.toFloat(minUa));
		AppConfig.warningSetModel.temperatureWarning.setMaxTemperature(StringUtils.toFloat(maxTemp));
		AppConfig.warningSetModel.temperatureWarning.setMinTemperature(StringUtils.toFloat(minTemp));
		AppConfig.warningSetModel.activityRecord.setStep(StringUtils.toInt(stepGoal));
		AppConfig.warningSetModel.activityRecord.setDistance(StringUtils.toInt(distanceGoal));
		AppConfig.warningSetModel.activityRecord.setSpendTime(StringUtils.toInt(timeGoal));
		AppConfig.warningSetModel.activityRecord.setKcal(StringUtils.toInt(calorieGoal));
		AppConfig.warningSetModel.sleepTimeSetting.setSleepHour(StringUtils.toInt(sleepHour));
		AppConfig.warningSetModel.sleepTimeSetting.setSleepMin(StringUtils.toInt(sleepMinute));
		AppConfig.warningSetModel.sleepTimeSetting.setWakeHour(StringUtils.toInt(wakeHour));
		AppConfig.warningSetModel.sleepTimeSetting.setWakeMin(StringUtils.toInt(wakeMinute));
		// Phone numbers and the interval are stored as the raw strings the server sent, without
		// conversion.
		AppConfig.warningSetModel.smsSetting.setNumber1(doctorTel);
		AppConfig.warningSetModel.smsSetting.setNumber2(familyTel);
		AppConfig.warningSetModel.smsSetting.setNumber3(friendTel);
		AppConfig.warningSetModel.smsSetting.setSmsOff(StringUtils.toInt(smsSwitch));
		AppConfig.warningSetModel.smsSetting.setUploadOff(StringUtils.toInt(uploadSwitch));
		AppConfig.warningSetModel.trackSetting.setFirstNumber(sgTel1);
		AppConfig.warningSetModel.trackSetting.setSecondNumber(sgTel2);
		AppConfig.warningSetModel.trackSetting.setThirdNumber(sgTel3);
		AppConfig.warningSetModel.trackSetting.setSosOn(sosSwitch);
		AppConfig.warningSetModel.trackSetting.setLocOn(positionSwitch);
		AppConfig.warningSetModel.trackSetting.setTrackOn(trackSwitch);
		AppConfig.warningSetModel.trackSetting.setTrackTime(intervalTime);
		// Opens a fresh editor instead of using the cached prefs field, so this method works even
		// before saveLocalSetting has run.
		SharedPreferences.Editor editor = context.getSharedPreferences(PrefNames.warningSetPrefs,0).edit();
		// Each key and put type here mirrors the getter restoreSettings uses, so values saved from
		// the server are what the next restore loads.
		editor.putInt(BloodPressureWarning.MAX_PCP_KEY, StringUtils.toInt(maxPcp));
		editor.putInt(BloodPressureWarning.MIN_PCP_KEY, StringUtils.toInt(minPcp));
		editor.putInt(BloodPressureWarning.MAX_PDP_KEY, StringUtils.toInt(maxPdp));
		editor.putInt(BloodPressureWarning.MIN_PDP_KEY, StringUtils.toInt(minPdp));
		editor.putInt(BloodPressureWarning.MAX_HEART_KEY, StringUtils.toInt(maxBmp));
		editor.putInt(BloodPressureWarning.MIN_HEART_KEY, StringUtils.toInt(minBmp));
		editor.putFloat(BodyMetricWarning.MAX_EMPTY_KEY, StringUtils.toFloat(morningMax));
		editor.putFloat(BodyMetricWarning.MIN_EMPTY_KEY, StringUtils.toFloat(morningMin));
		editor.putFloat(BodyMetricWarning.MAX_BM_KEY, StringUtils.toFloat(acMax));
		editor.putFloat(BodyMetricWarning.MIN_BM_KEY, StringUtils.toFloat(acMin));
		editor.putFloat(BodyMetricWarning.MAX_AM_KEY, StringUtils.toFloat(pbgMax));
		editor.putFloat(BodyMetricWarning.MIN_AM_KEY, StringUtils.toFloat(pbgMin));
		editor.putFloat(BodyMetricWarning.MAX_BSLEEP_KEY, StringUtils.toFloat(qnMax));
		editor.putFloat(BodyMetricWarning.MIN_BSLEEP_KEY, StringUtils.toFloat(qnMin));
		editor.putFloat(TemperatureWarning.TPT_MAX_KEY, StringUtils.toFloat(maxTemp));
		editor.putFloat(TemperatureWarning.TPT_MIN_KEY, StringUtils.toFloat(minTemp));
		editor.putFloat(CholesterolWarning.MAX_CHOL_KEY, StringUtils.toFloat(maxTc));
		editor.putFloat(CholesterolWarning.MIN_CHOL_KEY, StringUtils.toFloat(minTc));
		editor.putFloat(UricAcidWarning.MAX_UA_KEY, StringUtils.toFloat(maxUa));
		editor.putFloat(UricAcidWarning.MIN_UA_KEY, StringUtils.toFloat(minUa));
		editor.putFloat(BodyMetrics.maxKgKey, StringUtils.toFloat(maxWeight));
		editor.putFloat(BodyMetrics.minKgKey, StringUtils.toFloat(minWeight));
		editor.putInt(BodyMetrics.maxFatKey, StringUtils.toInt(fatMax));
		editor.putInt(BodyMetrics.minFatKey, StringUtils.toInt(fatMin));
		editor.putInt(BodyMetrics.maxInfatKey, StringUtils.toInt(vFatMax));
		editor.putInt(BodyMetrics.minInfatKey, StringUtils.toInt(vFatMin));
		editor.putInt(BodyMetrics.maxWaterKey, StringUtils.toInt(moiMax));
		editor.putInt(BodyMetrics.minWaterKey, StringUtils.toInt(moiMin));
		editor.putInt(ActivityRecord.STEP_VALUE_KEY, StringUtils.toInt(stepGoal));
		editor.putInt(ActivityRecord.DISTANCE_VALUE_KEY, StringUtils.toInt(distanceGoal));
		editor.putInt(ActivityRecord.SPEND_TIME_VALUE_KEY, StringUtils.toInt(timeGoal));
		editor.putInt(ActivityRecord.KCAL_VALUE_KEY, StringUtils.toInt(calorieGoal));
		editor.putInt(SleepTimeSetting.SLEEP_HOUR_KEY, StringUtils.toInt(sleepHour));
		editor.putInt(SleepTimeSetting.SLEEP_MIN_KEY, StringUtils.toInt(sleepMinute));
		editor.putInt(SleepTimeSetting.WAKE_HOUR_KEY, StringUtils.toInt(wakeHour));
		editor.putInt(SleepTimeSetting.WAKE_MIN_KEY, StringUtils.toInt(wakeMinute));
		editor.putString(SmsSetting.NUMBER1_KEY, doctorTel);
		editor.putString(SmsSetting.NUMBER2_KEY, familyTel);
		editor.putString(SmsSetting.NUMBER3_KEY, friendTel);
		editor.putInt(SmsSetting.SMS_OFF_KEY, StringUtils.toInt(smsSwitch));
		editor.putInt(SmsSetting.UPLOAD_OFF_KEY, StringUtils.toInt(uploadSwitch));
		editor.putString(TrackSetting.NUM1_KEY, sgTel1);
		editor.putString(TrackSetting.NUM2_KEY, sgTel2);
		editor.putString(TrackSetting.NUM3_KEY, sgTel3);
		editor.putInt(TrackSetting.SOSON_KEY, sosSwitch);
		editor.putInt(TrackSetting.LOCON_KEY, positionSwitch);
		editor.putInt(TrackSetting.TRACKON_KEY, trackSwitch);
		editor.putString(TrackSetting.TRACKTIME_KEY, intervalTime);
		// commit writes every staged value to disk synchronously on the calling thread.
		editor.commit();
	}

	// Stores a single changed setting locally and in memory
	void saveLocalSetting(Context context, String value, String value2, WARNINGSETTYPE type) {
		// The cached instance is kept from the first call, so a later call with a different
		// context still writes through the first one.
		if (prefs == null) {
			prefs = context.getSharedPreferences(PrefNames.warningSetPrefs,0);
		}
		SharedPreferences.Editor editor = prefs.edit();
		// The literal text "null" is turned into a real null before any branch runs; value2 gets
		// no such handling.
		if ("null".equals(value)) {
			value = null;
		}
		// Single-value types use only value; two-value types take value as the maximum and value2
		// as the minimum. A type with no branch here reaches commit with an empty edit and changes
		// nothing.
		if (WARNINGSETTYPE.TYPE_BPUPLOAD == type) {
			// Switch flags are stored as ints in both the file and the model, matching the getInt
			// reads in restoreSettings.
			int flag = StringUtils.toInt(value);
			editor.putInt(SmsSetting.UPLOAD_OFF_KEY, flag);
			AppConfig.warningSetModel.smsSetting.setUploadOff(flag);
		}
		else if (WARNINGSETTYPE.TYPE_BPSMS == type) {
			int flag = StringUtils.toInt(value);
			editor.putInt(SmsSetting.SMS_OFF_KEY, flag);
			AppConfig.warningSetModel.smsSetting.setSmsOff(flag);
		}
		else if (WARNINGSETTYPE.TYPE_SGSOSON == type) {
			int flag = StringUtils.toInt(value);
			editor.putInt(TrackSetting.SOSON_KEY, flag);
			AppConfig.warningSetModel.trackSetting.setSosOn(flag);
		}
		else if (WARNINGSETTYPE.TYPE_SGPOSON == type) {
			int flag = StringUtils.toInt(value);
			editor.putInt(TrackSetting.LOCON_KEY, flag);
			AppConfig.warningSetModel.trackSetting.setLocOn(flag);
		}
		else if (WARNINGSETTYPE.TYPE_SGTRACKON == type) {
			int flag = StringUtils.toInt(value);
			editor.putInt(TrackSetting.TRACKON_KEY, flag);
			AppConfig.warningSetModel.trackSetting.setTrackOn(flag);
		}
		else if (WARNINGSETTYPE.TYPE_SGTRACKTIME == type) {
			// Track time is kept as text, so no number conversion happens for it.
			editor.putString(TrackSetting.TRACKTIME_KEY, value);
			AppConfig.warningSetModel.trackSetting.setTrackTime(value);
		}
		else if (WARNINGSETTYPE.TYPE_SGNUM1 == type) {
			editor.putString(TrackSetting.NUM1_KEY, value);
			AppConfig.warningSetModel.trackSetting.setFirstNumber(value);
		}
		else if (WARNINGSETTYPE.TYPE_SGNUM2 == type) {
			editor.putString(TrackSetting.NUM2_KEY, value);
			AppConfig.warningSetModel.trackSetting.setSecondNumber(value);
		}
		else if (WARNINGSETTYPE.TYPE_SGNUM3 == type) {
			editor.putString(TrackSetting.NUM3_KEY, value);
			AppConfig.warningSetModel.trackSetting.setThirdNumber(value);
		}
		else if (WARNINGSETTYPE.TYPE_BPNUM1 == type) {
			editor.putString(SmsSetting.NUMBER1_KEY, value);
			AppConfig.warningSetModel.smsSetting.setNumber1(value);
		}
		else if (WARNINGSETTYPE.TYPE_BPNUM2 == type) {
			editor.putString(SmsSetting.NUMBER2_KEY, value);
			AppConfig.warningSetModel.smsSetting.setNumber2(value);
		}
		else if (WARNINGSETTYPE.TYPE_BPNUM3 == type) {
			editor.putString(SmsSetting.NUMBER3_KEY, value);
			AppConfig.warningSetModel.smsSetting.setNumber3(value);
		}
		else if (WARNINGSETTYPE.TYPE_MAXBP == type) {
			// TYPE_MAXBP sets the Pcp pair and TYPE_MINBP below sets the Pdp pair, each with value
			// as the maximum and value2 as the minimum.
			int max = StringUtils.toInt(value);
			int min = StringUtils.toInt(value2);
			editor.putInt(BloodPressureWarning.MAX_PCP_KEY, max);
			editor.putInt(BloodPressureWarning.MIN_PCP_KEY, min);
			AppConfig.warningSetModel.bloodPressure.setMaxPcp(max);
			AppConfig.warningSetModel.bloodPressure.setMinPcp(min);
		}
		else if (WARNINGSETTYPE.TYPE_MINBP == type) {
			int max = StringUtils.toInt(value);
			int min = StringUtils.toInt(value2);
			editor.putInt(BloodPressureWarning.MAX_PDP_KEY, max);
			editor.putInt(BloodPressureWarning.MIN_PDP_KEY, min);
			AppConfig.warningSetModel.bloodPressure.setMaxPdp(max);
			AppConfig.warningSetModel.bloodPressure.setMinPdp(min);
		}
		else if (WARNINGSETTYPE.TYPE_BSEM == type) {
			// Blood sugar pairs are stored as floats to match the getFloat reads in
			// restoreSettings.
			float max = StringUtils.toFloat(value);
			float min = StringUtils.toFloat(value2);
			editor.putFloat(BodyMetricWarning.MAX_EMPTY_KEY, max);
			editor.putFloat(BodyMetricWarning.MIN_EMPTY_KEY, min);
			AppConfig.warningSetModel.bodyMetric.setMaxEmpty(max);
			AppConfig.warningSetModel.bodyMetric.setMinEmpty(min);
		}
		else if (WARNINGSETTYPE.TYPE_BSBM == type) {
			float max = StringUtils.toFloat(value);
			float min = StringUtils.toFloat(value2);
			editor.putFloat(BodyMetricWarning.MAX_BM_KEY, max);
			editor.putFloat(BodyMetricWarning.MIN_BM_KEY, min);
			AppConfig.warningSetModel.bodyMetric.setMaxBm(max);
			AppConfig.warningSetModel.bodyMetric.setMinBm(min);
		}
		else if (WARNINGSETTYPE.TYPE_BSAM == type) {
			float max = StringUtils.toFloat(value);
			float min = StringUtils.toFloat(value2);
			editor.putFloat(BodyMetricWarning.MAX_AM_KEY, max);
			editor.putFloat(BodyMetricWarning.MIN_AM_KEY, min);
			AppConfig.warningSetModel.bodyMetric.setMaxAm(max);
			AppConfig.warningSetModel.bodyMetric.setMinAm(min);
		}
		else if (WARNINGSETTYPE.TYPE_BSBS == type) {
			float max = StringUtils.toFloat(value);
			editor.putFloat(BodyMetricWarning.MAX_BSLEEP_KEY, max);
			AppConfig.warningSetModel.bodyMetric.setMaxBsleep(max);
			float min = StringUtils.toFloat(value2);
			editor.putFloat(BodyMetricWarning.MIN_BSLEEP_KEY, min);
			AppConfig.warningSetModel.bodyMetric.setMinBsleep(min);
		}
		else if (WARNINGSETTYPE.TYPE_WEIGHT == type) {
			float max = StringUtils.toFloat(value);
			editor.putFloat(BodyMetrics.maxKgKey, max);
			AppConfig.warningSetModel.dataWarning.setMaxWeight(max);
			float min = StringUtils.toFloat(value2);
			editor.putFloat(BodyMetrics.minKgKey, min);
			AppConfig.warningSetModel.dataWarning.setMinWeight(min);
		}
		else if (WARNINGSETTYPE.TYPE_FAT == type) {
			// The float from StringUtils.toFloat is cast to int, which drops the fraction toward
			// zero: 28.7f becomes 28, and -1.5f becomes -1.
			int max = (int) StringUtils.toFloat(value);
			editor.putInt(BodyMetrics.maxFatKey, max);
			AppConfig.warningSetModel.dataWarning.setMaxFat(max);
			int min = (int) StringUtils.toFloat(value2);
			editor.putInt(BodyMetrics.minFatKey, min);
			AppConfig.warningSetModel.dataWarning.setMinFat(min);
		}
		else if (WARNINGSETTYPE.TYPE_INFAT == type) {
			int max = (int) StringUtils.toFloat(value);
			editor.putInt(BodyMetrics.maxInfatKey, max);
			AppConfig.warningSetModel.dataWarning.setMaxVisceralFat(max);
			int min = (int) StringUtils.toFloat(value2);
			editor.putInt(BodyMetrics.minInfatKey, min);
			AppConfig.warningSetModel.dataWarning.setMinVisceralFat(min);
		}
		else if (WARNINGSETTYPE.TYPE_WATER == type) {
			int max = (int) StringUtils.toFloat(value);
			editor.putInt(BodyMetrics.maxWaterKey, max);
			AppConfig.warningSetModel.dataWarning.setMaxMoi(max);
			int min = (int) StringUtils.toFloat(value2);
			editor.putInt(BodyMetrics.minWaterKey, min);
			AppConfig.warningSetModel.dataWarning.setMinMoi(min);
		}
		else if (WARNINGSETTYPE.TYPE_HEART == type) {
			// Heart limits live in the blood pressure model and are stored as ints under the heart
			// keys.
			int max = StringUtils.toInt(value);
			int min = StringUtils.toInt(value2);
			editor.putInt(BloodPressureWarning.MAX_HEART_KEY, max);
			editor.putInt(BloodPressureWarning.MIN_HEART_KEY, min);
			AppConfig.warningSetModel.bloodPressure.setMaxHeart(max);
			AppConfig.warningSetModel.bloodPressure.setMinHeart(min);
		}
		else if (WARNINGSETTYPE.TYPE_TPT == type) {
			// Temperature, uric acid and cholesterol limits follow the same float pattern as the
			// blood sugar pairs.
			float max = StringUtils.toFloat(value);
			editor.putFloat(TemperatureWarning.TPT_MAX_KEY, max);
			AppConfig.warningSetModel.temperatureWarning.setMaxTemperature(max);
			float min = StringUtils.toFloat(value2);
			editor.putFloat(TemperatureWarning.TPT_MIN_KEY, min);
			AppConfig.warningSetModel.temperatureWarning.setMinTemperature(min);
		}
		else if (WARNINGSETTYPE.TYPE_UA == type) {
			float max = StringUtils.toFloat(value);
			editor.putFloat(UricAcidWarning.MAX_UA_KEY, max);
			AppConfig.warningSetModel.uricAcidWarning.setMaxUricAcid(max);
			float min = StringUtils.toFloat(value2);
			editor.putFloat(UricAcidWarning.MIN_UA_KEY, min);
			AppConfig.warningSetModel.uricAcidWarning.setMinUricAcid(min);
		}
		else if (WARNINGSETTYPE.TYPE_CHOL == type) {
			float max = StringUtils.toFloat(value);
			editor.putFloat(CholesterolWarning.MAX_CHOL_KEY, max);
			AppConfig.warningSetModel.cholesterolWarning.setMaxChol(max);
			float min = StringUtils.toFloat(value2);
			editor.putFloat(CholesterolWarning.MIN_CHOL_KEY, min);
			AppConfig.warningSetModel.cholesterolWarning.setMinChol(min);
		}
		// A single commit persists whichever branch ran; the model was already updated inside that
		// branch.
		editor.commit();
	}

	/**
	 * Runs asynchronously: the request is queued and the method returns before any reply arrives.
	 */
	public void fetchHealthSettings(Context context, CompletionCallback callback) {
		// If there is no user, no user id or no network, nothing is posted, and the callback is
		// never passed on to LoadCallback.
		if(AppConfig.user != null && AppConfig.user.getUserId() != null && NetworkUtils.isNetworkAvailable(context)) {
			// The location area code and cell id sent with the request come from this helper.
			TelephonyHelper telHelper = new TelephonyHelper(context);
			//要访问的网址
			String url = "http://"+AppConfig.serverDomain + AppConfig.serverPort
					+ "/jkezapp/findHealthSet";
			//post要传入的参数
			String params = "userid="+AppConfig.user.getUserId()
					+"&lac="+telHelper.getLac()+"&cid="+telHelper.getCid();
			// The item, names and label describe the expected reply for ConnectUtils.postAsync,
			// which receives this object with the request.
			StringArrayData data = new StringArrayData();
			data.setItems(new String[] { "bpset"});
			// Every key that applyServerSettings looks up is in this list; muscleVal, muscleGap,
			// bmiMax, bmiMin, bmrVal and skeVal are listed but not read there.
			data.setNames(new String[] { "doctortel","familytel","friendtel","bpuploadsw",
					"messagesw","maxpcp","minpcp","maxpdp",
					"minpdp","morningMaxBds","morningMinBds","pbgMaxBds","pbgMinBds","acMaxBds","acMinBds",
					"qnMaxBds","qnMinBds","maxWeight","minWeight","fatMax","fatMin","moiMax","moiMin","vFatMax",
					"vFatMin","muscleVal","muscleGap","bmiMax","bmiMin","bmrVal","skeVal","maxTc","minTc","maxUa",
					"minUa","etgw","etg","sptWst","sptTdt","sptTtt","sptBct","sgtel1",
					"sgtel2","sgtel3","sossw","positionsw","sguploadsw","intervaltime","maxbmp","minbmp","sleephour",
					"sleepminute","wakehour","wakeminute"
			});
			data.setLabel("success");
			// LoadCallback receives this instance, the context and the caller's callback.
			ConnectUtils.postAsync(url,params,data, new LoadCallback(this,context, callback));
		}
	}

	/**
	 * Uses the same value/value2 rule as saveLocalSetting, and sends each setting under the name
	 * that fetchHealthSettings requests and applyServerSettings reads back.
	 */
	public void saveHealthSettings(Context context, String value, String value2, WARNINGSETTYPE type, ConnectCallback callback) {
		TelephonyHelper helper = new TelephonyHelper(context);
		//要访问的网址
		String url = "http://"+AppConfig.serverDomain + AppConfig.serverPort
				+ "/jkezapp/saveHealthSet";
		//post要传入的参数
		StringBuilder builder = new StringBuilder();
		// userid comes first with no leading ampersand, so every field appended after it begins
		// with one.
		builder.append("userid="+AppConfig.user.getUserId());
		// Only types with a branch add fields; any other type posts just userid, lac and cid.
		if (WARNINGSETTYPE.TYPE_BPUPLOAD == type) {
			builder.append("&bpuploadsw="+value);
		}
		else if (WARNINGSETTYPE.TYPE_BPSMS == type) {
			builder.append("&messagesw="+value);
		}
		else if (WARNINGSETTYPE.TYPE_SGSOSON == type) {
			builder.append("&sossw="+value);
		}
		else if (WARNINGSETTYPE.TYPE_SGPOSON == type) {
			builder.append("&positionsw="+value);
		}
		else if (WARNINGSETTYPE.TYPE_SGTRACKON == type) {
			builder.append("&sguploadsw="+value);
		}
		else if (WARNINGSETTYPE.TYPE_SGTRACKTIME == type) {
			builder.append("&intervaltime="+value);
		}
		else if (WARNINGSETTYPE.TYPE_SGNUM1 == type) {
			builder.append("&sgtel1="+value);
		}
		else if (WARNINGSETTYPE.TYPE_SGNUM2 == type) {
			builder.append("&sgtel2="+value);
		}
		else if (WARNINGSETTYPE.TYPE_SGNUM3 == type) {
			builder.append("&sgtel3="+value);
		}
		else if (WARNINGSETTYPE.TYPE_BPNUM1 == type) {
			builder.append("&doctortel="+value);
		}
		else if (WARNINGSETTYPE.TYPE_BPNUM2 == type) {
			builder.append("&familytel="+value);
		}
		else if (WARNINGSETTYPE.TYPE_BPNUM3 == type) {
			builder.append("&friendtel="+value);
		}
		else if (WARNINGSETTYPE.TYPE_MAXBP == type) {
			// For TYPE_MAXBP, maxpcp and minpcp are the names applyServerSettings maps to the Pcp
			// pair; TYPE_MINBP below uses the Pdp names.
			builder.append("&maxpcp="+value);
			builder.append("&minpcp="+value2);
		}
		else if (WARNINGSETTYPE.TYPE_MINBP == type) {
			builder.append("&maxpdp="+value);
			builder.append("&minpdp="+value2);
		}
		else if (WARNINGSETTYPE.TYPE_BSEM == type) {
			builder.append("&morningMaxBds="+value);
			builder.append("&morningMinBds="+value2);
		}
		else if (WARNINGSETTYPE.TYPE_BSBM == type) {
			builder.append("&acMaxBds="+value);
			builder.append("&acMinBds="+value2);
		}
		else if (WARNINGSETTYPE.TYPE_BSAM == type) {
			builder.append("&pbgMaxBds="+value);
			builder.append("&pbgMinBds="+value2);
		}
		else if (WARNINGSETTYPE.TYPE_BSBS == type) {
			builder.append("&qnMaxBds="+value);
			builder.append("&qnMinBds="+value2);
		}
		else if (WARNINGSETTYPE.TYPE_WEIGHT == type) {
			builder.append("&maxWeight="+value);
			builder.append("&minWeight="+value2);
		}
		else if (WARNINGSETTYPE.TYPE_FAT == type) {
			builder.append("&fatMax="+value);
			builder.append("&fatMin="+value2);
		}
		else if (WARNINGSETTYPE.TYPE_INFAT == type) {
			builder.append("&vFatMax="+value);
			builder.append("&vFatMin="+value2);
		}
		else if (WARNINGSETTYPE.TYPE_WATER == type) {
			builder.append("&moiMax="+value);
			builder.append("&moiMin="+value2);
		}
		else if (WARNINGSETTYPE.TYPE_HEART == type) {
			builder.append("&maxbmp="+value);
			builder.append("&minbmp="+value2);
		}
		else if (WARNINGSETTYPE.TYPE_UA == type) {
			builder.append("&maxUa="+value);
			builder.append("&minUa="+value2);
		}
		else if (WARNINGSETTYPE.TYPE_CHOL == type) {
			builder.append("&maxTc="+value);
			builder.append("&minTc="+value2);
		}
		else if (WARNINGSETTYPE.TYPE_TPT == type) {
			// Temperature goes out as etgw for the maximum and etg for the minimum, the same
			// pairing that applyServerSettings reads.
			builder.append("&etgw="+value);
			builder.append("&etg="+value2);
		}
		// The cell location fields are appended last, after whichever setting fields the branch
		// added.
		builder.append("&lac="+helper.getLac());
		builder.append("&cid="+helper.getCid());

		// Unlike the fetch request, only the label is set here; no item or names are given.
		StringArrayData data = new StringArrayData();
		data.setLabel("success");
		// AccountSaveCallback receives this instance, the caller's callback, the context and the
		// unchanged value, value2 and type, which are the same arguments saveLocalSetting takes.
		ConnectUtils.postAsync(url,builder.toString(),data, new AccountSaveCallback(this,callback,context,value,value2,type));
	}
}
