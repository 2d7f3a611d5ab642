package com.ralvalix.leftmenu.usercenter.userinfo;

import android.view.View;

final class BloodTypeBClick implements View.OnClickListener
{
  final UserBlood activity;

  BloodTypeBClick(UserBlood paramUserBlood)
  {
    this.activity = paramUserBlood;
  }

  @Override
  public final void onClick(View paramView)
  {
    // Passes the fixed label "B" to updateBlood on UserBlood.
    UserBlood.updateBlood(this.activity, "B");
  }
}
