/*
 * Handles taps in the main menu's list by reading the MenuListData at the tapped position and
 * opening the screen for its type. USER_INFO, HEALTH_SG, POS_SG, SYN, CHANGE_MO and OTHER_SET are
 * gated by AppConfig.debugLog and by the logged-in user. HEALTH_INFO and EXIT open their screens
 * directly. After handling a type it posts the menu's delayed task.
 */
package com.ralvalix.clez;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.ralvalix.clez.menulist.MenuListData;
import com.ralvalix.clez.menulist.MenuListData.MENUTYPE;
import com.ralvalix.config.AppConfig;
import com.ralvalix.health.warnset.HealthWarningSet;
import com.ralvalix.leftmenu.exit.ExitApp;
import com.ralvalix.leftmenu.healthinfo.HealthInfoActitivty;
import com.ralvalix.leftmenu.posset.LocationSet;
import com.ralvalix.leftmenu.setting.Setting;
import com.ralvalix.leftmenu.usercenter.OneSyn;
import com.ralvalix.leftmenu.usercenter.UserInfo;
import com.ralvalix.utils.ActivityStarter;

/**
 * For the six gated types, a false debugLog shows a short toast and returns early, which skips
 * postDelayedMenuTask. Otherwise a null userId sends the user to Login instead of the target
 * screen, and in both cases applyMenuTransition follows. Example: CHANGE_MO with debugLog true and
 * a userId opens AccountList, applies the transition and posts the task. A type that matches no
 * branch only posts the delayed task. The position must be a valid index into menuItems.
 */
final class MenuItemClickListener implements AdapterView.OnItemClickListener { MenuItemClickListener(final MainMenu menu) { super(); this.menu = menu; } public final void onItemClick(AdapterView arg0, View arg1, int position, long arg3) { MenuListData menuData = (MenuListData)this.menu.menuItems.get(position); if (MENUTYPE.USER_INFO == menuData.getType()) { if (AppConfig.debugLog) { if (AppConfig.user.getUserId() == null) { ActivityStarter.startActivity(this.menu, Login.class); } else { ActivityStarter.startActivity(this.menu, UserInfo.class); } this.menu.applyMenuTransition(); } else { Toast.makeText(this.menu, "请核对APPKEY", 0).show(); return; } } else { if (MENUTYPE.HEALTH_INFO == menuData.getType()) { ActivityStarter.startActivity(this.menu, HealthInfoActitivty.class); this.menu.applyMenuTransition(); } else if (MENUTYPE.HEALTH_SG == menuData.getType()) { if (AppConfig.debugLog) { if (AppConfig.user.getUserId() == null) { ActivityStarter.startActivity(this.menu, Login.class); } else { ActivityStarter.startActivity(this.menu, HealthWarningSet.class); } this.menu.applyMenuTransition(); } else { Toast.makeText(this.menu, "请核对APPKEY", 0).show(); return; } } else if (MENUTYPE.POS_SG == menuData.getType()) { if (AppConfig.debugLog) { if (AppConfig.user.getUserId() == null) { ActivityStarter.startActivity(this.menu, Login.class); } else { ActivityStarter.startActivity(this.menu, LocationSet.class); } this.menu.applyMenuTransition(); } else { Toast.makeText(this.menu, "请核对APPKEY", 0).show(); return; } } else if (MENUTYPE.SYN == menuData.getType()) { if (AppConfig.debugLog) { if (AppConfig.user.getUserId() == null) { ActivityStarter.startActivity(this.menu, Login.class); } else { ActivityStarter.startActivity(this.menu, OneSyn.class); } this.menu.applyMenuTransition(); } else { Toast.makeText(this.menu, "请核对APPKEY", 0).show(); return; } } else if (MENUTYPE.CHANGE_MO == menuData.getType()) { if (AppConfig.debugLog) { if (AppConfig.user.getUserId() == null) { ActivityStarter.startActivity(this.menu, Login.class); } else { ActivityStarter.startActivity(this.menu, AccountList.class); } this.menu.applyMenuTransition(); } else { Toast.makeText(this.menu, "请核对APPKEY", 0).show(); return; } } else if (MENUTYPE.OTHER_SET == menuData.getType()) { if (AppConfig.debugLog) { if (AppConfig.user.getUserId() == null) { ActivityStarter.startActivity(this.menu, Login.class); } else { ActivityStarter.startActivity(this.menu, Setting.class); } this.menu.applyMenuTransition(); } else { Toast.makeText(this.menu, "请核对APPKEY", 0).show(); return; } } else { if (MENUTYPE.EXIT == menuData.getType()) { ActivityStarter.startActivity(this.menu, ExitApp.class); this.menu.applyMenuTransition(); } } } this.menu.postDelayedMenuTask(); } final MainMenu menu; }
