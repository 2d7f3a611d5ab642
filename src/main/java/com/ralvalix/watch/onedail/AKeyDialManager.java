/*
 * Manages one-key dial entries kept in the oneDialPrefs shared preferences and synced with the
 * server. getKeyDialList reads slots 1 to 4 straight from preferences. saveKeyDial posts one slot
 * and leaves the local write to SaveAKeyDialCallback after a "200" reply. queryKeyDial fetches all
 * entries, and QueryAKeyDialCallback then rewrites the preferences. The lazily opened prefs field
 * is shared with both callbacks, and neither request is sent when there is no user id.
 */
package com.ralvalix.watch.onedail;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralvalix.config.AppConfig;
import com.ralvalix.config.PrefNames;
import com.ralvalix.model.StringArrayData;
import com.ralvalix.phone.onedail.OneDailEntry;
import com.ralvalix.utils.ConnectUtils;
import com.ralvalix.utils.NetworkUtils;
import com.ralvalix.utils.StringUtils;
import com.ralvalix.utils.TelephonyHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * 一键拨号管理类
 */
public final class AKeyDialManager {

	/**
	 * Opened on first use by this class or by either callback, then reused.
	 */
	SharedPreferences prefs;

	/**
	 * Returns four entries in slot order even when nothing is saved; unsaved names and numbers
	 * come back as null inside the entries.
	 */
	public final List getKeyDialList(Context context) {

		List keyDialList = new ArrayList();

		if (prefs == null) {
			prefs = context.getSharedPreferences(PrefNames.oneDialPrefs,
					Context.MODE_PRIVATE);
		}

		keyDialList.add(new OneDailEntry(prefs.getString(OneDailEntry.NAME1_KEY, null),
				prefs.getString(OneDailEntry.NUMBER1_KEY, null)));
		keyDialList.add(new OneDailEntry(prefs.getString(OneDailEntry.NAME2_KEY, null),
				prefs.getString(OneDailEntry.NUMBER2_KEY, null)));
		keyDialList.add(new OneDailEntry(prefs.getString(OneDailEntry.NAME3_KEY, null),
				prefs.getString(OneDailEntry.NUMBER3_KEY, null)));
		keyDialList.add(new OneDailEntry(prefs.getString(OneDailEntry.NAME4_KEY, null),
				prefs.getString(OneDailEntry.NUMBER4_KEY, null)));

		return keyDialList;
	}

	/**
	 * 保存一键拨号
	 */

	public final void saveKeyDial(Context context, int index, String name,
			String phone, DialCallback listener)
			throws UnsupportedEncodingException {

		// With no user id there is no request and no listener call.
		if (AppConfig.user.getUserId() != null) {
			TelephonyHelper helper = new TelephonyHelper(context);
			String url = "http://" + AppConfig.serverDomain + AppConfig.serverPort
					+ "/jkezapp/saveAKeyDialUp";

			StringBuilder parameter = new StringBuilder();
			parameter.append("userid=").append(AppConfig.user.getUserId());
			// Number and name are UTF-8 URL encoded because they may contain spaces or non-ASCII
			// text.
			parameter.append("&text=").append(URLEncoder.encode(phone, "utf-8"));
			parameter.append("&name=")
					.append(URLEncoder.encode(name, "utf-8"));
			parameter.append("&index=").append(String.valueOf(index));
			parameter.append("&lac=").append(
					String.valueOf(helper.getLocationAreaCode()));
			parameter.append("&cid=").append(String.valueOf(helper.getCellId()));

			// This follows the same SIM rule as the clock save: any state except 1 sends the
			// subscriber id, or the mobile when that id is null.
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

			if (prefs == null) {
				prefs = context.getSharedPreferences(PrefNames.oneDialPrefs,
						Context.MODE_PRIVATE);
			}

			// The id stored by QueryAKeyDialCallback is sent when present; before any successful
			// query it is blank and the parameter is left out.
			String keyDialId = prefs.getString(OneDailEntry.ID_KEY, null);
			if (!StringUtils.isBlank(keyDialId)) {
				parameter.append("&id=").append(keyDialId);
			}

			final StringArrayData entity = new StringArrayData();
			entity.setLabel("success");

			// Index, name and number travel with the callback, which writes them to that slot only
			// after the server replies "200".
			ConnectUtils.postAsync(url, parameter.toString(), entity,
					new SaveAKeyDialCallback(this, context, name, phone, index,
							listener));
		}
	}

	/**
	 * Also drops the request, leaving listener uncalled, when context is null or the network is
	 * down.
	 */
	public final void queryKeyDial(Context context, DialCallback listener) {

		if (AppConfig.user.getUserId() != null && context != null) {

			if (NetworkUtils.isNetworkConnected(context)) {

				TelephonyHelper helper = new TelephonyHelper(context);
				String url = "http://" + AppConfig.serverDomain + AppConfig.serverPort
						+ "/jkezapp/findAKeyDialUpInfo";

				StringBuilder parameter = new StringBuilder();
				parameter.append("userid=").append(AppConfig.user.getUserId());
				parameter.append("&lac=").append(
						String.valueOf(helper.getLocationAreaCode()));
				parameter.append("&cid=").append(String.valueOf(helper.getCellId()));

				final StringArrayData data = new StringArrayData();
				// QueryAKeyDialCallback reads id, text and name1 to name9 from the keyNum item;
				// imei and imsi are named here but not read.
				data.setItems(new String[] { "keyNum" });
				data.setNames(new String[] { "id", "imei", "imsi", "text",
						"name1", "name2", "name3", "name4", "name5", "name6",
						"name7", "name8", "name9" });
				data.setLabel("success");

				ConnectUtils.postAsync(url, parameter.toString(), data,
						new QueryAKeyDialCallback(this, context, listener));
			}
		}
	}
}
