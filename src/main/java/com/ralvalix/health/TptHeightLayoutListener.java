/*
 * One-shot layout listener for TptThread. After the first layout of listView it unregisters itself
 * and records the list height in BpConfig.endOffset. It then divides that height into a per-row
 * size offsetY and passes it to initListView.
 */
package com.ralvalix.health;

import android.annotation.SuppressLint;
import android.view.ViewTreeObserver;

import com.ralvalix.health.bloodpressure.BpConfig;
import com.ralvalix.utils.AndroidVersion;

final class TptHeightLayoutListener
  implements ViewTreeObserver.OnGlobalLayoutListener
{
  final TptThread thread;

  TptHeightLayoutListener(TptThread paramTptThread)
  {
    this.thread = paramTptThread;
  }

  @SuppressLint({"NewApi"})
  public final void onGlobalLayout()
  {
    // Below API 16 only the older removeGlobalOnLayoutListener name exists. Removing the listener
    // keeps this from running again on later layouts.
    if (AndroidVersion.sdkVersion < 16)
      this.thread.listView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    else
      this.thread.listView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    BpConfig.endOffset = this.thread.listView.getHeight();
    // A list height of 1000 with itemsPerScreen 5 gives offsetY 200.
    this.thread.offsetY = (BpConfig.endOffset / BpConfig.itemsPerScreen);
    this.thread.initListView(this.thread.offsetY);
  }
}
