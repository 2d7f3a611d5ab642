/*
 * Lets horizontal movement of the chart drive the BpTread list. onScrollStart sets pageIndex to 1,
 * and onHorizontalScroll acts only while pageIndex is 1 and filteredRecords is non-empty. It
 * converts the chart movement into a list scroll in proportion to the list's total length.
 */
package com.ralvalix.health;

import android.annotation.SuppressLint;

import com.ralvalix.config.AppConfig;
import com.ralvalix.nozzle.NozzleRangeListener;

final class BpHorizontalScrollListener
  implements NozzleRangeListener
{
  final BpTread thread;

  BpHorizontalScrollListener(BpTread paramBpTread)
  {
    this.thread = paramBpTread;
  }

  @Override
  public final void onScrollStart()
  {
    // pageIndex 1 marks the chart as the side that drives the list; any other value makes
    // onHorizontalScroll ignore chart movement.
    this.thread.pageIndex = 1;
    if (AppConfig.logEnabled);
  }

  @SuppressLint({"NewApi"})
  @Override
  public final void onHorizontalScroll(int paramInt1, int paramInt2, int paramInt3, int paramInt4)
  {
	  if ((this.thread.filteredRecords != null) && (this.thread.filteredRecords.size() != 0) && (paramInt1 != paramInt3) && (1 == this.thread.pageIndex))
	  {
		  if (AppConfig.logEnabled);
		    this.thread.spacing = (this.thread.unitWidth * this.thread.filteredRecords.size());
		    // With unitWidth 50 and 10 records, spacing is 500; a difference paramInt3 - paramInt1
		    // of 30 on a contentWidth of 300 scrolls the list by 500 * 30 / 300 = 50.
		    int i = (int)(this.thread.spacing * (paramInt3 - paramInt1) / this.thread.contentWidth);
		    this.thread.listView.smoothScrollBy(i, 0);
	  }
  }
}
