/*
 * Back handler for the blood-type screen: it finishes the activity without a result and applies
 * the scale transition, not the exit transition the other back handlers use.
 */
package com.ralvalix.leftmenu.usercenter.userinfo;

import android.view.View;

import com.ralvalix.utils.ActivityTransitions;

final class BloodBackClick implements View.OnClickListener
{
  final UserBlood activity;

  BloodBackClick(UserBlood paramUserBlood)
  {
    this.activity = paramUserBlood;
  }

  @Override
  public final void onClick(View paramView)
  {
    this.activity.finish();
    ActivityTransitions.applyScaleTransition(this.activity);
  }
}
