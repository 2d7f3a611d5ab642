/*
 * Back handler for the email screen: it finishes the activity without setting a result and then
 * runs the shared exit transition.
 */
package com.ralvalix.leftmenu.usercenter.userinfo;

import android.view.View;

import com.ralvalix.utils.ActivityTransitions;

final class EmailBackClick implements View.OnClickListener
{
  final UserEmail activity;

  EmailBackClick(UserEmail paramUserEmail)
  {
    this.activity = paramUserEmail;
  }

  @Override
  public final void onClick(View paramView)
  {
    this.activity.finish();
    ActivityTransitions.applyExitTransition(this.activity);
  }
}
