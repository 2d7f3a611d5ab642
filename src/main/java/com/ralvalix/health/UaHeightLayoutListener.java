/*
 * One-shot layout listener for UaThread's listView. It unregisters itself, stores the list height
 * in BpConfig.endOffset, and divides it into cellWidth, which UaThread.applyItemHeight applies.
 */
package com.ralvalix.health;

import android.annotation.SuppressLint;
import android.view.ViewTreeObserver;

import com.ralvalix.health.bloodpressure.BpConfig;
import com.ralvalix.utils.AndroidVersion;

final class UaHeightLayoutListener
  implements ViewTreeObserver.OnGlobalLayoutListener
{
  final UaThread thread;

  UaHeightLayoutListener(UaThread paramUaThread)
  {
    this.thread = paramUaThread;
  }

  @SuppressLint({"NewApi"})
  public final void onGlobalLayout()
  {
    // API levels below 16 only offer removeGlobalOnLayoutListener. Unregistering stops later
    // layouts from recomputing the sizes.
    if (AndroidVersion.sdkVersion < 16)
      this.thread.listView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    else
      this.thread.listView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    BpConfig.endOffset = this.thread.listView.getHeight();
    // A height of 900 with itemsPerScreen 6 gives cellWidth 150.
    this.thread.cellWidth = (BpConfig.endOffset / BpConfig.itemsPerScreen);
    UaThread.applyItemHeight(this.thread, this.thread.cellWidth);
  }
}
