/*
 * Settings screen. onCreate builds settingList, the ordered list of SetData rows that
 * SettingAdapter draws and SettingItemClickListener looks up by position, so both classes see the
 * same order. Clearing the cache goes through a prompt, then CacheClearCallback deletes files with
 * deleteRecursively and handler shows the result toast. When AppConfig enables analytics, page
 * timing is reported in onResume and onPause.
 */
package com.ralvalix.leftmenu.setting;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;
import android.widget.TextView;

import com.ralvalix.adapter.VersionManager;
import com.ralvalix.config.AppConfig;
import com.ralvalix.utils.AndroidVersion;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class Setting extends Activity {
	List settingList;
	private ListView listView;
	private SettingAdapter adapter;

	/**
	 * Created together with the activity, so it is bound to the looper of the thread that builds
	 * the activity, and its toasts run there.
	 */
	@SuppressLint("HandlerLeak")
	Handler handler = new CacheClearHandler(this);

	/**
	 * Deletes depth-first: a file is deleted directly, and a directory is emptied by recursing
	 * into each child before the directory itself is deleted. A missing path is ignored, a null or
	 * empty listing deletes the directory at once, and the results of delete are not checked.
	 */
	public final void deleteRecursively(final File file) {
		if (file.exists())
			if (file.isFile())
				file.delete();
			else if (file.isDirectory()) {
				final File[] files = file.listFiles();
				if (files == null || files.length == 0) {
					file.delete();
					return;
				}
				for (int length = files.length, i = 0; i < length; ++i)
					this.deleteRecursively(files[i]);
				file.delete();
			}
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(2130903198);
		this.listView = (ListView) this.findViewById(2131296338);
		this.settingList = new ArrayList();
		this.settingList.add(new SetData("修改密码", 0, 1, null,
				SetData.SETTYPE.CHANGE_PWD, 0));
		this.settingList.add(new SetData("清除缓存", 0, 1, null,
				SetData.SETTYPE.CACHES, 0));
		this.settingList.add(new SetData("意见反馈", 0, 1, null,
				SetData.SETTYPE.FEED_BACK, 1));
		// The version row differs only in its second constructor argument: 1 when the flag stored
		// by VersionManager is set and 0 otherwise. VersionCheckCallback clears this flag when it
		// finds no newer version.
		if (new VersionManager().getUpdateFlag(this))
			this.settingList.add(new SetData("版本更新", 1, 0,
					"当前版本:" + AndroidVersion.getVersionName(this),
					SetData.SETTYPE.VERSION_UPDATE, 0));
		else
			this.settingList.add(new SetData("版本更新", 0, 0,
					"当前版本:" + AndroidVersion.getVersionName(this),
					SetData.SETTYPE.VERSION_UPDATE, 0));
		this.settingList.add(new SetData("关于", 0, 1, null,
				SetData.SETTYPE.ABOUT, 0));
		this.adapter = new SettingAdapter(this, this);
		this.listView.setAdapter(this.adapter);
		((TextView) this.findViewById(2131296337))
				.setOnClickListener(new SettingBackListener(this));
		this.listView.setOnItemClickListener(new SettingItemClickListener(this));
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The start and end calls use the same page name, Setting, so the analytics can pair them.
		if (AppConfig.analyticsEnabled) {
			MobclickAgent.onPageEnd("Setting");
			MobclickAgent.onPause(this);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (AppConfig.analyticsEnabled) {
			MobclickAgent.onPageStart("Setting");
			MobclickAgent.onResume(this);
		}
	}

}
