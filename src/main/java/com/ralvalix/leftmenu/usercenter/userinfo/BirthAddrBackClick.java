/*
 * Back-button handler for the birth-address screen: it closes the activity without setting a
 * result, then runs the shared exit transition.
 */
package com.ralvalix.leftmenu.usercenter.userinfo;

import android.view.View;

import com.ralvalix.utils.ActivityTransitions;

final class BirthAddrBackClick implements View.OnClickListener
{
  final UserBirthAddr activity;

  BirthAddrBackClick(UserBirthAddr paramUserBirthAddr)
  {
    this.activity = paramUserBirthAddr;
  }

  @Override
  public final void onClick(View paramView)
  {
    this.activity.finish();
    ActivityTransitions.applyExitTransition(this.activity);
  }
}
