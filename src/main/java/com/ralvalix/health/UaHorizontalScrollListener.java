/*
 * Lets horizontal chart movement drive UaThread's list. onScrollStart sets selectedIndex to 1, and
 * while it stays 1 with a non-empty displayList, each move scrolls the list by the same fraction
 * of its total height.
 */
package com.ralvalix.health;

import android.annotation.SuppressLint;

import com.ralvalix.config.AppConfig;
import com.ralvalix.nozzle.NozzleRangeListener;

final class UaHorizontalScrollListener
  implements NozzleRangeListener
{
  final UaThread thread;

  UaHorizontalScrollListener(UaThread paramUaThread)
  {
    this.thread = paramUaThread;
  }

  @Override
  public final void onScrollStart()
  {
    // 1 gives the chart control; UaScrollListener switches it to 2 when the list is dragged.
    this.thread.selectedIndex = 1;
    if (AppConfig.logEnabled);
  }

  @SuppressLint({"NewApi"})
  @Override
  public final void onHorizontalScroll(int paramInt1, int paramInt2, int paramInt3, int paramInt4)
  {
	 if((this.thread.displayList!=null)&&(this.thread.displayList.size()!=0))
	 {
	  if ((paramInt1 != paramInt3) && (1 == this.thread.selectedIndex))
	  {
		  if (AppConfig.logEnabled);
		  this.thread.minHeight = (this.thread.cellWidth * this.thread.displayList.size());
	      // With cellWidth 60 and 20 items, minHeight is 1200; a move of 50 over a contentWidth of
	      // 500 scrolls the list by 1200 * 50 / 500 = 120 over 10 ms.
	      int i = (int)(this.thread.minHeight * (paramInt3 - paramInt1) / this.thread.contentWidth);
	      this.thread.listView.smoothScrollBy(i, 10);
	    }
	 }
  }
}
