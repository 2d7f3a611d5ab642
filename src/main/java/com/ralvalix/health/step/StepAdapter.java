/*
 * Grades step records against the configured activity targets, posts paged and monthly step
 * queries to the server, and stores the step time-choice flag in preferences. Both fetch methods
 * build a form-encoded body from AppConfig user and server settings. They hand it, with a
 * StringArrayData naming the item key, six field names and the "success" label, to
 * ConnectUtils.postAsync, whose callback reports to the given StepLoadListener.
 */
package com.ralvalix.health.step;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralvalix.config.AppConfig;
import com.ralvalix.config.PrefNames;
import com.ralvalix.model.StringArrayData;
import com.ralvalix.utils.ConnectUtils;
import com.ralvalix.utils.ConnectUtils.CONNECTSTATE;
import com.ralvalix.utils.NetworkUtils;

public final class StepAdapter {
	/**
	 * Cached on the first saveTimeChoiceFlag call and reused afterwards, so later calls ignore the
	 * context they receive.
	 */
	private static SharedPreferences preferences;
	static String TAG = "StepAdapter";

	/**
	 * Each level method returns 1 when the value is below the matching
	 * AppConfig.warningSetModel.activityRecord target and 2 once it reaches it. With a step target
	 * of 8000, 7999 gives 1 and 8000 gives 2.
	 */
	public static int getStepLevel(StepData step) {
		return step.getStep() < AppConfig.warningSetModel.activityRecord
				.getStep() ? 1 : 2;
	}

	public static int getDistanceLevel(StepData step) {
		return step.getDistance() < AppConfig.warningSetModel.activityRecord
				.getDistance() ? 1 : 2;
	}

	public static int getTimeLevel(StepData step) {
		return step.getTime() < AppConfig.warningSetModel.activityRecord
				.getSpendTime() ? 1 : 2;
	}

	public static int getCalLevel(StepData step) {
		return step.getCal() < AppConfig.warningSetModel.activityRecord
				.getKcal() ? 1 : 2;
	}

	public static void fetchStepPage(Context context, int type,
			String lastSyncTime, StepLoadListener listener) {
		// Without a network the listener, if there is one, gets CONNECT_ERROR and no request is
		// sent; fetchMonthList makes no such check.
		if (!NetworkUtils.isNetworkConnected(context)) {
			if (listener != null)
				listener.onConnectStateChanged(CONNECTSTATE.CONNECT_ERROR);
			return;
		}
		String url = "http://" + AppConfig.serverDomain + AppConfig.serverPort
				+ "/jkezapp/findPageList";
		StringBuilder params = new StringBuilder();
		params.append("userId=").append(AppConfig.user.getUserId());
		params.append("&type=9");
		// The type argument is sent as the page number, while the record type is fixed at 9 and
		// the page size at 20.
		params.append("&page=").append(type);
		params.append("&size=20");
		if (lastSyncTime != null)
			params.append("&createTime=").append(lastSyncTime);
		if (AppConfig.logEnabled)
			;
		StringArrayData model = new StringArrayData();
		model.setItems(new String[] { "item" });
		model.setNames(new String[] { "id", "step", "distance", "bc", "tratime",
				"createTime" });
		model.setLabel("success");
		ConnectUtils.postAsync(url, params.toString(), model,
				new StepSyncCallback(listener, context, type));
	}

	public static void fetchMonthList(Context context, String startTime,
			String endTime, StepLoadListener listener) {
		String requestURL = "http://" + AppConfig.serverDomain
				+ AppConfig.serverPort + "/jkezapp/findMonthList";
		StringBuilder requestParams = new StringBuilder();
		requestParams.append("userId=").append(AppConfig.user.getUserId());
		// The record type here is 8, against 9 in fetchStepPage. startTime is sent as createTime
		// and endTime as minCreateTime.
		requestParams.append("&type=8");
		requestParams.append("&createTime=").append(startTime);
		requestParams.append("&minCreateTime=").append(endTime);
		if (AppConfig.logEnabled)
			;
		StringArrayData responseModel = new StringArrayData();
		responseModel.setItems(new String[] { "item" });
		responseModel.setNames(new String[] { "id", "step", "distance", "bc",
				"tratime", "createTime" });
		responseModel.setLabel("success");
		ConnectUtils.postAsync(requestURL, requestParams.toString(),
				responseModel, new StepSyncPlainCallback(listener, context));
	}

	public static void saveTimeChoiceFlag(Context context, boolean flag) {
		SharedPreferences prefs;
		SharedPreferences.Editor editor;
		if (preferences == null) {
			preferences = context.getSharedPreferences(
					PrefNames.equipmentPrefs, Context.MODE_PRIVATE);
		}
		prefs = preferences;
		editor = prefs.edit();
		editor.putBoolean("bStepTimeChoiceFlag", flag);
		// commit writes synchronously, so the flag is stored before this method returns.
		editor.commit();
	}

	public enum SportType {
		STEP, DISTANCE, TIME, CAL;
	}

}
