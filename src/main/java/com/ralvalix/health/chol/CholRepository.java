/*
 * Builds the cholesterol requests to the app server and holds the rating rule for readings.
 * fetchPage and fetchMonthList post form parameters asynchronously through ConnectUtils and ask
 * for item entries with id, tc and createTime. They hand the reply to CholPageLoadCallback or
 * CholMonthLoadCallback, which store new rows and notify the CholLoadListener. setTimeChoiceFlag
 * saves a boolean in the equipment preferences.
 */
package com.ralvalix.health.chol;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralvalix.config.AppConfig;
import com.ralvalix.config.PrefNames;
import com.ralvalix.model.StringArrayData;
import com.ralvalix.utils.ConnectUtils;
import com.ralvalix.utils.ConnectUtils.CONNECTSTATE;
import com.ralvalix.utils.NetworkUtils;

public final class CholRepository {
	static String tag = "CholAdapter";

	private static SharedPreferences sharedPreferences;

	/**
	 * Maps a reading in mmol/L to a level: 2.5 gives 2, 4.0 gives 1 and 6.2 gives 3; zero,
	 * negatives and NaN fail every test and return 0.
	 */
	public static int levelFor(float value) {
		int level = 0;
		if (value > 0 && value < 2.86f) {
			level = 2;
		} else if (value >= 2.86f && value <= 5.98f) {
			level = 1;
		} else if (value > 5.98f) {
			level = 3;
		}
		return level;
	}

	public static void fetchPage(final Context context, final int page,
			final String created, final CholLoadListener listener) {
		// Without a network the listener gets CONNECT_ERROR at once and no request is sent.
		if (!NetworkUtils.isNetworkConnected(context)) {
			if (listener != null)
				listener.onConnectState(CONNECTSTATE.CONNECT_ERROR);
			return;
		}

		String url = "http://" + AppConfig.serverDomain + AppConfig.serverPort
				+ "/jkezapp/findPageList";
		StringBuilder params = new StringBuilder();
		params.append("userId=").append(AppConfig.user.getUserId());
		params.append("&type=6");
		params.append("&page=").append(page);
		params.append("&size=").append(20);
		// A null created leaves the createTime parameter out entirely.
		if (created != null)
			params.append("&createTime=").append(created);

		StringArrayData data = new StringArrayData();
		data.setItems(new String[] { "item" });
		data.setNames(new String[] { "id", "tc", "createTime" });
		data.setLabel("success");
		ConnectUtils.postAsync(url, params.toString(), data,
				new CholPageLoadCallback(listener, context, page));
	}

	public static void fetchMonthList(Context context, String created,
			String minCreateTime, CholLoadListener listener) {
		String url = "http://" + AppConfig.serverDomain + AppConfig.serverPort
				+ "/jkezapp/findMonthList";
		StringBuilder params = new StringBuilder();
		params.append("userId=").append(AppConfig.user.getUserId());
		params.append("&type=6");
		params.append("&createTime=").append(created);
		params.append("&minCreateTime=").append(minCreateTime);

		StringArrayData data = new StringArrayData();
		data.setItems(new String[] { "item" });
		data.setNames(new String[] { "id", "tc", "createTime" });
		data.setLabel("success");
		ConnectUtils.postAsync(url, params.toString(), data,
				new CholMonthLoadCallback(listener, context));
	}

	public static void setTimeChoiceFlag(Context context, boolean result) {
		// The preferences object is cached on first use, taken from the first caller's context.
		if (sharedPreferences == null) {
			sharedPreferences = context.getSharedPreferences(
					PrefNames.equipmentPrefs, Context.MODE_PRIVATE);
		}
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putBoolean("bCholTimeChoiceFlag", result);
		// commit() writes synchronously before returning.
		editor.commit();
	}
}
