/*
 * Saves one warning setting in three places: the warning-set preferences, the shared model in
 * AppConfig.warningSetModel, and the server. save uses the type to pick the preference key, the
 * model setter and the request field. It commits the local change first, then posts the user id,
 * that one field and the current cell location through ConnectUtils.postAsync.
 * WarningSetSaveCallback relays the reply to the caller's listener. The two type chains must be
 * kept in step, or a setting is stored locally but not sent, or sent but not stored.
 */
package com.ralvalix.health.warning;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralvalix.config.AppConfig;
import com.ralvalix.config.PrefNames;
import com.ralvalix.model.BloodPressureWarning;
import com.ralvalix.model.BodyMetricWarning;
import com.ralvalix.model.BodyMetrics;
import com.ralvalix.model.SmsSetting;
import com.ralvalix.model.StringArrayData;
import com.ralvalix.model.TrackSetting;
import com.ralvalix.model.WarningSetModel.WARNINGTYPE;
import com.ralvalix.nozzle.NozzleCallback;
import com.ralvalix.utils.ConnectUtils;
import com.ralvalix.utils.StringUtils;
import com.ralvalix.utils.TelephonyHelper;

public final class WarningSetSaver {

/**
 * Created on the first call from that call's Context and reused for every later save.
 */
private SharedPreferences preferences;

/**
 * tag holds the raw value as text: a number for thresholds and switches, a phone number, or
 * "flag@interval" for TYPE_SGTRACK. callback may be null, in which case the reply is dropped.
 */
public final void save(final Context context,final String tag, final WARNINGTYPE type,
		     SaveResultListener callback) {
   if (preferences == null) {
       preferences = context.getSharedPreferences(PrefNames.warningSetPrefs, 0);
   }

   SharedPreferences.Editor editor = preferences.edit();
   String value = tag;
   // The literal text "null" is stored as a real null locally, but the original tag, "null"
   // included, is what is sent to the server.
   if ("null".equals(tag)) {
       value = null;
   }

   // Blood pressure limits and switches are parsed to ints, body metric and weight limits to
   // floats, and phone numbers are kept as strings. Each is written both to preferences and to the
   // matching part of the shared model.
   if (type == WARNINGTYPE.TYPE_MAXPCP) {
       int intValue = StringUtils.toInt(value);
       editor.putInt(BloodPressureWarning.MAX_PCP_KEY, intValue);
       AppConfig.warningSetModel.bloodPressure.setMaxPcp(intValue);
   } else if (type == WARNINGTYPE.TYPE_MINPCP) {
       int intValue = StringUtils.toInt(value);
       editor.putInt(BloodPressureWarning.MIN_PCP_KEY, intValue);
       AppConfig.warningSetModel.bloodPressure.setMinPcp(intValue);
   } else if (type == WARNINGTYPE.TYPE_MAXPDP) {
       int intValue = StringUtils.toInt(value);
       editor.putInt(BloodPressureWarning.MAX_PDP_KEY, intValue);
       AppConfig.warningSetModel.bloodPressure.setMaxPdp(intValue);
   } else if (type == WARNINGTYPE.TYPE_MINPDP) {
       int intValue = StringUtils.toInt(value);
       editor.putInt(BloodPressureWarning.MIN_PDP_KEY, intValue);
       AppConfig.warningSetModel.bloodPressure.setMinPdp(intValue);
   } else if (type == WARNINGTYPE.TYPE_MAXEM) {
       // Body metric limits share the float parsing path, so "6.5" is stored as 6.5f while the
       // server still receives the text "6.5".
       float floatValue = StringUtils.toFloat(value);
       editor.putFloat(BodyMetricWarning.MAX_EMPTY_KEY, floatValue);
       AppConfig.warningSetModel.bodyMetric.setMaxEmpty(floatValue);
   } else if (type == WARNINGTYPE.TYPE_MINEM) {
       float floatValue = StringUtils.toFloat(value);
       editor.putFloat(BodyMetricWarning.MIN_EMPTY_KEY, floatValue);
       AppConfig.warningSetModel.bodyMetric.setMinEmpty(floatValue);
   } else if (type == WARNINGTYPE.TYPE_MAXBM) {
       float floatValue = StringUtils.toFloat(value);
       editor.putFloat(BodyMetricWarning.MAX_BM_KEY, floatValue);
       AppConfig.warningSetModel.bodyMetric.setMaxBm(floatValue);
   } else if (type == WARNINGTYPE.TYPE_MINBM) {
       float floatValue = StringUtils.toFloat(value);
       editor.putFloat(BodyMetricWarning.MIN_BM_KEY, floatValue);
       AppConfig.warningSetModel.bodyMetric.setMinBm(floatValue);
   } else if (type == WARNINGTYPE.TYPE_MAXAM) {
       float floatValue = StringUtils.toFloat(value);
       editor.putFloat(BodyMetricWarning.MAX_AM_KEY, floatValue);
       AppConfig.warningSetModel.bodyMetric.setMaxAm(floatValue);
   } else if (type == WARNINGTYPE.TYPE_MINAM) {
       float floatValue = StringUtils.toFloat(value);
       editor.putFloat(BodyMetricWarning.MIN_AM_KEY, floatValue);
       AppConfig.warningSetModel.bodyMetric.setMinAm(floatValue);
   } else if (type == WARNINGTYPE.TYPE_MAXBS) {
       float floatValue = StringUtils.toFloat(value);
       editor.putFloat(BodyMetricWarning.MAX_BSLEEP_KEY, floatValue);
       AppConfig.warningSetModel.bodyMetric.setMaxBsleep(floatValue);
   } else if (type == WARNINGTYPE.TYPE_MINBS) {
       float floatValue = StringUtils.toFloat(value);
       editor.putFloat(BodyMetricWarning.MIN_BSLEEP_KEY, floatValue);
       AppConfig.warningSetModel.bodyMetric.setMinBsleep(floatValue);
   } else if (type == WARNINGTYPE.TYPE_MAXWEIGHT) {
       float floatValue = StringUtils.toFloat(value);
       editor.putFloat(BodyMetrics.maxKgKey, floatValue);
       AppConfig.warningSetModel.dataWarning.setMaxWeight(floatValue);
   } else if (type == WARNINGTYPE.TYPE_MINWEIGHT) {
       float floatValue = StringUtils.toFloat(value);
       editor.putFloat(BodyMetrics.minKgKey, floatValue);
       AppConfig.warningSetModel.dataWarning.setMinWeight(floatValue);
   } else if (type == WARNINGTYPE.TYPE_BPNUM1) {
       // Phone numbers are stored without parsing, so a tag of "null" clears the slot in both the
       // preferences and the model.
       editor.putString(SmsSetting.NUMBER1_KEY, value);
       AppConfig.warningSetModel.smsSetting.setNumber1(value);
   } else if (type == WARNINGTYPE.TYPE_BPNUM2) {
       editor.putString(SmsSetting.NUMBER2_KEY, value);
       AppConfig.warningSetModel.smsSetting.setNumber2(value);
   } else if (type == WARNINGTYPE.TYPE_BPNUM3) {
       editor.putString(SmsSetting.NUMBER3_KEY, value);
       AppConfig.warningSetModel.smsSetting.setNumber3(value);
   } else if (type == WARNINGTYPE.TYPE_BPUPLOAD) {
       // Switch values are parsed to ints for local storage, while the server receives the
       // unparsed tag text.
       int intValue = StringUtils.toInt(value);
       editor.putInt(SmsSetting.UPLOAD_OFF_KEY, intValue);
       AppConfig.warningSetModel.smsSetting.setUploadOff(intValue);
   } else if (type == WARNINGTYPE.TYPE_BPSMS) {
       int intValue = StringUtils.toInt(value);
       editor.putInt(SmsSetting.SMS_OFF_KEY, intValue);
       AppConfig.warningSetModel.smsSetting.setSmsOff(intValue);
   } else if (type == WARNINGTYPE.TYPE_SGNUM1) {
       editor.putString(TrackSetting.NUM1_KEY, value);
       AppConfig.warningSetModel.trackSetting.setFirstNumber(value);
   } else if (type == WARNINGTYPE.TYPE_SGNUM2) {
       editor.putString(TrackSetting.NUM2_KEY, value);
       AppConfig.warningSetModel.trackSetting.setSecondNumber(value);
   } else if (type == WARNINGTYPE.TYPE_SGNUM3) {
       editor.putString(TrackSetting.NUM3_KEY, value);
       AppConfig.warningSetModel.trackSetting.setThirdNumber(value);
   } else if (type == WARNINGTYPE.TYPE_SGSOSON) {
       int intValue = StringUtils.toInt(value);
       editor.putInt(TrackSetting.SOSON_KEY, intValue);
       AppConfig.warningSetModel.trackSetting.setSosOn(intValue);
   } else if (type == WARNINGTYPE.TYPE_SGPOSON) {
       int intValue = StringUtils.toInt(value);
       editor.putInt(TrackSetting.LOCON_KEY, intValue);
       AppConfig.warningSetModel.trackSetting.setLocOn(intValue);
   } else if(type == WARNINGTYPE.TYPE_SGTRACK) {
	   //轨迹开关和轨迹时间用@合并成一条传来，需要split后分别保存
	   String[] parts = com.ralvalix.utils.StringUtils.splitString(value, "@");
       // The value is split on "@" into the switch and the interval: "1@30" stores track-on 1 and
       // track time "30". The value is expected to contain "@" so that a second part exists.
       editor.putInt(TrackSetting.TRACKON_KEY, com.ralvalix.utils.StringUtils.toInt(parts[0]) );
       editor.putString(TrackSetting.TRACKTIME_KEY, parts[1]);
       AppConfig.warningSetModel.trackSetting.setTrackOn(com.ralvalix.utils.StringUtils.toInt(parts[0]));
       AppConfig.warningSetModel.trackSetting.setTrackTime(parts[1]);
	}
   // commit writes synchronously before the request is built, so the local copy and the model are
   // already updated whatever the upload's outcome.
   editor.commit();
   // TelephonyHelper supplies the location area code and cell id that are appended to every
   // request.
   TelephonyHelper telephony = new TelephonyHelper(context);
   String url = "http://" + AppConfig.serverDomain + AppConfig.serverPort
           + "/jkezapp/saveHealthSet";
   // The body starts with the user id, then one setting field chosen by type, then the location.
   // For example, TYPE_MAXPCP with tag "140" gives userid=<id>&maxpcp=140&lac=...&cid=.... A type
   // that matches no branch sends only the user id and the location.
   StringBuilder params = new StringBuilder();
   params.append("userid=").append(AppConfig.user.getUserId());
   if (type == WARNINGTYPE.TYPE_MAXPCP) {
       params.append("&maxpcp=").append(tag);
   } else if (type == WARNINGTYPE.TYPE_MINPCP) {
       params.append("&minpcp=").append(tag);
   } else if (type == WARNINGTYPE.TYPE_MAXPDP) {
       params.append("&maxpdp=").append(tag);
   } else if (type == WARNINGTYPE.TYPE_MINPDP) {
       params.append("&minpdp=").append(tag);
   } else if (type == WARNINGTYPE.TYPE_MAXEM) {
       params.append("&morningMaxBds=").append(tag);
   } else if (type == WARNINGTYPE.TYPE_MINEM) {
       params.append("&morningMinBds=").append(tag);
   } else if (type == WARNINGTYPE.TYPE_MAXBM) {
       params.append("&acMaxBds=").append(tag);
   } else if (type == WARNINGTYPE.TYPE_MINBM) {
       params.append("&acMinBds=").append(tag);
   } else if (type == WARNINGTYPE.TYPE_MAXAM) {
       params.append("&pbgMaxBds=").append(tag);
   } else if (type == WARNINGTYPE.TYPE_MINAM) {
       params.append("&pbgMinBds=").append(tag);
   } else if (type == WARNINGTYPE.TYPE_MAXBS) {
       params.append("&qnMaxBds=").append(tag);
   } else if (type == WARNINGTYPE.TYPE_MINBS) {
       params.append("&qnMinBds=").append(tag);
   } else if (type == WARNINGTYPE.TYPE_MAXWEIGHT) {
       params.append("&maxWeight=").append(tag);
   } else if (type == WARNINGTYPE.TYPE_MINWEIGHT) {
       params.append("&minWeight=").append(tag);
   } else if (type == WARNINGTYPE.TYPE_BPNUM1) {
       // The three BP number slots map to doctortel, familytel and friendtel, while the SG slots
       // map to sgtel1 through sgtel3.
       params.append("&doctortel=").append(tag);
   } else if (type == WARNINGTYPE.TYPE_BPNUM2) {
       params.append("&familytel=").append(tag);
   } else if (type == WARNINGTYPE.TYPE_BPNUM3) {
       params.append("&friendtel=").append(tag);
   } else if (type == WARNINGTYPE.TYPE_SGNUM1) {
       params.append("&sgtel1=").append(tag);
   } else if (type == WARNINGTYPE.TYPE_SGNUM2) {
       params.append("&sgtel2=").append(tag);
   } else if (type == WARNINGTYPE.TYPE_SGNUM3) {
       params.append("&sgtel3=").append(tag);
   } else if (type == WARNINGTYPE.TYPE_BPUPLOAD) {
       params.append("&bpuploadsw=").append(tag);
   } else if (type == WARNINGTYPE.TYPE_BPSMS) {
       params.append("&messagesw=").append(tag);
   } else if (type == WARNINGTYPE.TYPE_SGSOSON) {
       params.append("&sossw=").append(tag);
   } else if (type == WARNINGTYPE.TYPE_SGPOSON) {
       params.append("&positionsw=").append(tag);
   }  else if(type ==  WARNINGTYPE.TYPE_SGTRACK){
	   //轨迹开关和轨迹时间用@合并成一条传来，需要split后分别上传
	   String[] parts = com.ralvalix.utils.StringUtils.splitString(tag, "@");
	   // The same "flag@interval" split sends the switch as sguploadsw and the interval as
	   // intervaltime.
	   params.append("&sguploadsw=").append(parts[0]);
	   params.append("&intervaltime=").append(parts[1]);
   }
   params.append("&lac=").append(telephony.getLocationAreaCode());
   params.append("&cid=").append(telephony.getCellId());
   String logText = "URL:" + url + "?" + params.toString();
   boolean logEnabled = AppConfig.logEnabled;
   // The result model labelled "success" and the callback go to postAsync together; the callback
   // keeps a reference to this saver and to the caller's listener.
   StringArrayData resultModel = new StringArrayData();
   resultModel.setLabel("success");
   NozzleCallback responseCallback = new WarningSetSaveCallback(this, callback);
   ConnectUtils.postAsync(url, params.toString(), resultModel, responseCallback);
}
}
