/*
 * Keeps the chart in step with the list while the user drags it. A touch scroll sets selectedIndex
 * to 2. Then each onScroll maps the list's vertical position to a horizontal chart position, with
 * the top of the list at the right end of the chart.
 */
package com.ralvalix.health;

import android.widget.AbsListView;

import com.ralvalix.config.AppConfig;
import com.ralvalix.health.bloodpressure.BpConfig;

final class TptScrollListener
  implements AbsListView.OnScrollListener
{
  final TptThread thread;
  private final float itemWidth;

  TptScrollListener(TptThread paramTptThread, float paramFloat)
  {
    this.thread = paramTptThread;
    this.itemWidth = paramFloat;
  }

  @Override
  public final void onScroll(AbsListView paramAbsListView, int paramInt1, int paramInt2, int paramInt3)
  {
    if (2 == this.thread.selectedIndex)
    {
      // keep the chart in step with the list scroll position
      this.thread.offsetX = this.itemWidth * this.thread.displayList.size();
      // With chartWidth 1000, baseScale 300, 20 items of width 100 (offsetX 2000) and endOffset
      // 1000, a list scrollY of 500 gives 700 * (1 - 500 / 1000) = 350.
      int i = (int)((this.thread.chartWidth - BpConfig.baseScale) * (1.0F - this.thread.getListScrollY() / (this.thread.offsetX - BpConfig.endOffset)));
      this.thread.scrollView.scrollTo(i, 0);
      if (AppConfig.logEnabled);
    }
  }

  @Override
  public final void onScrollStateChanged(AbsListView paramAbsListView, int paramInt)
  {
    if (AppConfig.logEnabled);
    switch (paramInt)
    {
    default:
      return;
    // State 1 is AbsListView.SCROLL_STATE_TOUCH_SCROLL, so only a finger drag hands control to the
    // list. Idle and fling states return early.
    case 1:
    }
    this.thread.selectedIndex = 2;
  }
}
