/*
 * On click, returns dataList in the intent extras under UaThread.TAG with result code
 * UaThread.counter, then finishes and applies the exit transition.
 */
package com.ralvalix.health;

import android.os.Bundle;
import android.view.View;

import com.ralvalix.utils.ActivityTransitions;

import java.io.Serializable;

final class UaFinishClickListener
  implements View.OnClickListener
{
  final UaThread thread;

  UaFinishClickListener(UaThread paramUaThread)
  {
    this.thread = paramUaThread;
  }

  public final void onClick(View paramView)
  {
    Bundle localBundle = new Bundle();
    // Throws ClassCastException unless the runtime type of dataList is Serializable.
    localBundle.putSerializable(UaThread.TAG, (Serializable)this.thread.dataList);
    // Must come before finish, or the calling activity does not receive this result.
    this.thread.setResult(UaThread.counter, this.thread.getIntent().putExtras(localBundle));
    this.thread.finish();
    ActivityTransitions.applyExitTransition(this.thread);
  }
}
