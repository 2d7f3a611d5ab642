/*
 * Reads the nine stored one-key-dial slots and syncs them with the server. getEntries builds
 * entries from the local preferences. uploadNumber posts one slot and queryNumbers fetches all
 * slots, both asynchronously, and SaveCallback and QueryCallback write the server's answer back
 * into the same preferences. The preferences field is opened lazily by whichever method runs first
 * and is shared with both callbacks.
 */
package com.ralvalix.phone.onedail;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralvalix.config.AppConfig;
import com.ralvalix.config.PrefNames;
import com.ralvalix.model.StringArrayData;
import com.ralvalix.utils.ConnectUtils;
import com.ralvalix.utils.NetworkUtils;
import com.ralvalix.utils.StringUtils;
import com.ralvalix.utils.TelephonyHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public final class OneDailManager {

	/**
	 * Null until first use. Every reader opens it with the same preference name and private mode
	 * before using it.
	 */
	SharedPreferences preferences;// 共享偏好设置

	/**
	 * Returns nine entries in slot order 1 to 9. A slot that was never saved yields an entry with
	 * a null name and number, so the list always has nine entries.
	 */
	public final List getEntries(Context context) {
		List list = new ArrayList();// 存储数据，放在内存
		if (this.preferences == null) {
			preferences = context.getSharedPreferences(
					PrefNames.oneDialPrefs, Context.MODE_PRIVATE);
		}
		OneDailEntry entry1 = new OneDailEntry(this.preferences.getString(
				OneDailEntry.NAME1_KEY, null), this.preferences.getString(
				OneDailEntry.NUMBER1_KEY, null));
		list.add(entry1);

		OneDailEntry entry2 = new OneDailEntry(this.preferences.getString(
				OneDailEntry.NAME2_KEY, null), this.preferences.getString(
				OneDailEntry.NUMBER2_KEY, null));
		list.add(entry2);

		OneDailEntry entry3 = new OneDailEntry(this.preferences.getString(
				OneDailEntry.NAME3_KEY, null), this.preferences.getString(
				OneDailEntry.NUMBER3_KEY, null));
		list.add(entry3);

		OneDailEntry entry4 = new OneDailEntry(this.preferences.getString(
				OneDailEntry.NAME4_KEY, null), this.preferences.getString(
				OneDailEntry.NUMBER4_KEY, null));
		list.add(entry4);

		OneDailEntry entry5 = new OneDailEntry(this.preferences.getString(
				OneDailEntry.NAME5_KEY, null), this.preferences.getString(
				OneDailEntry.NUMBER5_KEY, null));
		list.add(entry5);

		OneDailEntry entry6 = new OneDailEntry(this.preferences.getString(
				OneDailEntry.NAME6_KEY, null), this.preferences.getString(
				OneDailEntry.NUMBER6_KEY, null));
		list.add(entry6);

		OneDailEntry entry7 = new OneDailEntry(this.preferences.getString(
				OneDailEntry.NAME7_KEY, null), this.preferences.getString(
				OneDailEntry.NUMBER7_KEY, null));
		list.add(entry7);

		OneDailEntry entry8 = new OneDailEntry(this.preferences.getString(
				OneDailEntry.NAME8_KEY, null), this.preferences.getString(
				OneDailEntry.NUMBER8_KEY, null));
		list.add(entry8);

		OneDailEntry entry9 = new OneDailEntry(this.preferences.getString(
				OneDailEntry.NAME9_KEY, null), this.preferences.getString(
				OneDailEntry.NUMBER9_KEY, null));
		list.add(entry9);

		return list;
	}

	/**
	 * 号码上传
	 * 
	 * @param index
	 *            按键Id
	 * */
	public final void uploadNumber(final Context context, final int index,
			final String name, final String number, final OneDailCallback callback)
			throws UnsupportedEncodingException {
		// index is the 1-based slot number: SaveClickListener passes the list position plus one,
		// and SaveCallback stores only slots 1 to 9. Without a user id the call does nothing and
		// the callback is never called.
		if (AppConfig.user.getUserId()!= null) {
			final TelephonyHelper telephonyHelper = new TelephonyHelper(
					context);
			String url = "http://" + AppConfig.serverDomain + AppConfig.serverPort
					+ "/jkezapp/saveAKeyDialUp";
			StringBuilder builder = new StringBuilder();
			builder.append("userid=").append(
					AppConfig.user.getUserId());
			// The number and name are URL-encoded as UTF-8 because they go into a form-style body.
			// This encoding call is what puts the checked UnsupportedEncodingException on the
			// method signature.
			builder.append("&text=").append(
					URLEncoder.encode(number, "utf-8"));
			builder.append("&name=").append(
					URLEncoder.encode(name, "utf-8"));
			builder.append("&index=").append(
					new StringBuilder(String.valueOf(index)).toString());
			// The location area code and cell id come from the device's current cell, read through
			// TelephonyHelper.
			builder.append("&lac=")
					.append(new StringBuilder(String
							.valueOf(telephonyHelper.getLocationAreaCode()))
							.toString());
			builder.append("&cid=")
					.append(new StringBuilder(String.valueOf(telephonyHelper
							.getCellId())).toString());
			// When getSimState() returns anything other than 1, the subscriber id is sent, falling
			// back to the user's mobile number if the id is null. When it returns 1, the mobile
			// number is sent instead.
			if (1 != telephonyHelper.getSimState()) {
				String subscriberId = telephonyHelper.getSubscriberId();
				if (subscriberId == null) {
					subscriberId = AppConfig.user.getMobile();
				}
				builder.append("&imsi=").append(subscriberId);
			} else {
				builder.append("&imsi=").append(
						AppConfig.user.getMobile());
			}
			builder.append("&imei=").append(
					telephonyHelper.getDeviceId());
			if (preferences == null) {
				preferences = context.getSharedPreferences(
						PrefNames.oneDialPrefs, Context.MODE_PRIVATE);
			}
			// The id saved by an earlier query is added only when it is not blank, so a device
			// that has never queried sends no id.
			String id = preferences.getString(OneDailEntry.ID_KEY, null);
			if (!StringUtils.isBlank(id)) {
				builder.append("&id=").append(id);
			}

			String logText = "URL:" + url + "?" + builder.toString();
			StringArrayData entryField = new StringArrayData();
			entryField.setLabel("success");
			// Runs asynchronously. SaveCallback receives the name, number and slot so it can store
			// them locally, but only after the server answers 200.
			ConnectUtils.postAsync(url, builder.toString(),
					entryField, new SaveCallback(this, context, name,
							number, index, callback));
		}
	}

	/**
	 * 号码查询
	 * */
	public final void queryNumbers(final Context context,
			final OneDailCallback callback) {
		// Skipped entirely, with no callback, when there is no user id or no network connection.
		if (AppConfig.user.getUserId() != null
				&& NetworkUtils.isNetworkConnected(context)) {
			final TelephonyHelper telephonyHelper = new TelephonyHelper(
					context);
			String url = "http://" + AppConfig.serverDomain + AppConfig.serverPort
					+ "/jkezapp/findAKeyDialUpInfo";
			StringBuilder builder = new StringBuilder();
			builder.append("userid=").append(
					AppConfig.user.getUserId());
			builder.append("&lac=")
					.append(new StringBuilder(String.valueOf(telephonyHelper
							.getLocationAreaCode())).toString());
			builder.append("&cid=")
					.append(new StringBuilder(String.valueOf(telephonyHelper
							.getCellId())).toString());
			String logText = "URL:" + url + "?" + builder.toString();
			StringArrayData entryField = new StringArrayData();
			// These names include every field QueryCallback reads back: id, text with the numbers,
			// and name1 to name9.
			entryField.setItems(new String[] { "keyNum" });
			entryField.setNames(new String[] { "id", "imei", "imsi",
					"text", "name1", "name2", "name3", "name4", "name5", "name6",
					"name7", "name8", "name9" });
			entryField.setLabel("success");
			ConnectUtils.postAsync(url, builder.toString(),
					entryField, new QueryCallback(this, context, callback));
		}
	}

}
