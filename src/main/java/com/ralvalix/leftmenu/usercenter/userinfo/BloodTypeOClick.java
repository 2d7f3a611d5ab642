package com.ralvalix.leftmenu.usercenter.userinfo;

import android.view.View;

final class BloodTypeOClick implements View.OnClickListener
{
  final UserBlood activity;

  BloodTypeOClick(UserBlood paramUserBlood)
  {
    this.activity = paramUserBlood;
  }

  @Override
  public final void onClick(View paramView)
  {
    // Passes the fixed label "O" to updateBlood on UserBlood.
    UserBlood.updateBlood(this.activity, "O");
  }
}
