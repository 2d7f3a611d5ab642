/*
 * Keeps the bookkeeping for each sync type in one SharedPreferences file and starts the server
 * requests that drive a sync. A SYNTYPE's ordinal picks its slot in the parallel key arrays for
 * session, state, retry count and server time. Replies arrive asynchronously through the callback
 * classes, which write back through this manager. SystemTimeCallback stores the sync time and
 * SyncRequestCallback stores the session. querySyncState reads the session that requestSync
 * stored, so it must follow a successful requestSync. Before that it sends sessionid=null.
 */
package com.ralvalix.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.ralvalix.adapter.SmsConfig.SYNTYPE;
import com.ralvalix.config.AppConfig;
import com.ralvalix.config.PrefNames;
import com.ralvalix.model.StringArrayData;
import com.ralvalix.model.SynAbout.SYNRESSTATE;
import com.ralvalix.utils.ConnectUtils;

/**
 * 同步管理: 保存各同步类型(位置/设置/电话本)的状态、重试次数、同步时间和会话,
 * 并向服务器请求同步、查询终端状态和同步结果。
 */
public final class SyncManager {

	/**
	 * These arrays are indexed by SYNTYPE.ordinal(), so each needs one entry per SYNTYPE constant,
	 * in declaration order. The one exception is saveSession, which indexes SESSION_KEYS with the
	 * 1-based request code.
	 */
	static String[] SESSION_KEYS = { "possession", "setsession", "pbsession" };
	static String[] STATE_KEYS = { "posstate", "setstate", "pbstate" };
	static String[] COUNT_KEYS = { "poscount", "setcount", "pbcount" };
	static String[] TIME_KEYS = { "postime", "settime", "pbtime" };

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(PrefNames.synAboutPrefs, 0);
	}

	private static String url(String path) {
		return "http://" + AppConfig.serverDomain + AppConfig.serverPort + "/jkezapp/" + path;
	}

	public void saveSyncState(Context context, SYNTYPE type, SYNRESSTATE state) {
		// The state is stored as the enum's name so that getSyncState can turn it back with
		// valueOf. commit() writes synchronously on the caller's thread.
		prefs(context).edit().putString(STATE_KEYS[type.ordinal()], state.name()).commit();
	}

	public SYNRESSTATE getSyncState(Context context, SYNTYPE type) {
		// Returns SYNRES_NONE when nothing is stored. A stored string that names no SYNRESSTATE
		// constant makes valueOf throw IllegalArgumentException.
		return SYNRESSTATE.valueOf(prefs(context).getString(STATE_KEYS[type.ordinal()], SYNRESSTATE.SYNRES_NONE.name()));
	}

	public void saveSyncCount(Context context, SYNTYPE type, int count) {
		prefs(context).edit().putInt(COUNT_KEYS[type.ordinal()], count).commit();
	}

	public int getSyncCount(Context context, SYNTYPE type) {
		// Returns 0 until a count has been saved for this type.
		return prefs(context).getInt(COUNT_KEYS[type.ordinal()], 0);
	}

	/**
	 * 上次请求同步时服务器的时间, 只接收这之后的结果
	 */
	public String getSyncTime(Context context, SYNTYPE type) {
		// Returns null when no time was stored, or after resetSyncTime or clearSync removed it.
		return prefs(context).getString(TIME_KEYS[type.ordinal()], null);
	}

	void saveSyncTime(Context context, SYNTYPE type, String time) {
		prefs(context).edit().putString(TIME_KEYS[type.ordinal()], time).commit();
	}

	public void resetSyncTime(Context context, SYNTYPE type) {
		prefs(context).edit().remove(TIME_KEYS[type.ordinal()]).commit();
	}

	void saveSession(Context context, int type, String session) {
		// Here type is the 1-based request code (1 location, 2 settings, 3 phone book), so
		// requestSync(ctx, 3, l) stores under SESSION_KEYS[2], "pbsession". A code of 0 or 4
		// throws ArrayIndexOutOfBoundsException.
		prefs(context).edit().putString(SESSION_KEYS[type - 1], session).commit();
	}

	/**
	 * 清除同步会话和同步时间
	 */
	public void clearSync(Context context, SYNTYPE type) {
		// Removes the session and the time in one commit. The state and the retry count stay as
		// they were.
		prefs(context).edit().remove(SESSION_KEYS[type.ordinal()]).remove(TIME_KEYS[type.ordinal()]).commit();
	}

	/**
	 * 查询终端是否在线: listener.onSuccess(1) 在线
	 */
	public void queryPlatInfo(PlatInfoListener listener) {
		StringArrayData data = new StringArrayData();
		data.setItems(new String[] { "plat" });
		data.setNames(new String[] { "online", "devtype" });
		data.setLabel("success");
		// The reply parser is asked for the item "plat" with the fields online and devtype, and
		// PlatInfoCallback reads only online. AppConfig.user must be set before this call.
		ConnectUtils.postAsync(url("findPlatInfo"), "userid=" + AppConfig.user.getUserId(), data,
				new PlatInfoCallback(listener));
	}

	/**
	 * checkSync and requestLocation send the same request as queryPlatInfo, with the same listener
	 * contract.
	 */
	public void checkSync(PlatInfoListener listener) {
		queryPlatInfo(listener);
	}

	public void requestLocation(PlatInfoListener listener) {
		queryPlatInfo(listener);
	}

	/**
	 * 请求服务器向终端发出同步(1 位置, 2 设置, 3 电话本), 保存返回的会话
	 */
	public void requestSync(Context context, int type, SyncListener listener) {
		StringArrayData data = new StringArrayData();
		data.setItems(new String[] { "sync" });
		data.setNames(new String[] { "sessionid", "systime" });
		data.setLabel("success");
		// The request code is sent as type and also handed to the callback, which stores the
		// returned session under that same code.
		ConnectUtils.postAsync(url("requestSync"), "userid=" + AppConfig.user.getUserId() + "&type=" + type, data,
				new SyncRequestCallback(this, context, type, listener));
	}

	/**
	 * 取服务器时间作为同步时间, 之后的结果才算本次同步的结果
	 */
	public void fetchSystemTimeForPosition(Context context, SYNTYPE type, ConnectStateListener listener) {
		StringArrayData data = new StringArrayData();
		data.setItems(new String[] { "time" });
		data.setNames(new String[] { "systime" });
		data.setLabel("success");
		// Sends an empty body. SystemTimeCallback stores the returned systime for this type, or
		// removes the old one on failure.
		ConnectUtils.postAsync(url("findSystemTime"), "", data, new SystemTimeCallback(this, context, type, listener));
	}

	/**
	 * startNetSync and uploadSync both only fetch the server time. Neither sends a sync request
	 * itself.
	 */
	public void startNetSync(Context context, SYNTYPE type, ConnectStateListener listener) {
		fetchSystemTimeForPosition(context, type, listener);
	}

	public void uploadSync(Context context, SYNTYPE type, ConnectStateListener listener) {
		fetchSystemTimeForPosition(context, type, listener);
	}

	/**
	 * 无网络时用短信向终端发送同步指令
	 */
	public void startSmsSync(Context context, SYNTYPE type) {
		// The stored time for this type is removed before the SMS path starts, so getSyncTime
		// returns null until a new time is saved.
		resetSyncTime(context, type);
		// The type goes through a static field on SmsSend, set before the activity is started.
		SmsSend.syncType = type;
		context.startActivity(new Intent(context, SmsSend.class));
	}

	/**
	 * 查询终端是否已执行同步: CONNECT_200 已完成
	 */
	public void querySyncState(Context context, String userId, SYNTYPE type, ConnectStateListener listener) {
		StringArrayData data = new StringArrayData();
		data.setLabel("success");
		// Reads the session saved by requestSync. When none is saved, the concatenation below
		// sends sessionid=null.
		String session = prefs(context).getString(SESSION_KEYS[type.ordinal()], null);
		// The user id comes in as a parameter here, while the other requests read it from
		// AppConfig.user.
		ConnectUtils.postAsync(url("querysyncstate"), "id=" + userId + "&sessionid=" + session, data,
				new SyncStateCallback(listener));
	}
}
