/*
 * Scrolls scrollView to two units before the last filtered record, but only when canLoadMore is
 * set and there are more than five records.
 */
package com.ralvalix.health;

final class BpScrollRunnable
  implements Runnable
{
  final BpTread thread;

  BpScrollRunnable(BpTread paramBpTread)
  {
    this.thread = paramBpTread;
  }

  public final void run()
  {
    if ((this.thread.canLoadMore) && (this.thread.filteredRecords.size() > 5))
      this.thread.scrollView.scrollTo((int)(this.thread.pixelPerUnit * (-2 + this.thread.filteredRecords.size())), 0);
  }
}
