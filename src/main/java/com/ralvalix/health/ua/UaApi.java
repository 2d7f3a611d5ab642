/*
 * Holds static entry points for these readings. levelOf grades a value. loadPage and loadMonth
 * build request parameters and send them through ConnectUtils.postAsync; their replies go to
 * PageLoadCallback or MonthLoadCallback, which store the records and notify the caller's
 * UaListener. saveTimeChoiceFlag writes a boolean preference.
 */
package com.ralvalix.health.ua;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralvalix.config.AppConfig;
import com.ralvalix.config.PrefNames;
import com.ralvalix.model.StringArrayData;
import com.ralvalix.utils.ConnectUtils;
import com.ralvalix.utils.ConnectUtils.CONNECTSTATE;
import com.ralvalix.utils.NetworkUtils;

public final class UaApi {
	
	static String logTag = "UaAdapter";
	
	//设置对象
	private static SharedPreferences prefs;
	
	/**
	 * 将测量值分级。
	 * @param ua 尿酸值
	 * @return 等级。0：无效值，1：偏低，2：正常，3：偏高
	 */
	public static int levelOf(float ua) {
		// The bounds are half-open, so 0.18 falls in level 2 and 1.19 in level 3. Negative values
		// and NaN fail every test and keep 0.
		int level = 0;
		if (ua >= 0 && ua < 0.18) {
			level = 1;
		} else if (ua >= 0.18 && ua < 1.19) {
			level = 2;
		} else if (ua >= 1.19) {
			level = 3;
		}
		return level;
	}
	
	/**
	 * 从服务器加载一页数据。
	 * @param context 上下文
	 * @param pageNumber 页码，从零开始
	 * @param createTime 起始时间，可以为null，第一页没有起始时间
	 */
	public static void loadPage(Context context, int pageNumber,
			String createTime, final UaListener callback) {
		// With no network the listener gets CONNECT_ERROR at once and no request is sent.
		if (!NetworkUtils.isNetworkConnected(context)) {
			if (callback != null) callback.onRequestFailed(CONNECTSTATE.CONNECT_ERROR);
			return;
		}
		
		//拼请求网址和请求参数
		String urlString = "http://" + AppConfig.serverDomain +
			AppConfig.serverPort + "/jkezapp/findPageList";
		StringBuilder paramString = new StringBuilder();
		paramString.append("userId=").append(AppConfig.user.getUserId());
		paramString.append("&type=5");
		paramString.append("&page=").append(pageNumber);
		paramString.append("&size=20");
		if (createTime != null) {
			paramString.append("&createTime=").append(createTime);
		}
		
		//回调定义
		StringArrayData mapping = new StringArrayData();
		// The names listed here are the keys that the callbacks later read with findValue, so both
		// places must stay in step.
		mapping.setItems(new String[] { "item" });
		mapping.setNames(new String[]
				{ "id", "ua", "createTime" });
		mapping.setLabel("success");

		ConnectUtils.postAsync(urlString, paramString.toString(), mapping,
				new PageLoadCallback(callback, context, pageNumber));
	}
	
	/**
	 * 加载某月的数据。
	 * @param context 上下文
	 * @param startTime 开始时间
	 * @param endTime 结束时间
	 */
	public static void loadMonth(Context context, String startTime,
			String endTime, final UaListener callback) {
		//拼请求网址和请求参数
		String urlString = "http://" + AppConfig.serverDomain +
			AppConfig.serverPort + "/jkezapp/findMonthList";
		StringBuilder paramString = new StringBuilder();
		paramString.append("userId=").append(AppConfig.user.getUserId());
		paramString.append("&type=5");
		// startTime goes out as createTime and endTime as minCreateTime. loadMonthData passes the
		// first day of the month and of the following month.
		paramString.append("&createTime=").append(startTime);
		paramString.append("&minCreateTime=").append(endTime);
		
		//回调定义
		StringArrayData mapping = new StringArrayData();
		mapping.setItems(new String[] { "item" });
		mapping.setNames(new String[]
				{ "id", "ua", "createTime" });
		mapping.setLabel("success");

		ConnectUtils.postAsync(urlString, paramString.toString(), mapping,
				new MonthLoadCallback(callback, context));
	}
	
	public static void saveTimeChoiceFlag(Context context, boolean bFlag) {
		
		// The preferences handle is kept in a static field after the first call, and later calls
		// reuse it.
		if(null == prefs) {
			prefs = context.getSharedPreferences(PrefNames.equipmentPrefs, Context.MODE_PRIVATE);
		}
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean("bUaTimeChoiceFlag", bFlag);
		// commit writes synchronously, so this call blocks until the flag is saved.
		editor.commit();
	}
}
