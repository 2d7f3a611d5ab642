/*
 * Keeps UaThread's chart in step with the list while the user drags it. A touch scroll sets
 * selectedIndex to 2, after which each onScroll maps the list's vertical offset to a horizontal
 * scrollView position.
 */
package com.ralvalix.health;

import android.widget.AbsListView;

import com.ralvalix.config.AppConfig;
import com.ralvalix.health.bloodpressure.BpConfig;

final class UaScrollListener
  implements AbsListView.OnScrollListener
{
  final UaThread thread;
  private final float itemWidth;

  UaScrollListener(UaThread paramUaThread, float paramFloat)
  {
    this.thread = paramUaThread;
    this.itemWidth = paramFloat;
  }

  @Override
  public final void onScroll(AbsListView paramAbsListView, int paramInt1, int paramInt2, int paramInt3)
  {
    if (2 == this.thread.selectedIndex)
    {
      // keep the chart in step with the list scroll position
      this.thread.minHeight = (this.itemWidth * this.thread.displayList.size());
      // With contentWidth 900, baseScale 300, 12 items of width 100 (minHeight 1200) and endOffset
      // 600, a scrollY of 150 gives 600 * (1 - 150 / 600) = 450.
      int i = (int)((this.thread.contentWidth - BpConfig.baseScale) * (1.0F - UaThread.getListScrollY(this.thread) / (this.thread.minHeight - BpConfig.endOffset)));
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
    // Only state 1, AbsListView.SCROLL_STATE_TOUCH_SCROLL, hands control to the list. Idle and
    // fling return early.
    case 1:
    }
    this.thread.selectedIndex = 2;
  }
}
