/*
 * On click, hands dataList back to the caller in the intent extras under TptThread.tag, with
 * TptThread.selectedTab as the result code. It then finishes the screen and applies the exit
 * transition.
 */
package com.ralvalix.health;

import android.os.Bundle;
import android.view.View;

import com.ralvalix.utils.ActivityTransitions;

import java.io.Serializable;

final class TptFinishClickListener
  implements View.OnClickListener
{
  final TptThread thread;

  TptFinishClickListener(TptThread paramTptThread)
  {
    this.thread = paramTptThread;
  }

  public final void onClick(View paramView)
  {
    Bundle localBundle = new Bundle();
    // The cast throws ClassCastException unless the runtime type of dataList is Serializable.
    localBundle.putSerializable(TptThread.tag, (Serializable)this.thread.dataList);
    // setResult must come before finish for the result to reach the calling activity.
    this.thread.setResult(TptThread.selectedTab, this.thread.getIntent().putExtras(localBundle));
    this.thread.finish();
    ActivityTransitions.applyExitTransition(this.thread);
  }
}
