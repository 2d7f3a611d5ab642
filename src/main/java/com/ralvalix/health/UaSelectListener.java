/*
 * Handles an index tap on the Ua chart. It selects the item through UaThread.selectItem and
 * scrolls listView so the row sits two cellWidths below the top. An empty displayList makes it do
 * nothing.
 */
package com.ralvalix.health;

import com.ralvalix.config.AppConfig;
import com.ralvalix.nozzle.NozzleIndexListener;

final class UaSelectListener
  implements NozzleIndexListener
{
  final UaThread thread;

  UaSelectListener(UaThread paramUaThread)
  {
    this.thread = paramUaThread;
  }

  @Override
  public final void onIndexClick(int paramInt)
  {
	 if(this.thread.displayList.size()!= 0)
	 {
		 UaThread.selectItem(this.thread, paramInt);
		 this.thread.listView.smoothScrollToPositionFromTop(paramInt, (int)(this.thread.cellWidth * 2.0F));
		 if(AppConfig.logEnabled);
	}
  }
}
