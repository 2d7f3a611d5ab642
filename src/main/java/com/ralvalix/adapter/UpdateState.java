package com.ralvalix.adapter;

import android.content.Context;

import com.ralvalix.config.PrefNames;

/**
 * 记录是否正在下载更新
 */
public final class UpdateState {

	static String UPDATING_KEY = "updating";

	public void setUpdating(Context context, boolean updating) {
		context.getSharedPreferences(PrefNames.versionPrefs, 0).edit().putBoolean(UPDATING_KEY, updating).commit();
	}
}
