/*
 * Click handler that opens UaTreadLandscape with UaThread's current dataList.
 */
package com.ralvalix.health;

import android.view.View;

import com.ralvalix.health.ua.UaTreadLandscape;

final class UaLandscapeClickListener
  implements View.OnClickListener
{
  final UaThread thread;

  UaLandscapeClickListener(UaThread paramUaThread)
  {
    this.thread = paramUaThread;
  }

  public final void onClick(View paramView)
  {
    UaTreadLandscape.start(this.thread, this.thread.dataList);
  }
}
