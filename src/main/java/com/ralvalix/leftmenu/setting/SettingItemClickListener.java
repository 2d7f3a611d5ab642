/*
 * Routes a click on a settings row by the row's SETTYPE. Most types open their screen through
 * ActivityStarter, while CACHES shows a confirmation prompt whose confirm runs CacheClearCallback.
 * The row is found in Setting.settingList by the clicked index, which lines up because
 * SettingAdapter reads the same list by position.
 */
package com.ralvalix.leftmenu.setting;

import android.view.View;
import android.widget.AdapterView;

import com.ralvalix.clez.PromptBox;
import com.ralvalix.leftmenu.setting.message.MessageSet;
import com.ralvalix.leftmenu.usercenter.ChangePwd;
import com.ralvalix.utils.ActivityStarter;
import com.ralvalix.utils.ActivityTransitions;

/**
 * 设置项点击监听器
 * 
 */
final class SettingItemClickListener implements
		AdapterView.OnItemClickListener {
	final Setting setting;

	SettingItemClickListener(final Setting setting) {
		this.setting = setting;
	}

	@Override
	public final void onItemClick(final AdapterView adapterView,
			final View view, final int index, final long l) {
		final SetData setData = (SetData) this.setting.settingList.get(index);
		// A type that matches no branch falls through without starting anything.
		if (SetData.SETTYPE.CHANGE_PWD == setData.getType()) {
			ActivityStarter.startActivity(this.setting, ChangePwd.class);
		} else if (SetData.SETTYPE.MESSAGE_SET == setData.getType()) {
			ActivityStarter.startActivity(this.setting, MessageSet.class);
		} else if (SetData.SETTYPE.FEED_BACK == setData.getType()) {
			ActivityStarter.startActivity(this.setting, FeedBack.class);
		} else if (SetData.SETTYPE.VERSION_UPDATE == setData.getType()) {
			ActivityStarter.startActivity(this.setting, CheckNewVersion.class);
		} else if (SetData.SETTYPE.GUIDE_PAGE == setData.getType()) {
			ActivityStarter.startActivity(this.setting,
					ViewPagerShow.class);
		} else if (SetData.SETTYPE.ABOUT == setData.getType()) {
			ActivityStarter.startActivity(this.setting, VersionInfo.class);
		} else if (SetData.SETTYPE.CACHES == setData.getType()) {
			PromptBox.show(this.setting, "清除缓存", "确定清除缓存?",
					new CacheClearCallback(this.setting));
		}
		// Runs after every branch, including the cache prompt and types with no branch, so the
		// enter transition is applied on every click.
		ActivityTransitions.applyEnterTransition(this.setting);
	}
}
