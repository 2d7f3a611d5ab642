/*
 * Lets horizontal chart movement drive TptThread's list. onScrollStart sets selectedIndex to 1,
 * and while it stays 1 with a non-empty displayList, a chart move scrolls the list by the same
 * fraction of its total height.
 */
package com.ralvalix.health;

import android.annotation.SuppressLint;

import com.ralvalix.config.AppConfig;
import com.ralvalix.nozzle.NozzleRangeListener;

final class TptHorizontalScrollListener
  implements NozzleRangeListener
{
  final TptThread thread;

  TptHorizontalScrollListener(TptThread paramTptThread)
  {
    this.thread = paramTptThread;
  }

  @Override
  public final void onScrollStart()
  {
    // The value 1 gives the chart control of the list. TptScrollListener sets 2 when the user
    // drags the list.
    this.thread.selectedIndex = 1;
    if (AppConfig.logEnabled);
  }

  @SuppressLint({"NewApi"})
  @Override
  public final void onHorizontalScroll(int paramInt1, int paramInt2, int paramInt3, int paramInt4)
  {
	  if ((this.thread.displayList != null) && (this.thread.displayList.size() != 0) && (paramInt1 != paramInt3) && (1 == this.thread.selectedIndex))
	  {
		  if (AppConfig.logEnabled);
		  this.thread.offsetX = (this.thread.offsetY * this.thread.displayList.size());
	      // With offsetY 80 and 10 items, offsetX is 800; a move of 60 across a chartWidth of 600
	      // scrolls the list by 800 * 60 / 600 = 80 over 10 ms.
	      int i = (int)(this.thread.offsetX * (paramInt3 - paramInt1) / this.thread.chartWidth);
	      this.thread.listView.smoothScrollBy(i, 10);
	    }
  }
}
