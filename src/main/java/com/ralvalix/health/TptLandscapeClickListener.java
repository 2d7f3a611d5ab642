/*
 * Click handler that opens TptTreadLandscape with the current dataList of TptThread.
 */
package com.ralvalix.health;

import android.view.View;

import com.ralvalix.health.tpt.TptTreadLandscape;

final class TptLandscapeClickListener
  implements View.OnClickListener
{
  final TptThread thread;

  TptLandscapeClickListener(TptThread paramTptThread)
  {
    this.thread = paramTptThread;
  }

  public final void onClick(View paramView)
  {
    TptTreadLandscape.start(this.thread, this.thread.dataList);
  }
}
