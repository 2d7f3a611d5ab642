/*
 * Handles an index tap on the Tpt chart. It sets the chart selection and scrolls listView so the
 * row sits two offsetY heights below the top. An empty displayList makes it do nothing.
 */
package com.ralvalix.health;

import com.ralvalix.config.AppConfig;
import com.ralvalix.nozzle.NozzleIndexListener;

final class TptSelectListener
  implements NozzleIndexListener
{
  final TptThread thread;

  TptSelectListener(TptThread paramTptThread)
  {
    this.thread = paramTptThread;
  }

  @Override
  public final void onIndexClick(int paramInt)
  {
    if (this.thread.displayList.size() != 0)
    {
      this.thread.setChartSelectedItem(paramInt);
      this.thread.listView.smoothScrollToPositionFromTop(paramInt, (int)(this.thread.offsetY * 2.0F));
      if (AppConfig.logEnabled);
    }
  }
}
