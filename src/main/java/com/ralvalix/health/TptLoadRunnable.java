/*
 * Runnable that asks TptRequests.loadPageList for a page of Tpt data and sends the result to a
 * TptLoadCallback.
 */
package com.ralvalix.health;

import com.ralvalix.health.tpt.TptRequests;

final class TptLoadRunnable
  implements Runnable
{
  final TptThread thread;
  private final int mode;
  private final String name;
  private final boolean isAutoBp;

  TptLoadRunnable(TptThread paramTptThread, int paramInt, String paramString, boolean paramBoolean)
  {
    this.thread = paramTptThread;
    this.mode = paramInt;
    this.name = paramString;
    this.isAutoBp = paramBoolean;
  }

  public final void run()
  {
    // The same mode goes to both the request and the callback, so the callback's replace-or-append
    // choice matches the request that was made.
    TptRequests.loadPageList(this.thread, this.mode, this.name, new TptLoadCallback(this, this.mode));
  }
}
