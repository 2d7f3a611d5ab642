/*
 * Click handler for the BpTread screen: it finishes that screen and then applies the exit
 * transition to it.
 */
package com.ralvalix.health;

import android.view.View;

import com.ralvalix.utils.ActivityTransitions;

final class BpFinishClickListener
  implements View.OnClickListener
{
  final BpTread thread;

  BpFinishClickListener(BpTread paramBpTread)
  {
    this.thread = paramBpTread;
  }

  public final void onClick(View paramView)
  {
    this.thread.finish();
    ActivityTransitions.applyExitTransition(this.thread);
  }
}
