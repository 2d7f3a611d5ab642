/*
 * Sends the user's body-composition history requests to the server and stores one screen
 * preference. Each load method builds a form-encoded parameter string and describes the expected
 * response fields in a StringArrayData. It hands both to ConnectUtils.postAsync with a handler
 * that reports to the given FatLoadListener, so results arrive later rather than as a return
 * value. loadPageList checks connectivity first and tells the listener CONNECT_ERROR when offline,
 * while loadMonthList posts without that check.
 */
package com.ralvalix.health.fat;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralvalix.config.AppConfig;
import com.ralvalix.config.PrefNames;
import com.ralvalix.model.StringArrayData;
import com.ralvalix.utils.ConnectUtils;
import com.ralvalix.utils.NetworkUtils;

public final class FatAdapter {
	/**
	 * Filled on the first saveTimeChoiceFlag call and reused afterwards, so only the first
	 * caller's context is used to open the preference file.
	 */
	private static SharedPreferences preferences = null;
	static String TAG = "FatAdapter";

	/**
	 * 选择项的类型代码
	 *
	 */
	public enum FatType {

		/**
		 * 体重
		 */
		WEIGHT,
		/**
		 * 骨量
		 */
		BONE,
		/**
		 * 体脂肪
		 */
		BODYFAT,
		/**
		 * 肌肉
		 */
		MUSCLE,
		/**
		 * 身体水分
		 */
		BODYWATER,
		/**
		 * 内脏脂肪
		 */
		VISFAT,
		/**
		 * 基础代谢
		 */
		BMR,
		/**
		 * 体质指数
		 */
		BMI;

	}

	//过去测量值请求
	public static void loadPageList(final Context paramContext, final int page, final String createTime, final FatLoadListener listener) {
		// 验证网络
		if (NetworkUtils.isNetworkConnected(paramContext)) {
			// 请求url
			String url = "http://" + AppConfig.serverDomain + AppConfig.serverPort + "/jkezapp/findPageList";
			
			// 请求
			StringBuilder paramBuilder = new StringBuilder();
			// For page 2 with no createTime the body reads userId=<id>&type=4&page=2&size=20, and
			// the page size is always 20.
			paramBuilder.append("userId=" + AppConfig.user.getUserId());
			paramBuilder.append("&type=" + 4);
			paramBuilder.append("&page=" + page);
			paramBuilder.append("&size=" + 20);
			// With a null createTime the key is left out entirely rather than sent empty.
			if (createTime != null)
				paramBuilder.append("&createTime=" + createTime);
			//完整请求地址（未使用）
			String requestUrl = "URL:" + url + "?" + paramBuilder.toString();
			boolean logEnabled = AppConfig.logEnabled;
			
			//解析请求内容
			StringArrayData paramStringArrayData = new StringArrayData();
			paramStringArrayData.setItems(new String[] { "item" });
			// These are the field names read from each "item" element of the response.
			// loadMonthList lists the same names, so both requests yield records of the same
			// shape.
			paramStringArrayData.setNames(new String[] { "id", "weight", "height", "createTime", "skeleton", "fat", "muscle", "moisture", "visceralFat", "bmr", "weightPct" });
			paramStringArrayData.setLabel("success");
			// Returns at once, and FatRefreshLoadHandler receives the page number along with the
			// listener and context.
			ConnectUtils.postAsync(url, paramBuilder.toString(), paramStringArrayData, new FatRefreshLoadHandler(listener, paramContext, page));
		} else if (listener != null)
			listener.onConnectState(ConnectUtils.CONNECTSTATE.CONNECT_ERROR);
	}
	
	//测量值月份历史数据请求
	public static void loadMonthList(Context paramContext, String createTime ,String minCreateTime, FatLoadListener listener) {
		//请求url
		String url = "http://" + AppConfig.serverDomain + AppConfig.serverPort + "/jkezapp/findMonthList";
		StringBuilder paramBuilder = new StringBuilder();
	
		// Both times are appended unconditionally, so a null argument is sent as the text null.
		paramBuilder.append("userId=" + AppConfig.user.getUserId());
		paramBuilder.append("&type=" + 4);
		paramBuilder.append("&createTime=" + createTime);
		paramBuilder.append("&minCreateTime=" + minCreateTime);
		//完整请求地址（未使用）
		String requestUrl = "URL:" + url + "?" + paramBuilder.toString();
		boolean logEnabled = AppConfig.logEnabled;
		//解析
		StringArrayData paramStringArrayData = new StringArrayData();
		paramStringArrayData.setItems(new String[] { "item" });
		paramStringArrayData.setNames(new String[] { "id", "weight", "height", "createTime", "skeleton", "fat", "muscle", "moisture", "visceralFat", "bmr", "weightPct" });
		paramStringArrayData.setLabel("success");
		ConnectUtils.postAsync(url, paramBuilder.toString(), paramStringArrayData, new FatLoadHandler(listener, paramContext));
	}

	public static void saveTimeChoiceFlag(Context paramContext, boolean paramBoolean) {
		if (preferences == null)
			preferences = paramContext.getSharedPreferences(PrefNames.equipmentPrefs, 0);
		SharedPreferences.Editor editor = preferences.edit();
		// Stored under bFatTimeChoiceFlag in the equipment preference file, opened with mode 0
		// (private). commit writes synchronously on the calling thread.
		editor.putBoolean("bFatTimeChoiceFlag", paramBoolean);
		editor.commit();
	}
}
