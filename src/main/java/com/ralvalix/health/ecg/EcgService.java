/*
 * Static entry points for ECG data: creating the local image directory, requesting paged or
 * monthly record lists from the server, and saving a time-choice preference. Both fetch methods
 * build a form-style parameter string with the current user's id and post it asynchronously
 * through ConnectUtils. The field names passed along pick out id, ecg, ecgdsr, pngfile and
 * createTime from each item. The parsed response goes to PageListCallback or MonthListCallback,
 * which store new records and notify the caller's EcgResultListener.
 */
package com.ralvalix.health.ecg;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import com.ralvalix.config.AppConfig;
import com.ralvalix.config.PrefNames;
import com.ralvalix.model.StringArrayData;
import com.ralvalix.utils.ConnectUtils;
import com.ralvalix.utils.NetworkUtils;

import java.io.File;

/**
 * 心电业务逻辑
 * 
 * 
 */
public final class EcgService {

	private static SharedPreferences prefs;
	
	/**
	 * 图片存储路径
	 */
	public static final String BASE_DIR = Environment
			.getExternalStorageDirectory() + "/clez/ecg/";

	
	public static void createDir() {
		File f = new File(BASE_DIR);	    
	    if (!  f.exists()  )  
	    {  
	    	// mkdirs also creates any missing parent folders.
	    	f.mkdirs();  
	    }  
	}


	
	/**
	 * 分页获取心电记录
	 * @param context 上下文
	 * @param page 页码
	 * @param startTime 开始时间 
	 * @param callback 回调侦听
	 */
	public  static void fetchPageList(Context context, int page, String startTime,
			final EcgResultListener callback) {
		
		//如网络没就绪，直接调用失败回调方法 
		if(!NetworkUtils.isNetworkConnected(context)){
			// Without a network, the listener gets CONNECT_ERROR at once and no request is made. A
			// null listener is simply skipped.
			if(callback != null)
				callback.onError(ConnectUtils.CONNECTSTATE.CONNECT_ERROR);
			return;
		}		 
		String url = "http://" + AppConfig.serverDomain+AppConfig.serverPort
				+ "/jkezapp/findPageList";  
		 
		final PageListCallback callback2 = new PageListCallback(context, page,
				callback);
		
		StringBuilder param = new StringBuilder();
		// Example for page 2 with a start time:
		// userId=<id>&type=11&page=2&size=20&createTime=<time>.
		param.append("userId=").append(AppConfig.user.getUserId()).append("&type=11")
				.append("&page=").append(page).append("&size=20");
		// A null start time leaves the createTime filter out.
		if (startTime != null) {
			param.append("&createTime=").append(startTime);
		}
		
		String urlPath = "URL:" + url+"?"+param.toString();		
		final boolean logEnabled = AppConfig.logEnabled;
		
		final StringArrayData settings = new StringArrayData();
		settings.setItems(new String[] {"item" });
		settings.setNames(new String[] { "id", "ecg","ecgdsr","pngfile", "createTime" });
		settings.setLabel("success");
		ConnectUtils.postAsync(url, param.toString(), settings,
				callback2);
	}
	
	

	/**
	 * 按月获取心电记录
	 * @param context 上下文
	 * @param startTime 开始时间 
	 * @param endTime 结束时间
	 * @param callback 回调侦听
	 */
	public  static void fetchMonthList(Context context, String startTime,String endTime,
			final EcgResultListener callback) {
		
		
		// No network check runs before this request.
		String url = "http://" + AppConfig.serverDomain+AppConfig.serverPort
				+ "/jkezapp/findMonthList";  
		final MonthListCallback callback2 = new MonthListCallback(callback,context);
		
		StringBuilder param = new StringBuilder();
		param.append("userId=").append(AppConfig.user.getUserId()).append("&type=10");
		// startTime goes to createTime and endTime to minCreateTime. Both are appended even when
		// null, which gives the text "null".
		param.append("&createTime=").append(startTime);	
		param.append("&minCreateTime=").append(endTime);			
		String urlPath = "URL:" + url+"?"+param.toString();		
		final boolean logEnabled = AppConfig.logEnabled;
		
		final StringArrayData settings = new StringArrayData();
		settings.setItems(new String[] {"item" });
		settings.setNames(new String[] { "id", "ecg","ecgdsr","pngfile", "createTime" });
		settings.setLabel("success");
		ConnectUtils.postAsync(url, param.toString(), settings,
				callback2);
	}
	
	
	/**
	 * 保存时间偏好
	 * @param context
	 * @param flag
	 */
	public static void saveTimeChoiceFlag(Context context, boolean flag) {
		// The preferences object is cached in a static field after the first call, so later calls
		// do not use their context to look it up.
		if (prefs == null) {
			prefs = context.getSharedPreferences(
					PrefNames.equipmentPrefs,
					Context.MODE_PRIVATE);
		}
		SharedPreferences.Editor ed = prefs.edit();
		ed.putBoolean("bEcgTimeChoiceFlag", flag);
		// commit writes synchronously and blocks until the value is stored.
		ed.commit();
	}
	
	
}
