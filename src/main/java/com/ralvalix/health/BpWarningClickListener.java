package com.ralvalix.health;

import android.view.View;

import com.ralvalix.clez.Login;
import com.ralvalix.config.AppConfig;
import com.ralvalix.health.bloodpressure.BpWarningSetView;
import com.ralvalix.utils.ActivityStarter;
import com.ralvalix.utils.ActivityTransitions;

/**
 * Opens the Bp warning settings. When there is no user id, Login is started instead, so only one
 * screen is pushed.
 */
final class BpWarningClickListener
  implements View.OnClickListener
{
  final BpTread thread;

  BpWarningClickListener(BpTread paramBpTread)
  {
    this.thread = paramBpTread;
  }

  public final void onClick(View paramView)
  {
	  if (AppConfig.user.getUserId() == null)
		  ActivityStarter.startActivity(this.thread, Login.class);
	  else
		  ActivityStarter.startActivity(this.thread, BpWarningSetView.class);
	  ActivityTransitions.applyEnterTransition(this.thread);
  }
}
