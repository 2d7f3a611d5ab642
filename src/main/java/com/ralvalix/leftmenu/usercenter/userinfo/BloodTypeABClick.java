package com.ralvalix.leftmenu.usercenter.userinfo;

import android.view.View;

final class BloodTypeABClick implements View.OnClickListener
{
  final UserBlood activity;

  BloodTypeABClick(UserBlood paramUserBlood)
  {
    this.activity = paramUserBlood;
  }

  @Override
  public final void onClick(View paramView)
  {
    // Passes the fixed label "AB" to updateBlood on UserBlood.
    UserBlood.updateBlood(this.activity, "AB");
  }
}
