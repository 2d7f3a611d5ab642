package com.ralvalix.adapter;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralvalix.config.AppConfig;
import com.ralvalix.config.PrefNames;
import com.ralvalix.data.ResponseData;
import com.ralvalix.health.warnset.WarningSetListData.WARNINGSETTYPE;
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
import com.ralvalix.utils.ParseUtils;
import com.ralvalix.utils.TelephonyHelper;

public final class ServiceStarter {
	static String TAG = "WarningAdapter";
	SharedPreferences prefs;

	public static void restoreSettings(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(PrefNames.warningSetPrefs,0);
		AppConfig.WarningModules.PressureLimits.setMaxSystolic(prefs.getInt(BloodPressureWarning.MAX_PCP_KEY, 139));
		AppConfig.WarningModules.PressureLimits.setMinSystolic(prefs.getInt(BloodPressureWarning.MIN_PCP_KEY, 90));
		AppConfig.WarningModules.PressureLimits.setMaxDiastolic(prefs.getInt(BloodPressureWarning.MAX_PDP_KEY, 89));
		AppConfig.WarningModules.PressureLimits.setMinDiastolic(prefs.getInt(BloodPressureWarning.MIN_PDP_KEY, 60));
		AppConfig.WarningModules.PressureLimits.setMaxHeartRate(prefs.getInt(BloodPressureWarning.MAX_HEART_KEY, 160));
		AppConfig.WarningModules.PressureLimits.setMinHeartRate(prefs.getInt(BloodPressureWarning.MIN_HEART_KEY, 40));
		AppConfig.WarningModules.BloodSugarWarning.setMaxFasting(prefs.getFloat(BodyMetricWarning.MAX_EMPTY_KEY, 6.1f));
		AppConfig.WarningModules.BloodSugarWarning.setMinFasting(prefs.getFloat(BodyMetricWarning.MIN_EMPTY_KEY, 3.9f));
		AppConfig.WarningModules.BloodSugarWarning.setMaxBeforeMeal(prefs.getFloat(BodyMetricWarning.MAX_BM_KEY, 6.1f));
		AppConfig.WarningModules.BloodSugarWarning.setMinBeforeMeal(prefs.getFloat(BodyMetricWarning.MIN_BM_KEY, 4.4f));
		AppConfig.WarningModules.BloodSugarWarning.setMaxAfterMeal(prefs.getFloat(BodyMetricWarning.MAX_AM_KEY, 8.0f));
		AppConfig.WarningModules.BloodSugarWarning.setMinAfterMeal(prefs.getFloat(BodyMetricWarning.MIN_AM_KEY, 4.4f));
		AppConfig.WarningModules.BloodSugarWarning.setMaxBeforeSleep(prefs.getFloat(BodyMetricWarning.MAX_BSLEEP_KEY, 8.0f));
		AppConfig.WarningModules.BloodSugarWarning.setMinBeforeSleep(prefs.getFloat(BodyMetricWarning.MIN_BSLEEP_KEY, 4.4f));
		AppConfig.WarningModules.EtgLimits.setMaxTemperature(prefs.getFloat(TemperatureWarning.TPT_MAX_KEY, 37.5f));
		AppConfig.WarningModules.EtgLimits.setMinTemperature(prefs.getFloat(TemperatureWarning.TPT_MIN_KEY, 36.5f));
		AppConfig.WarningModules.CholesterolLimits.setMaxCholesterol(prefs.getFloat(CholesterolWarning.MAX_CHOL_KEY, 5.2f));
		AppConfig.WarningModules.CholesterolLimits.setMinCholesterol(prefs.getFloat(CholesterolWarning.MIN_CHOL_KEY, 3.0f));
		AppConfig.WarningModules.UaWarning.setMaxUricAcid(prefs.getFloat(UricAcidWarning.MAX_UA_KEY, 0.42f));
		AppConfig.WarningModules.UaWarning.setMinUricAcid(prefs.getFloat(UricAcidWarning.MIN_UA_KEY, 0.20f));
		AppConfig.WarningModules.BodyCompLimits.setMaxWeight(prefs.getFloat(BodyMetrics.maxKgKey, 70));
		AppConfig.WarningModules.BodyCompLimits.setMinWeight(prefs.getFloat(BodyMetrics.minKgKey, 40));
		AppConfig.WarningModules.BodyCompLimits.setMaxFat(prefs.getInt(BodyMetrics.maxFatKey, 28));
		AppConfig.WarningModules.BodyCompLimits.setMinFat(prefs.getInt(BodyMetrics.minFatKey, 23));
		AppConfig.WarningModules.BodyCompLimits.setMaxVisceralFat(prefs.getInt(BodyMetrics.maxInfatKey, 9));
		AppConfig.WarningModules.BodyCompLimits.setMinVisceralFat(prefs.getInt(BodyMetrics.minInfatKey, 1));
		AppConfig.WarningModules.BodyCompLimits.setMaxWater(prefs.getInt(BodyMetrics.maxWaterKey, 52));
		AppConfig.WarningModules.BodyCompLimits.setMinWater(prefs.getInt(BodyMetrics.minWaterKey, 49));
		AppConfig.WarningModules.SportLimits.setStepGoal(prefs.getInt(ActivityRecord.STEP_VALUE_KEY, 10000));
		AppConfig.WarningModules.SportLimits.setDistanceGoal(prefs.getInt(ActivityRecord.DISTANCE_VALUE_KEY, 2));
		AppConfig.WarningModules.SportLimits.setTimeGoal(prefs.getInt(ActivityRecord.SPEND_TIME_VALUE_KEY, 60));
		AppConfig.WarningModules.SportLimits.setCalorieGoal(prefs.getInt(ActivityRecord.KCAL_VALUE_KEY, 400));
		AppConfig.WarningModules.SleepDataProvider.setSleepHour(prefs.getInt(SleepTimeSetting.SLEEP_HOUR_KEY,22));
		AppConfig.WarningModules.SleepDataProvider.setSleepMinute(prefs.getInt(SleepTimeSetting.SLEEP_MIN_KEY,0));
		AppConfig.WarningModules.SleepDataProvider.setWakeHour(prefs.getInt(SleepTimeSetting.WAKE_HOUR_KEY, 7));
		AppConfig.WarningModules.SleepDataProvider.setWakeMinute(prefs.getInt(SleepTimeSetting.WAKE_MIN_KEY, 0));
		AppConfig.WarningModules.BpWarning.setDoctorPhone(prefs.getString(SmsSetting.NUMBER1_KEY,null));
		AppConfig.WarningModules.BpWarning.setFamilyPhone(prefs.getString(SmsSetting.NUMBER2_KEY,null));
		AppConfig.WarningModules.BpWarning.setFriendPhone(prefs.getString(SmsSetting.NUMBER3_KEY,null));
		AppConfig.WarningModules.BpWarning.setSmsSwitch(prefs.getInt(SmsSetting.SMS_OFF_KEY, 1));
		AppConfig.WarningModules.BpWarning.setUploadSwitch(prefs.getInt(SmsSetting.UPLOAD_OFF_KEY,1));
		AppConfig.WarningModules.LocWarning.setPhone1(prefs.getString(TrackSetting.NUM1_KEY,null));
		AppConfig.WarningModules.LocWarning.setPhone2(prefs.getString(TrackSetting.NUM2_KEY,null));
		AppConfig.WarningModules.LocWarning.setPhone3(prefs.getString(TrackSetting.NUM3_KEY,null));
		AppConfig.WarningModules.LocWarning.setSosSwitch(prefs.getInt(TrackSetting.SOSON_KEY, 1));
		AppConfig.WarningModules.LocWarning.setPositionSwitch(prefs.getInt(TrackSetting.LOCON_KEY, 1));
		AppConfig.WarningModules.LocWarning.setTrackSwitch(prefs.getInt(TrackSetting.TRACKON_KEY,1));
		AppConfig.WarningModules.LocWarning.setTrackInterval(prefs.getString(TrackSetting.TRACKTIME_KEY,"60"));
	}

	// Applies the settings returned by the server to memory and stores them locally
	void applyServerSettings(Context context, ResponseData result) {
		String doctorTel = result.getValue("doctortel");
		String familyTel = result.getValue("familytel");
		String friendTel = result.getValue("friendtel");
		String smsSwitch = result.getValue("messagesw");
		String uploadSwitch = result.getValue("bpuploadsw");
		String maxPcp = result.getValue("maxpcp");
		String minPcp = result.getValue("minpcp");
		String maxPdp = result.getValue("maxpdp");
		String minPdp = result.getValue("minpdp");
		String morningMax = result.getValue("morningMaxBds");
		String morningMin = result.getValue("morningMinBds");
		String acMax = result.getValue("acMaxBds");
		String acMin = result.getValue("acMinBds");
		String pbgMax = result.getValue("pbgMaxBds");
		String pbgMin = result.getValue("pbgMinBds");
		String qnMax = result.getValue("qnMaxBds");
		String qnMin = result.getValue("qnMinBds");
		String maxWeight = result.getValue("maxWeight");
		String minWeight = result.getValue("minWeight");
		String fatMax = result.getValue("fatMax");
		String fatMin = result.getValue("fatMin");
		String vFatMax = result.getValue("vFatMax");
		String vFatMin = result.getValue("vFatMin");
		String moiMax = result.getValue("moiMax");
		String moiMin = result.getValue("moiMin");
		String maxBmp = result.getValue("maxbmp");
		String minBmp = result.getValue("minbmp");
		String maxTc = result.getValue("maxTc");
		String minTc = result.getValue("minTc");
		String maxUa = result.getValue("maxUa");
		String minUa = result.getValue("minUa");
		String maxTemp = result.getValue("etgw");
		String minTemp = result.getValue("etg");
		String stepGoal = result.getValue("sptWst");
		String distanceGoal = result.getValue("sptTdt");
		String timeGoal = result.getValue("sptTtt");
		String calorieGoal = result.getValue("sptBct");
		String sleepHour = result.getValue("sleephour");
		String sleepMinute = result.getValue("sleepminute");
		String wakeHour = result.getValue("wakehour");
		String wakeMinute = result.getValue("wakeminute");
		String sgTel1 = result.getValue("sgtel1");
		String sgTel2 = result.getValue("sgtel2");
		String sgTel3 = result.getValue("sgtel3");
		int sosSwitch = ParseUtils.toInt(result.getValue("sossw"));
		int positionSwitch = ParseUtils.toInt(result.getValue("positionsw"));
		int trackSwitch = ParseUtils.toInt(result.getValue("sguploadsw"));
		String intervalTime = result.getValue("intervaltime");
		AppConfig.WarningModules.PressureLimits.setMaxSystolic(ParseUtils.toInt(maxPcp));
		AppConfig.WarningModules.PressureLimits.setMinSystolic(ParseUtils.toInt(minPcp));
		AppConfig.WarningModules.PressureLimits.setMaxDiastolic(ParseUtils.toInt(maxPdp));
		AppConfig.WarningModules.PressureLimits.setMinDiastolic(ParseUtils.toInt(minPdp));
		AppConfig.WarningModules.PressureLimits.setMaxHeartRate(ParseUtils.toInt(maxBmp));
		AppConfig.WarningModules.PressureLimits.setMinHeartRate(ParseUtils.toInt(minBmp));
		AppConfig.WarningModules.BloodSugarWarning.setMaxFasting(ParseUtils.toFloat(morningMax));
		AppConfig.WarningModules.BloodSugarWarning.setMinFasting(ParseUtils.toFloat(morningMin));
		AppConfig.WarningModules.BloodSugarWarning.setMaxBeforeMeal(ParseUtils.toFloat(acMax));
		AppConfig.WarningModules.BloodSugarWarning.setMinBeforeMeal(ParseUtils.toFloat(acMin));
		AppConfig.WarningModules.BloodSugarWarning.setMaxAfterMeal(ParseUtils.toFloat(pbgMax));
		AppConfig.WarningModules.BloodSugarWarning.setMinAfterMeal(ParseUtils.toFloat(pbgMin));
		AppConfig.WarningModules.BloodSugarWarning.setMaxBeforeSleep(ParseUtils.toFloat(qnMax));
		AppConfig.WarningModules.BloodSugarWarning.setMinBeforeSleep(ParseUtils.toFloat(qnMin));
		AppConfig.WarningModules.BodyCompLimits.setMaxWeight(ParseUtils.toFloat(maxWeight));
		AppConfig.WarningModules.BodyCompLimits.setMinWeight(ParseUtils.toFloat(minWeight));
		AppConfig.WarningModules.BodyCompLimits.setMaxFat(ParseUtils.toInt(fatMax));
		AppConfig.WarningModules.BodyCompLimits.setMinFat(ParseUtils.toInt(fatMin));
		AppConfig.WarningModules.BodyCompLimits.setMaxVisceralFat(ParseUtils.toInt(vFatMax));
		AppConfig.WarningModules.BodyCompLimits.setMinVisceralFat(ParseUtils.toInt(vFatMin));
		AppConfig.WarningModules.BodyCompLimits.setMaxWater(ParseUtils.toInt(moiMax));
		AppConfig.WarningModules.BodyCompLimits.setMinWater(ParseUtils.toInt(moiMin));
		AppConfig.WarningModules.CholesterolLimits.setMaxCholesterol(ParseUtils.toFloat(maxTc));
		AppConfig.WarningModules.CholesterolLimits.setMinCholesterol(ParseUtils.toFloat(minTc));
		AppConfig.WarningModules.UaWarning.setMaxUricAcid(ParseUtils.toFloat(maxUa));
		AppConfig.WarningModules.UaWarning.setMinUricAcid(ParseUtils.toFloat(minUa));
		AppConfig.WarningModules.EtgLimits.setMaxTemperature(ParseUtils.toFloat(maxTemp));
		AppConfig.WarningModules.EtgLimits.setMinTemperature(ParseUtils.toFloat(minTemp));
		AppConfig.WarningModules.SportLimits.setStepGoal(ParseUtils.toInt(stepGoal));
		AppConfig.WarningModules.SportLimits.setDistanceGoal(ParseUtils.toInt(distanceGoal));
		AppConfig.WarningModules.SportLimits.setTimeGoal(ParseUtils.toInt(timeGoal));
		AppConfig.WarningModules.SportLimits.setCalorieGoal(ParseUtils.toInt(calorieGoal));
		AppConfig.WarningModules.SleepDataProvider.setSleepHour(ParseUtils.toInt(sleepHour));
		AppConfig.WarningModules.SleepDataProvider.setSleepMinute(ParseUtils.toInt(sleepMinute));
		AppConfig.WarningModules.SleepDataProvider.setWakeHour(ParseUtils.toInt(wakeHour));
		AppConfig.WarningModules.SleepDataProvider.setWakeMinute(ParseUtils.toInt(wakeMinute));
		AppConfig.WarningModules.BpWarning.setDoctorPhone(doctorTel);
		AppConfig.WarningModules.BpWarning.setFamilyPhone(familyTel);
		AppConfig.WarningModules.BpWarning.setFriendPhone(friendTel);
		AppConfig.WarningModules.BpWarning.setSmsSwitch(ParseUtils.toInt(smsSwitch));
		AppConfig.WarningModules.BpWarning.setUploadSwitch(ParseUtils.toInt(uploadSwitch));
		AppConfig.WarningModules.LocWarning.setPhone1(sgTel1);
		AppConfig.WarningModules.LocWarning.setPhone2(sgTel2);
		AppConfig.WarningModules.LocWarning.setPhone3(sgTel3);
		AppConfig.WarningModules.LocWarning.setSosSwitch(sosSwitch);
		AppConfig.WarningModules.LocWarning.setPositionSwitch(positionSwitch);
		AppConfig.WarningModules.LocWarning.setTrackSwitch(trackSwitch);
		AppConfig.WarningModules.LocWarning.setTrackInterval(intervalTime);
		SharedPreferences.Editor editor = context.getSharedPreferences(PrefNames.warningSetPrefs,0).edit();
		editor.putInt(BloodPressureWarning.MAX_PCP_KEY, ParseUtils.toInt(maxPcp));
		editor.putInt(BloodPressureWarning.MIN_PCP_KEY, ParseUtils.toInt(minPcp));
		editor.putInt(BloodPressureWarning.MAX_PDP_KEY, ParseUtils.toInt(maxPdp));
		editor.putInt(BloodPressureWarning.MIN_PDP_KEY, ParseUtils.toInt(minPdp));
		editor.putInt(BloodPressureWarning.MAX_HEART_KEY, ParseUtils.toInt(maxBmp));
		editor.putInt(BloodPressureWarning.MIN_HEART_KEY, ParseUtils.toInt(minBmp));
		editor.putFloat(BodyMetricWarning.MAX_EMPTY_KEY, ParseUtils.toFloat(morningMax));
		editor.putFloat(BodyMetricWarning.MIN_EMPTY_KEY, ParseUtils.toFloat(morningMin));
		editor.putFloat(BodyMetricWarning.MAX_BM_KEY, ParseUtils.toFloat(acMax));
		editor.putFloat(BodyMetricWarning.MIN_BM_KEY, ParseUtils.toFloat(acMin));
		editor.putFloat(BodyMetricWarning.MAX_AM_KEY, ParseUtils.toFloat(pbgMax));
		editor.putFloat(BodyMetricWarning.MIN_AM_KEY, ParseUtils.toFloat(pbgMin));
		editor.putFloat(BodyMetricWarning.MAX_BSLEEP_KEY, ParseUtils.toFloat(qnMax));
		editor.putFloat(BodyMetricWarning.MIN_BSLEEP_KEY, ParseUtils.toFloat(qnMin));
		editor.putFloat(TemperatureWarning.TPT_MAX_KEY, ParseUtils.toFloat(maxTemp));
		editor.putFloat(TemperatureWarning.TPT_MIN_KEY, ParseUtils.toFloat(minTemp));
		editor.putFloat(CholesterolWarning.MAX_CHOL_KEY, ParseUtils.toFloat(maxTc));
		editor.putFloat(CholesterolWarning.MIN_CHOL_KEY, ParseUtils.toFloat(minTc));
		editor.putFloat(UricAcidWarning.MAX_UA_KEY, ParseUtils.toFloat(maxUa));
		editor.putFloat(UricAcidWarning.MIN_UA_KEY, ParseUtils.toFloat(minUa));
		editor.putFloat(BodyMetrics.maxKgKey, ParseUtils.toFloat(maxWeight));
		editor.putFloat(BodyMetrics.minKgKey, ParseUtils.toFloat(minWeight));
		editor.putInt(BodyMetrics.maxFatKey, ParseUtils.toInt(fatMax));
		editor.putInt(BodyMetrics.minFatKey, ParseUtils.toInt(fatMin));
		editor.putInt(BodyMetrics.maxInfatKey, ParseUtils.toInt(vFatMax));
		editor.putInt(BodyMetrics.minInfatKey, ParseUtils.toInt(vFatMin));
		editor.putInt(BodyMetrics.maxWaterKey, ParseUtils.toInt(moiMax));
		editor.putInt(BodyMetrics.minWaterKey, ParseUtils.toInt(moiMin));
		editor.putInt(ActivityRecord.STEP_VALUE_KEY, ParseUtils.toInt(stepGoal));
		editor.putInt(ActivityRecord.DISTANCE_VALUE_KEY, ParseUtils.toInt(distanceGoal));
		editor.putInt(ActivityRecord.SPEND_TIME_VALUE_KEY, ParseUtils.toInt(timeGoal));
		editor.putInt(ActivityRecord.KCAL_VALUE_KEY, ParseUtils.toInt(calorieGoal));
		editor.putInt(SleepTimeSetting.SLEEP_HOUR_KEY, ParseUtils.toInt(sleepHour));
		editor.putInt(SleepTimeSetting.SLEEP_MIN_KEY, ParseUtils.toInt(sleepMinute));
		editor.putInt(SleepTimeSetting.WAKE_HOUR_KEY, ParseUtils.toInt(wakeHour));
		editor.putInt(SleepTimeSetting.WAKE_MIN_KEY, ParseUtils.toInt(wakeMinute));
		editor.putString(SmsSetting.NUMBER1_KEY, doctorTel);
		editor.putString(SmsSetting.NUMBER2_KEY, familyTel);
		editor.putString(SmsSetting.NUMBER3_KEY, friendTel);
		editor.putInt(SmsSetting.SMS_OFF_KEY, ParseUtils.toInt(smsSwitch));
		editor.putInt(SmsSetting.UPLOAD_OFF_KEY, ParseUtils.toInt(uploadSwitch));
		editor.putString(TrackSetting.NUM1_KEY, sgTel1);
		editor.putString(TrackSetting.NUM2_KEY, sgTel2);
		editor.putString(TrackSetting.NUM3_KEY, sgTel3);
		editor.putInt(TrackSetting.SOSON_KEY, sosSwitch);
		editor.putInt(TrackSetting.LOCON_KEY, positionSwitch);
		editor.putInt(TrackSetting.TRACKON_KEY, trackSwitch);
		editor.putString(TrackSetting.TRACKTIME_KEY, intervalTime);
		editor.commit();
	}

	// Stores a single changed setting locally and in memory
	void saveLocalSetting(Context context, String value, String value2, WARNINGSETTYPE type) {
		if (prefs == null) {
			prefs = context.getSharedPreferences(PrefNames.warningSetPrefs,0);
		}
		SharedPreferences.Editor editor = prefs.edit();
		if ("null".equals(value)) {
			value = null;
		}
		if (WARNINGSETTYPE.TYPE_BPUPLOAD == type) {
			int flag = ParseUtils.toInt(value);
			editor.putInt(SmsSetting.UPLOAD_OFF_KEY, flag);
			AppConfig.WarningModules.BpWarning.setUploadSwitch(flag);
		}
		else if (WARNINGSETTYPE.TYPE_BPSMS == type) {
			int flag = ParseUtils.toInt(value);
			editor.putInt(SmsSetting.SMS_OFF_KEY, flag);
			AppConfig.WarningModules.BpWarning.setSmsSwitch(flag);
		}
		else if (WARNINGSETTYPE.TYPE_SGSOSON == type) {
			int flag = ParseUtils.toInt(value);
			editor.putInt(TrackSetting.SOSON_KEY, flag);
			AppConfig.WarningModules.LocWarning.setSosSwitch(flag);
		}
		else if (WARNINGSETTYPE.TYPE_SGPOSON == type) {
			int flag = ParseUtils.toInt(value);
			editor.putInt(TrackSetting.LOCON_KEY, flag);
			AppConfig.WarningModules.LocWarning.setPositionSwitch(flag);
		}
		else if (WARNINGSETTYPE.TYPE_SGTRACKON == type) {
			int flag = ParseUtils.toInt(value);
			editor.putInt(TrackSetting.TRACKON_KEY, flag);
			AppConfig.WarningModules.LocWarning.setTrackSwitch(flag);
		}
		else if (WARNINGSETTYPE.TYPE_SGTRACKTIME == type) {
			editor.putString(TrackSetting.TRACKTIME_KEY, value);
			AppConfig.WarningModules.LocWarning.setTrackInterval(value);
		}
		else if (WARNINGSETTYPE.TYPE_SGNUM1 == type) {
			editor.putString(TrackSetting.NUM1_KEY, value);
			AppConfig.WarningModules.LocWarning.setPhone1(value);
		}
		else if (WARNINGSETTYPE.TYPE_SGNUM2 == type) {
			editor.putString(TrackSetting.NUM2_KEY, value);
			AppConfig.WarningModules.LocWarning.setPhone2(value);
		}
		else if (WARNINGSETTYPE.TYPE_SGNUM3 == type) {
			editor.putString(TrackSetting.NUM3_KEY, value);
			AppConfig.WarningModules.LocWarning.setPhone3(value);
		}
		else if (WARNINGSETTYPE.TYPE_BPNUM1 == type) {
			editor.putString(SmsSetting.NUMBER1_KEY, value);
			AppConfig.WarningModules.BpWarning.setDoctorPhone(value);
		}
		else if (WARNINGSETTYPE.TYPE_BPNUM2 == type) {
			editor.putString(SmsSetting.NUMBER2_KEY, value);
			AppConfig.WarningModules.BpWarning.setFamilyPhone(value);
		}
		else if (WARNINGSETTYPE.TYPE_BPNUM3 == type) {
			editor.putString(SmsSetting.NUMBER3_KEY, value);
			AppConfig.WarningModules.BpWarning.setFriendPhone(value);
		}
		else if (WARNINGSETTYPE.TYPE_MAXBP == type) {
			int max = ParseUtils.toInt(value);
			int min = ParseUtils.toInt(value2);
			editor.putInt(BloodPressureWarning.MAX_PCP_KEY, max);
			editor.putInt(BloodPressureWarning.MIN_PCP_KEY, min);
			AppConfig.WarningModules.PressureLimits.setMaxSystolic(max);
			AppConfig.WarningModules.PressureLimits.setMinSystolic(min);
		}
		else if (WARNINGSETTYPE.TYPE_MINBP == type) {
			int max = ParseUtils.toInt(value);
			int min = ParseUtils.toInt(value2);
			editor.putInt(BloodPressureWarning.MAX_PDP_KEY, max);
			editor.putInt(BloodPressureWarning.MIN_PDP_KEY, min);
			AppConfig.WarningModules.PressureLimits.setMaxDiastolic(max);
			AppConfig.WarningModules.PressureLimits.setMinDiastolic(min);
		}
		else if (WARNINGSETTYPE.TYPE_BSEM == type) {
			float max = ParseUtils.toFloat(value);
			float min = ParseUtils.toFloat(value2);
			editor.putFloat(BodyMetricWarning.MAX_EMPTY_KEY, max);
			editor.putFloat(BodyMetricWarning.MIN_EMPTY_KEY, min);
			AppConfig.WarningModules.BloodSugarWarning.setMaxFasting(max);
			AppConfig.WarningModules.BloodSugarWarning.setMinFasting(min);
		}
		else if (WARNINGSETTYPE.TYPE_BSBM == type) {
			float max = ParseUtils.toFloat(value);
			float min = ParseUtils.toFloat(value2);
			editor.putFloat(BodyMetricWarning.MAX_BM_KEY, max);
			editor.putFloat(BodyMetricWarning.MIN_BM_KEY, min);
			AppConfig.WarningModules.BloodSugarWarning.setMaxBeforeMeal(max);
			AppConfig.WarningModules.BloodSugarWarning.setMinBeforeMeal(min);
		}
		else if (WARNINGSETTYPE.TYPE_BSAM == type) {
			float max = ParseUtils.toFloat(value);
			float min = ParseUtils.toFloat(value2);
			editor.putFloat(BodyMetricWarning.MAX_AM_KEY, max);
			editor.putFloat(BodyMetricWarning.MIN_AM_KEY, min);
			AppConfig.WarningModules.BloodSugarWarning.setMaxAfterMeal(max);
			AppConfig.WarningModules.BloodSugarWarning.setMinAfterMeal(min);
		}
		else if (WARNINGSETTYPE.TYPE_BSBS == type) {
			float max = ParseUtils.toFloat(value);
			editor.putFloat(BodyMetricWarning.MAX_BSLEEP_KEY, max);
			AppConfig.WarningModules.BloodSugarWarning.setMaxBeforeSleep(max);
			float min = ParseUtils.toFloat(value2);
			editor.putFloat(BodyMetricWarning.MIN_BSLEEP_KEY, min);
			AppConfig.WarningModules.BloodSugarWarning.setMinBeforeSleep(min);
		}
		else if (WARNINGSETTYPE.TYPE_WEIGHT == type) {
			float max = ParseUtils.toFloat(value);
			editor.putFloat(BodyMetrics.maxKgKey, max);
			AppConfig.WarningModules.BodyCompLimits.setMaxWeight(max);
			float min = ParseUtils.toFloat(value2);
			editor.putFloat(BodyMetrics.minKgKey, min);
			AppConfig.WarningModules.BodyCompLimits.setMinWeight(min);
		}
		else if (WARNINGSETTYPE.TYPE_FAT == type) {
			int max = (int) ParseUtils.toFloat(value);
			editor.putInt(BodyMetrics.maxFatKey, max);
			AppConfig.WarningModules.BodyCompLimits.setMaxFat(max);
			int min = (int) ParseUtils.toFloat(value2);
			editor.putInt(BodyMetrics.minFatKey, min);
			AppConfig.WarningModules.BodyCompLimits.setMinFat(min);
		}
		else if (WARNINGSETTYPE.TYPE_INFAT == type) {
			int max = (int) ParseUtils.toFloat(value);
			editor.putInt(BodyMetrics.maxInfatKey, max);
			AppConfig.WarningModules.BodyCompLimits.setMaxVisceralFat(max);
			int min = (int) ParseUtils.toFloat(value2);
			editor.putInt(BodyMetrics.minInfatKey, min);
			AppConfig.WarningModules.BodyCompLimits.setMinVisceralFat(min);
		}
		else if (WARNINGSETTYPE.TYPE_WATER == type) {
			int max = (int) ParseUtils.toFloat(value);
			editor.putInt(BodyMetrics.maxWaterKey, max);
			AppConfig.WarningModules.BodyCompLimits.setMaxWater(max);
			int min = (int) ParseUtils.toFloat(value2);
			editor.putInt(BodyMetrics.minWaterKey, min);
			AppConfig.WarningModules.BodyCompLimits.setMinWater(min);
		}
		else if (WARNINGSETTYPE.TYPE_HEART == type) {
			int max = ParseUtils.toInt(value);
			int min = ParseUtils.toInt(value2);
			editor.putInt(BloodPressureWarning.MAX_HEART_KEY, max);
			editor.putInt(BloodPressureWarning.MIN_HEART_KEY, min);
			AppConfig.WarningModules.PressureLimits.setMaxHeartRate(max);
			AppConfig.WarningModules.PressureLimits.setMinHeartRate(min);
		}
		else if (WARNINGSETTYPE.TYPE_TPT == type) {
			float max = ParseUtils.toFloat(value);
			editor.putFloat(TemperatureWarning.TPT_MAX_KEY, max);
			AppConfig.WarningModules.EtgLimits.setMaxTemperature(max);
			float min = ParseUtils.toFloat(value2);
			editor.putFloat(TemperatureWarning.TPT_MIN_KEY, min);
			AppConfig.WarningModules.EtgLimits.setMinTemperature(min);
		}
		else if (WARNINGSETTYPE.TYPE_UA == type) {
			float max = ParseUtils.toFloat(value);
			editor.putFloat(UricAcidWarning.MAX_UA_KEY, max);
			AppConfig.WarningModules.UaWarning.setMaxUricAcid(max);
			float min = ParseUtils.toFloat(value2);
			editor.putFloat(UricAcidWarning.MIN_UA_KEY, min);
			AppConfig.WarningModules.UaWarning.setMinUricAcid(min);
		}
		else if (WARNINGSETTYPE.TYPE_CHOL == type) {
			float max = ParseUtils.toFloat(value);
			editor.putFloat(CholesterolWarning.MAX_CHOL_KEY, max);
			AppConfig.WarningModules.CholesterolLimits.setMaxCholesterol(max);
			float min = ParseUtils.toFloat(value2);
			editor.putFloat(CholesterolWarning.MIN_CHOL_KEY, min);
			AppConfig.WarningModules.CholesterolLimits.setMinCholesterol(min);
		}
		editor.commit();
	}

	public void fetchHealthSettings(Context context, CompletionCallback callback) {
		if(AppConfig.user != null && AppConfig.user.getUserId() != null && NetworkUtils.isNetworkAvailable(context)) {
			TelephonyHelper telHelper = new TelephonyHelper(context);
			//要访问的网址
			String url = "http://"+AppConfig.serverDomain + AppConfig.serverPort
					+ "/jkezapp/findHealthSet";
			//post要传入的参数
			String params = "userid="+AppConfig.user.getUserId()
					+"&lac="+telHelper.getLac()+"&cid="+telHelper.getCid();
			StringArrayData data = new StringArrayData();
			data.setItems(new String[] { "bpset"});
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
			ConnectUtils.postAsync(url,params,data, new LoadCallback(this,context, callback));
		}
	}

	public void saveHealthSettings(Context context, String value, String value2, WARNINGSETTYPE type, ConnectCallback callback) {
		TelephonyHelper helper = new TelephonyHelper(context);
		//要访问的网址
		String url = "http://"+AppConfig.serverDomain + AppConfig.serverPort
				+ "/jkezapp/saveHealthSet";
		//post要传入的参数
		StringBuilder builder = new StringBuilder();
		builder.append("userid="+AppConfig.user.getUserId());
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
			builder.append("&maxpcp="+value);
			builder.append("&minpcp="+(String) null);
		}
		else if (WARNINGSETTYPE.TYPE_MINBP == type) {
			builder.append("&maxpdp="+value);
			builder.append("&minpdp="+(String) null);
		}
		else if (WARNINGSETTYPE.TYPE_BSEM == type) {
			builder.append("&morningMaxBds="+value);
			builder.append("&morningMinBds="+(String) null);
		}
		else if (WARNINGSETTYPE.TYPE_BSBM == type) {
			builder.append("&acMaxBds="+value);
			builder.append("&acMinBds="+(String) null);
		}
		else if (WARNINGSETTYPE.TYPE_BSAM == type) {
			builder.append("&pbgMaxBds="+value);
			builder.append("&pbgMinBds="+(String) null);
		}
		else if (WARNINGSETTYPE.TYPE_BSBS == type) {
			builder.append("&qnMaxBds="+value);
			builder.append("&qnMinBds="+(String) null);
		}
		else if (WARNINGSETTYPE.TYPE_WEIGHT == type) {
			builder.append("&maxWeight="+value);
			builder.append("&minWeight="+(String) null);
		}
		else if (WARNINGSETTYPE.TYPE_FAT == type) {
			builder.append("&fatMax="+value);
			builder.append("&fatMin="+(String) null);
		}
		else if (WARNINGSETTYPE.TYPE_INFAT == type) {
			builder.append("&vFatMax="+value);
			builder.append("&vFatMin="+(String) null);
		}
		else if (WARNINGSETTYPE.TYPE_WATER == type) {
			builder.append("&moiMax="+value);
			builder.append("&moiMin="+(String) null);
		}
		else if (WARNINGSETTYPE.TYPE_HEART == type) {
			builder.append("&maxbmp="+value);
			builder.append("&minbmp="+(String) null);
		}
		else if (WARNINGSETTYPE.TYPE_UA == type) {
			builder.append("&maxUa="+value);
			builder.append("&minUa="+(String) null);
		}
		else if (WARNINGSETTYPE.TYPE_CHOL == type) {
			builder.append("&maxTc="+value);
			builder.append("&minTc="+(String) null);
		}
		else if (WARNINGSETTYPE.TYPE_TPT == type) {
			builder.append("&etgw="+value);
			builder.append("&etg="+(String) null);
		}
		builder.append("&lac="+helper.getLac());
		builder.append("&cid="+helper.getCid());

		StringArrayData data = new StringArrayData();
		data.setLabel("success");
		ConnectUtils.postAsync(url,builder.toString(),data, new AccountSaveCallback(this,callback,context,value,null,type));
	}
}
