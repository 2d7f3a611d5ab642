/*
 * Talks to the server about the app version and keeps version data in its own SharedPreferences
 * file. checkVersion posts the current version with the client ids and asks for one version item.
 * That item has four fields (vsNum, url, desc, updateType), and its reply goes to
 * VersionFetchCallback together with the listener. reportClientVersion posts the same fields and
 * gives VersionSaveCallback the version being reported. The update flag and the saved version name
 * are read and written through one cached preferences object.
 */
package com.ralvalix.adapter;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralvalix.config.AppConfig;
import com.ralvalix.config.PrefNames;
import com.ralvalix.model.StringArrayData;
import com.ralvalix.model.VersionData;
import com.ralvalix.utils.ConnectUtils;

/**
 * 版本管理: 上报客户端版本、检查新版本、保存更新标志
 */
public final class VersionManager {

	/**
	 * Null until the first getPrefs call. After that the same object is reused, whatever Context
	 * is passed.
	 */
	SharedPreferences prefs;

	private SharedPreferences getPrefs(Context context) {
		if (prefs == null) {
			prefs = context.getSharedPreferences(PrefNames.versionPrefs, 0);
		}
		return prefs;
	}

	/**
	 * 检查服务器上的最新版本
	 */
	public void checkVersion(Context context, VersionListener listener) {
		// The return value is dropped; the call only makes sure prefs is filled before the request
		// goes out.
		getPrefs(context);
		String url = "http://" + AppConfig.serverDomain + AppConfig.serverPort + "/jkezapp/findVersion";
		String params = "vs=" + AppConfig.appVersion + "&cmid=" + AppConfig.clientMachineId + "&csid="
				+ AppConfig.clientSessionId;
		StringArrayData data = new StringArrayData();
		data.setItems(new String[] { "version" });
		data.setNames(new String[] { "vsNum", "url", "desc", "updateType" });
		data.setLabel("success");
		// The reply parser is asked for the item "version" with four fields.
		ConnectUtils.postAsync(url, params, data, new VersionFetchCallback(this, listener));
	}

	public void checkUpdate(Context context, VersionListener listener) {
		checkVersion(context, listener);
	}

	/**
	 * 上报客户端版本, 成功后保存该版本
	 */
	public void reportClientVersion(Context context) {
		getPrefs(context);
		String url = "http://" + AppConfig.serverDomain + AppConfig.serverPort + "/jkezapp/saveVersion";
		String params = "vs=" + AppConfig.appVersion + "&cmid=" + AppConfig.clientMachineId + "&csid="
				+ AppConfig.clientSessionId;
		StringArrayData data = new StringArrayData();
		data.setLabel("success");
		// AppConfig.appVersion is read now and handed to the callback, so the callback gets the
		// version that was actually sent.
		ConnectUtils.postAsync(url, params, data, new VersionSaveCallback(this, AppConfig.appVersion));
	}

	public void saveUpdateFlag(Context context, boolean update) {
		// commit() writes synchronously on the caller's thread.
		getPrefs(context).edit().putBoolean(VersionData.UPDATE_KEY, update).commit();
	}

	public boolean getUpdateFlag(Context context) {
		// Returns false when no flag was ever saved.
		return getPrefs(context).getBoolean(VersionData.UPDATE_KEY, false);
	}

	public String getSavedVersion(Context context) {
		// Returns null until a version name has been stored.
		return getPrefs(context).getString(VersionData.VERSION_NAME_KEY, null);
	}
}
