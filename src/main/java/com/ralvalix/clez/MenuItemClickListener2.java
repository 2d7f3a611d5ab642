/*
 * Dispatches left-menu taps to another activity according to the tapped entry's type. Most types
 * first require debugLog, showing a toast and returning otherwise. They then open Login when the
 * user has no id, or the entry's own screen when it has one; HEALTH_INFO and EXIT skip both
 * checks. Each branch uses the enter transition when the sliding menu's mode is 0, and the exit
 * transition otherwise.
 */
package com.ralvalix.clez;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.ralvalix.clez.menulist.MenuListData;
import com.ralvalix.config.AppConfig;
import com.ralvalix.health.warnset.HealthWarningSet;
import com.ralvalix.leftmenu.exit.ExitApp;
import com.ralvalix.leftmenu.healthinfo.HealthInfoActitivty;
import com.ralvalix.leftmenu.posset.LocationSet;
import com.ralvalix.leftmenu.setting.Setting;
import com.ralvalix.leftmenu.usercenter.OneSyn;
import com.ralvalix.leftmenu.usercenter.UserInfo;
import com.ralvalix.utils.ActivityStarter;
import com.ralvalix.utils.ActivityTransitions;

final class MenuItemClickListener2 implements AdapterView.OnItemClickListener {
	final MainMenuFragment activity;

	MenuItemClickListener2(final MainMenuFragment activity) {
		this.activity = activity;
	}

	public final void onItemClick(AdapterView parent, View view, int position, long id) {
		// position indexes menuItems directly. This holds because MainMenuFragment notifies the
		// adapter whenever it inserts or removes the health entry. A type that matches no branch
		// gets only the refresh below.
		MenuListData data = (MenuListData) activity.menuItems.get(position);
		if (MenuListData.MENUTYPE.USER_INFO == data.getType()) {
			// Returning here on a false debugLog also skips the refresh posted at the end.
			if (!AppConfig.debugLog) {
				Toast.makeText(activity, "请核对APPKEY", Toast.LENGTH_SHORT).show();
				return;
			}
			if (null == AppConfig.user.getUserId()) {
				ActivityStarter.startActivity(activity, Login.class);
			} else {
				ActivityStarter.startActivity(activity, UserInfo.class);
			}
			// With the mode 0 set in onCreate, this takes the enter transition.
			if (activity.slidingMenu.getMode() == 0) {
				ActivityTransitions.applyEnterTransition(activity);
			} else {
				ActivityTransitions.applyExitTransition(activity);
			}
		}else if(MenuListData.MENUTYPE.HEALTH_INFO==data.getType()){
			// Opens its screen with no debugLog or user-id check.
			ActivityStarter.startActivity(activity, HealthInfoActitivty.class);
			if (activity.slidingMenu.getMode() == 0) {
				ActivityTransitions.applyEnterTransition(activity);
			} else {
				ActivityTransitions.applyExitTransition(activity);
			}
		} else if (MenuListData.MENUTYPE.HEALTH_SG == data.getType()) {
			if (!AppConfig.debugLog) {
				Toast.makeText(activity, "请核对APPKEY", Toast.LENGTH_SHORT).show();
				return;
			}
			// With no user id, the tap goes to Login instead of the chosen screen. The same
			// pattern repeats for the position, sync, account and settings entries.
			if (null == AppConfig.user.getUserId()) {
				ActivityStarter.startActivity(activity, Login.class);
			} else {
				ActivityStarter.startActivity(activity, HealthWarningSet.class);
			}
			if (activity.slidingMenu.getMode() == 0) {
				ActivityTransitions.applyEnterTransition(activity);
			} else {
				ActivityTransitions.applyExitTransition(activity);
			}
		} else if (MenuListData.MENUTYPE.POS_SG == data.getType()) {
			if (!AppConfig.debugLog) {
				Toast.makeText(activity, "请核对APPKEY", Toast.LENGTH_SHORT).show();
				return;
			}
			if (null == AppConfig.user.getUserId()) {
				ActivityStarter.startActivity(activity, Login.class);
			} else {
				ActivityStarter.startActivity(activity, LocationSet.class);
			}
			if (activity.slidingMenu.getMode() == 0) {
				ActivityTransitions.applyEnterTransition(activity);
			} else {
				ActivityTransitions.applyExitTransition(activity);
			}
		} else if (MenuListData.MENUTYPE.SYN == data.getType()) {
			if (!AppConfig.debugLog) {
				Toast.makeText(activity, "请核对APPKEY", Toast.LENGTH_SHORT).show();
				return;
			}
			if (null == AppConfig.user.getUserId()) {
				ActivityStarter.startActivity(activity, Login.class);
			} else {
				ActivityStarter.startActivity(activity, OneSyn.class);
			}
			if (activity.slidingMenu.getMode() == 0) {
				ActivityTransitions.applyEnterTransition(activity);
			} else {
				ActivityTransitions.applyExitTransition(activity);
			}
		} else if (MenuListData.MENUTYPE.CHANGE_MO == data.getType()) {
			if (!AppConfig.debugLog) {
				Toast.makeText(activity, "请核对APPKEY", Toast.LENGTH_SHORT).show();
				return;
			}
			if (null == AppConfig.user.getUserId()) {
				ActivityStarter.startActivity(activity, Login.class);
			} else {
				ActivityStarter.startActivity(activity, AccountList.class);
			}
			if (activity.slidingMenu.getMode() == 0) {
				ActivityTransitions.applyEnterTransition(activity);
			} else {
				ActivityTransitions.applyExitTransition(activity);
			}
		} else if (MenuListData.MENUTYPE.OTHER_SET == data.getType()) {
			if (!AppConfig.debugLog) {
				Toast.makeText(activity, "请核对APPKEY", Toast.LENGTH_SHORT).show();
				return;
			}
			if (null == AppConfig.user.getUserId()) {
				ActivityStarter.startActivity(activity, Login.class);
			} else {
				ActivityStarter.startActivity(activity, Setting.class);
			}
			if (activity.slidingMenu.getMode() == 0) {
				ActivityTransitions.applyEnterTransition(activity);
			} else {
				ActivityTransitions.applyExitTransition(activity);
			}
		} else if (MenuListData.MENUTYPE.EXIT == data.getType()) {
			// Opens ExitApp with no checks.
			ActivityStarter.startActivity(activity, ExitApp.class);
			if (activity.slidingMenu.getMode() == 0) {
				ActivityTransitions.applyEnterTransition(activity);
			} else {
				ActivityTransitions.applyExitTransition(activity);
			}
		}
		// Every branch that does not return early ends here, posting a refresh that runs 100 ms
		// later on the activity's handler.
		activity.handler.postDelayed(new MenuRefreshTask2(activity), 100);
	}
}
