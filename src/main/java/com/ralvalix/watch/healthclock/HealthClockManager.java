/*
 * Sends health clock saves and queries to the server as asynchronous form-encoded POSTs and keeps
 * a local alarm table in step with the replies. saveClock posts one alarm and leaves the local
 * write to SaveClockCallback, which runs only after the server answers. queryClocks posts a
 * lookup, and QueryClockCallback turns each returned clock string into an alarm row through
 * toAlarmData. Neither request is sent when AppConfig.user has no user id, and the query is also
 * skipped when the network is down, so the listener then hears nothing. Both callbacks share the
 * lazily created AlarmSetDao field.
 */
package com.ralvalix.watch.healthclock;

import android.content.Context;

import com.ralvalix.config.AppConfig;
import com.ralvalix.database.AlarmSetDao;
import com.ralvalix.phone.alarmset.AlarmSetData;
import com.ralvalix.model.StringArrayData;
import com.ralvalix.utils.ConnectUtils;
import com.ralvalix.utils.NetworkUtils;
import com.ralvalix.utils.StringUtils;
import com.ralvalix.utils.TelephonyHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 健康闹钟管理类
 * 
 */
public final class HealthClockManager {

	/**
	 * Created on first use by toAlarmData or SaveClockCallback and reused after that; it is null
	 * until then.
	 */
	AlarmSetDao database;

	/**
	 * Builds the save request from the alarm fields and the device's cell and SIM data. The server
	 * reply, not this method, decides whether the alarm is written locally, and label encoding
	 * throws UnsupportedEncodingException only for an unknown charset name.
	 */
	public final void saveClock(Context context, int clockIndex,
			AlarmSetData data, ClockCallback listener)
			throws UnsupportedEncodingException {

		if (AppConfig.user.getUserId() != null) {
			TelephonyHelper helper = new TelephonyHelper(context);
			String url = "http://" + AppConfig.serverDomain + AppConfig.serverPort
					+ "/jkezapp/saveHealthClock";

			StringBuilder parameter = new StringBuilder();
			parameter.append("userid=").append(AppConfig.user.getUserId());
			parameter.append("&clockName=").append(
					URLEncoder.encode(data.getLabel(), "utf-8"));
			// The time must be hour:minute text; each part is posted as the int parsed from it.
			String time[] = StringUtils.splitString(data.getTime(), ":");
			parameter.append("&hour=").append(StringUtils.toInt(time[0]));
			parameter.append("&minute=").append(StringUtils.toInt(time[1]));
			// The repeat mode is posted as type and the enabled flag as state, which is the order
			// fillAlarmData reads back from a query.
			parameter.append("&type=").append(data.getRepeatMode());
			parameter.append("&state=").append(data.getEnabled());
			parameter.append("&index=").append(String.valueOf(clockIndex));
			parameter.append("&lac=").append(
					String.valueOf(helper.getLocationAreaCode()));
			parameter.append("&cid=").append(String.valueOf(helper.getCellId()));

			// For any SIM state except 1, the subscriber id is sent, or the user's mobile if that
			// id is null; state 1 sends the mobile directly.
			if (1 != helper.getSimState()) {
				String imsi = helper.getSubscriberId();
				if (imsi == null) {
					imsi = AppConfig.user.getMobile();
				}
				parameter.append("&imsi=").append(imsi);
			} else {
				parameter.append("&imsi=").append(AppConfig.user.getMobile());
			}

			parameter.append("&imei=").append(helper.getDeviceId());

			// The note holds the server record id that fillAlarmData stores from a query; it is
			// sent as id only when not blank.
			String clockId = data.getNote();
			if (!StringUtils.isBlank(clockId)) {
				parameter.append("&id=").append(clockId);
			}

			final StringArrayData entity = new StringArrayData();
			entity.setLabel("success");

			// Returns before any reply arrives; SaveClockCallback later stores data locally and
			// notifies listener.
			ConnectUtils.postAsync(url, parameter.toString(), entity,
					new SaveClockCallback(this, context, data, listener));
		}
	}

	/**
	 * 将服务器返回的闹钟内容转换为闹钟数据并保存到数据库，内容为空时使用默认闹钟
	 */
	AlarmSetData toAlarmData(Context context, String tag, String content,
			int index) {

		// Lazy creation shares one DAO with SaveClockCallback through the package-private field.
		if (database == null) {
			database = new AlarmSetDao(context);
		}

		// A missing clock falls back to a preset for slots 1 to 6, each set to 8:00 with type 0
		// and state 0; any other index keeps content null.
		if (content == null) {
			switch (index) {
			case 1:
				content = "1@吃药提醒1@8@0@0@0";
				break;
			case 2:
				content = "2@吃药提醒2@8@0@0@0";
				break;
			case 3:
				content = "3@血压测量1@8@0@0@0";
				break;
			case 4:
				content = "4@血压测量2@8@0@0@0";
				break;
			case 5:
				content = "5@血糖测量1@8@0@0@0";
				break;
			case 6:
				content = "6@血糖测量2@8@0@0@0";
				break;
			}
		}

		// The first field, the slot number, is the search key, so a repeat query for the same slot
		// finds and updates the row it made before.
		String[] params = StringUtils.splitString(content, "@");
		AlarmSetData data = database.findBySearchId(params[0]);

		// An unseen slot is inserted and a known one is overwritten; either way the filled object
		// is returned.
		if (data == null) {
			data = new AlarmSetData();
			database.insert(fillAlarmData(tag, params, data));
		} else {
			database.update(fillAlarmData(tag, params, data));
		}

		return data;
	}

	// 格式: 编号@名称@时@分@类型@状态
	private static AlarmSetData fillAlarmData(String tag, String[] params,
			AlarmSetData data) {
		// The slot number goes into the status field, which SaveClockCallback later uses as the
		// search id.
		data.setStatus(StringUtils.toInt(params[0]));

		data.setLabel(params[1]);
		int hour = StringUtils.toInt(params[2]);
		int minute = StringUtils.toInt(params[3]);

		// Pads each part to two digits, so hour 8 and minute 5 become "08:05"; values of 10 or
		// more are used as they are.
		data.setTime((hour < 10 ? ("0" + hour) : hour) + ":"
				+ (minute < 10 ? ("0" + minute) : minute));
		data.setRepeatMode(StringUtils.toInt(params[4]));
		data.setEnabled(StringUtils.toInt(params[5]));
		// The tag is the server record id, kept in the note so saveClock can send it back as id.
		data.setNote(tag);

		return data;
	}

	/**
	 * QueryClockCallback reads only id and clock1 to clock6 from the reply; imei, imsi, clock7 and
	 * clock8 are named here but never read.
	 */
	public final void queryClocks(Context context, ClockCallback listener) {

		if (AppConfig.user.getUserId() != null) {

			// When offline, the request is dropped without calling listener.
			if (NetworkUtils.isNetworkConnected(context)) {

				TelephonyHelper helper = new TelephonyHelper(context);
				String url = "http://" + AppConfig.serverDomain + AppConfig.serverPort
						+ "/jkezapp/findHealthClockInfo";

				StringBuilder parameter = new StringBuilder();
				parameter.append("userid=").append(AppConfig.user.getUserId());
				parameter.append("&lac=").append(
						String.valueOf(helper.getLocationAreaCode()));
				parameter.append("&cid=").append(String.valueOf(helper.getCellId()));

				final StringArrayData data = new StringArrayData();
				data.setItems(new String[] { "healthClock" });
				data.setNames(new String[] { "id", "imei", "imsi", "clock1",
						"clock2", "clock3", "clock4", "clock5", "clock6",
						"clock7", "clock8" });
				data.setLabel("success");

				ConnectUtils.postAsync(url, parameter.toString(), data,
						new QueryClockCallback(this, context, listener));
			}
		}
	}
}
