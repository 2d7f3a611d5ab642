/*
 * One-shot layout listener for UaThread's scrollView. It removes itself, sets BpConfig.baseScale
 * and startOffset from the view size, and derives itemWidth. It then lays out the views and
 * schedules a scroll after 100.
 */
package com.ralvalix.health;

import android.annotation.SuppressLint;
import android.view.ViewTreeObserver;

import com.ralvalix.health.bloodpressure.BpConfig;
import com.ralvalix.utils.AndroidVersion;

final class UaWidthLayoutListener
  implements ViewTreeObserver.OnGlobalLayoutListener
{
  final UaThread thread;

  UaWidthLayoutListener(UaThread paramUaThread)
  {
    this.thread = paramUaThread;
  }

  @SuppressLint({"NewApi"})
  public final void onGlobalLayout()
  {
    if (AndroidVersion.sdkVersion < 16)
      this.thread.scrollView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    else
      this.thread.scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    // 38 pixels are taken off the width, so a width of 538 gives baseScale 500.
    BpConfig.baseScale = (-38 + this.thread.scrollView.getWidth());
    BpConfig.startOffset = this.thread.scrollView.getHeight();
    // With baseScale 500 and itemsPerScreen 6, there are 5 gaps, so itemWidth is 100.
    this.thread.itemWidth = (BpConfig.baseScale / (-1 + BpConfig.itemsPerScreen));
    UaThread.layoutViews(this.thread, this.thread.displayList);
    UaThread.scheduleScroll(this.thread, 100);
  }
}
