/*
 * Click on the user center area: both branches post the menu's delayed task first. Without a
 * userId it opens Login. Otherwise it opens UserInfo for a result with request code 1 and a fade
 * transition.
 */
package com.ralvalix.clez;

import android.content.Intent;
import android.view.View;

import com.ralvalix.config.AppConfig;
import com.ralvalix.leftmenu.usercenter.UserInfo;
import com.ralvalix.utils.ActivityStarter;
import com.ralvalix.utils.ActivityTransitions;

final class UserCenterClickListener implements View.OnClickListener { UserCenterClickListener(final MainMenu menu) { super(); this.menu = menu; } public final void onClick(View arg0) { if (AppConfig.user.getUserId() == null) { this.menu.postDelayedMenuTask(); ActivityStarter.startActivity(this.menu, Login.class); } else { this.menu.postDelayedMenuTask(); Intent i = new Intent(this.menu, UserInfo.class); this.menu.startActivityForResult(i, 1); ActivityTransitions.applyFadeTransition(this.menu); } } final MainMenu menu; }
