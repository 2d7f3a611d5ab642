package com.ralvalix.leftmenu.usercenter.userinfo;

import android.view.View;

final class BloodTypeAClick implements View.OnClickListener
{
  final UserBlood activity;

  BloodTypeAClick(UserBlood paramUserBlood)
  {
    this.activity = paramUserBlood;
  }

  @Override
  public final void onClick(View paramView)
  {
    // Passes the fixed label "A" to updateBlood on UserBlood.
    UserBlood.updateBlood(this.activity, "A");
  }
}
