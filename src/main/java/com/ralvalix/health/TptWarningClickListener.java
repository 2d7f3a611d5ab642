package com.ralvalix.health;

import android.view.View;

import com.ralvalix.clez.Login;
import com.ralvalix.config.AppConfig;
import com.ralvalix.health.tpt.TptWarningSetView;
import com.ralvalix.utils.ActivityStarter;
import com.ralvalix.utils.ActivityTransitions;

/**
 * Opens the Tpt warning settings screen. When there is no user id, Login is started instead, so only
 * one screen is pushed.
 */
final class TptWarningClickListener
  implements View.OnClickListener
{
  final TptThread thread;

  TptWarningClickListener(TptThread paramTptThread)
  {
    this.thread = paramTptThread;
  }

  public final void onClick(View paramView)
  {
    if (AppConfig.user.getUserId() == null)
      ActivityStarter.startActivity(this.thread, Login.class);
    else
      ActivityStarter.startActivity(this.thread, TptWarningSetView.class);
    ActivityTransitions.applyEnterTransition(this.thread);
  }
}
