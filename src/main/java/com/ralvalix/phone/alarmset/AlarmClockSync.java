/*
 * Keeps the alarm slot records in the local store in step with a remote server. fetchClocks posts
 * a query, and FindClockListener hands the reply to buildClockList, which parses each of the eight
 * slot strings and inserts or updates one row per slot. uploadClock posts one edited alarm, and
 * SaveClockListener calls storeClock only after the server answers success. Both network methods
 * return at once when no user id is set, and they report results asynchronously through
 * ClockResultCallback. The DAO field is created on the first local write and reused after that.
 */
package com.ralvalix.phone.alarmset;

import android.content.Context;

import com.ralvalix.config.AppConfig;
import com.ralvalix.data2.KeyValueList;
import com.ralvalix.database.AlarmSetDao;
import com.ralvalix.model.StringArrayData;
import com.ralvalix.utils.ConnectUtils;
import com.ralvalix.utils.NetworkUtils;
import com.ralvalix.utils.StringUtils;
import com.ralvalix.utils.TelephonyHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public final class AlarmClockSync {

    /**
     * Null until saveClockData or storeClock first needs it; both methods then share the same
     * instance.
     */
    AlarmSetDao database;

    /**
     * Parses one slot string and looks it up by its first field. It inserts a new row when nothing
     * matches, or overwrites the matched row, and returns the filled record either way. When
     * clockStr is null and slotIndex is 1 to 8, a built-in default for that slot is used instead.
     */
    private AlarmSetData saveClockData(Context context, String noteId, String clockStr, int slotIndex) {
        if (database == null) {
            database = new AlarmSetDao(context);
        }

        // Default entry format: index@name@hour@minute@type@state
        if (null == clockStr) {
            // Each default maps one slot number to its own label, with hour 8, minute 0 and zero
            // in both trailing fields.
            switch (slotIndex) {
                case 1:
                    clockStr = "1@吃药提醒1@8@0@0@0";
                    break;
                case 2:
                    clockStr = "2@吃药提醒2@8@0@0@0";
                    break;
                case 3:
                    clockStr = "3@血压测量1@8@0@0@0";
                    break;
                case 4:
                    clockStr = "4@血压测量2@8@0@0@0";
                    break;
                case 5:
                    clockStr = "5@血糖测量1@8@0@0@0";
                    break;
                case 6:
                    clockStr = "6@血糖测量2@8@0@0@0";
                    break;
                case 7:
                    clockStr = "7@闹铃提醒1@8@0@0@0";
                    break;
                case 8:
                    clockStr = "8@闹铃提醒2@8@0@0@0";
                    break;
                default:
                    break;
            }
        }

        // The first field is the lookup key, so a server string beginning "3@" updates the row
        // found for "3" instead of adding a duplicate.
        String[] values = StringUtils.splitString(clockStr, "@");
        AlarmSetData alarmItem = database.findBySearchId(values[0]);
        if (alarmItem == null) {
            alarmItem = new AlarmSetData();
            // fillClockData fills and returns the same object, so this reassignment keeps the same
            // reference.
            alarmItem = fillClockData(noteId, values, alarmItem);
            database.insert(alarmItem);
        } else {
            alarmItem = fillClockData(noteId, values, alarmItem);
            database.update(alarmItem);
        }

        return alarmItem;
    }

    /**
     * Copies the split fields into alarmItem in place. Field 0 goes to the status, 1 to the label,
     * 2 and 3 become a zero-padded "HH:MM" time, 4 to the repeat mode and 5 to the enabled flag;
     * noteId is attached as the note. The array needs at least six elements.
     */
    private static AlarmSetData fillClockData(String noteId, String[] values, AlarmSetData alarmItem) {
        alarmItem.setStatus(StringUtils.toInt(values[0]));
        alarmItem.setLabel(values[1]);

        int hour = StringUtils.toInt(values[2]);
        int minute = StringUtils.toInt(values[3]);
        // Pads single digits only: hour 8 and minute 5 give "08:05", while hour 14 and minute 30
        // give "14:30".
        String timeStr = (hour < 10 ? ("0" + hour) : hour) + ":" + (minute < 10 ? ("0" + minute) : minute);
        alarmItem.setTime(timeStr);

        alarmItem.setRepeatMode(StringUtils.toInt(values[4]));
        alarmItem.setEnabled(StringUtils.toInt(values[5]));
        alarmItem.setNote(noteId);
        return alarmItem;
    }

    /**
     * Returns exactly eight records in slot order, so list position i holds slot i+1. Every slot
     * shares the record id from the "id" key, and a missing clockN value falls back to that slot's
     * default string.
     */
    List buildClockList(Context context, KeyValueList clockMap) {
        List out = new ArrayList();
        String noteId = clockMap.findValue("id");
        out.add(saveClockData(context, noteId, clockMap.findValue("clock1"), 1));
        out.add(saveClockData(context, noteId, clockMap.findValue("clock2"), 2));
        out.add(saveClockData(context, noteId, clockMap.findValue("clock3"), 3));
        out.add(saveClockData(context, noteId, clockMap.findValue("clock4"), 4));
        out.add(saveClockData(context, noteId, clockMap.findValue("clock5"), 5));
        out.add(saveClockData(context, noteId, clockMap.findValue("clock6"), 6));
        out.add(saveClockData(context, noteId, clockMap.findValue("clock7"), 7));
        out.add(saveClockData(context, noteId, clockMap.findValue("clock8"), 8));
        return out;
    }

    /**
     * Saves an alarm after a confirmed upload. It looks the alarm up by its status as text, the
     * same key that saveClockData reads from the first field, so an existing row is updated rather
     * than duplicated.
     */
    void storeClock(Context context, AlarmSetData alarm) {
        if (database == null){
            database = new AlarmSetDao(context);
        }
        AlarmSetData item = database.findBySearchId(""+alarm.getStatus());
        if (item == null) {
            database.insert(alarm);
        } else {
            database.update(alarm);
        }
    }

    /**
     * Posts one alarm to the save endpoint on the configured server. The local store is written
     * later by SaveClockListener, and only on a "200" reply. Returns silently when no user id is
     * set; unlike fetchClocks, it does not check connectivity itself. Throws if the label cannot
     * be encoded as UTF-8.
     */
    public final void uploadClock(Context context, int slot, AlarmSetData alarm, final ClockResultCallback callback) throws UnsupportedEncodingException {
        if (AppConfig.user.getUserId() == null) {
            return;
        }

        TelephonyHelper teleHelper = new TelephonyHelper(context);
        String UploadUrl = "http://" + AppConfig.serverDomain + AppConfig.serverPort + "/jkezapp/saveHealthClock";

        StringBuilder paramsBuilder = new StringBuilder();
        paramsBuilder.append("userid=").append(AppConfig.user.getUserId());
        // Only the free-text label is URL-encoded; the numeric fields are appended as they are.
        paramsBuilder.append("&clockName=").append(URLEncoder.encode(alarm.getLabel(), "utf-8"));
        String timeStr = alarm.getTime();
        // Reverses the "HH:MM" format, so "08:05" is sent as hour=8 and minute=5.
        String[] timeValues = StringUtils.splitString(timeStr, ":");
        paramsBuilder.append("&hour=").append(StringUtils.toInt(timeValues[0]));
        paramsBuilder.append("&minute=").append(StringUtils.toInt(timeValues[1]));
        paramsBuilder.append("&type=").append(alarm.getRepeatMode());
        paramsBuilder.append("&state=").append(alarm.getEnabled());
        // Sends the caller's slot rather than the stored status value.
        paramsBuilder.append("&index=").append(slot);
        paramsBuilder.append("&lac=").append(teleHelper.getLocationAreaCode());
        paramsBuilder.append("&cid=").append(teleHelper.getCellId());

        String simStateToken;
        // When getSimState is anything but 1, the subscriber id is tried first, with the user's
        // mobile number as the fallback if it is null. When it is 1, the mobile number is sent
        // directly. The imsi parameter is present in both cases.
        if (1 != teleHelper.getSimState()) {
            simStateToken = teleHelper.getSubscriberId();
            if (simStateToken == null) {
                simStateToken = AppConfig.user.getMobile();
            }
            paramsBuilder.append("&imsi=").append(simStateToken);
        } else {
            simStateToken = AppConfig.user.getMobile();
            paramsBuilder.append("&imsi=").append(simStateToken);
        }

        String deviceToken = teleHelper.getDeviceId();
        paramsBuilder.append("&imei=").append(deviceToken);

        String noteId = alarm.getNote();
        // A blank note leaves out the id parameter entirely.
        if (!StringUtils.isBlank(noteId)) {
            paramsBuilder.append("&id=").append(noteId);
        }

        StringArrayData arrayData = new StringArrayData();
        arrayData.setLabel("success");

        ConnectUtils.postAsync(
                UploadUrl,
                paramsBuilder.toString(),
                arrayData,
                new SaveClockListener(this, context, alarm, callback));
    }

    /**
     * Asks the server for this user's alarm slots. It returns without calling back when no user id
     * is set or the network is down, so callers get no signal in those cases. The reply goes to
     * FindClockListener, which writes every slot into the local store before calling back.
     */
    public final void fetchClocks(Context context, final ClockResultCallback callback) {
        if (AppConfig.user.getUserId() == null) {
            return;
        }

        if (!NetworkUtils.isNetworkConnected(context)) {
            return;
        }

        TelephonyHelper teleHelper = new TelephonyHelper(context);
        String queryUrl = "http://" + AppConfig.serverDomain + AppConfig.serverPort + "/jkezapp/findHealthClockInfo";

        StringBuilder paramsBuilder = new StringBuilder();
        paramsBuilder.append("userid=").append(AppConfig.user.getUserId());
        paramsBuilder.append("&lac=").append(teleHelper.getLocationAreaCode());
        paramsBuilder.append("&cid=").append(teleHelper.getCellId());

        StringArrayData arrayData = new StringArrayData();
        arrayData.setItems(new String[]{"healthClock"});
        // buildClockList later reads "id" and "clock1" to "clock8" from the parsed item by these
        // names.
        arrayData.setNames(new String[]{"id", "imei", "imsi", "clock1", "clock2", "clock3", "clock4", "clock5", "clock6", "clock7", "clock8"});
        arrayData.setLabel("success");

        ConnectUtils.postAsync(
                queryUrl,
                paramsBuilder.toString(),
                arrayData,
                new FindClockListener(this, context, callback));
    }

}
