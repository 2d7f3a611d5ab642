/*
 * Scrolls scrollView to two items before the last displayed entry when hasMore is set and
 * displayList holds more than five entries.
 */
package com.ralvalix.health;

final class UaScrollRunnable
  implements Runnable
{
  final UaThread thread;

  UaScrollRunnable(UaThread paramUaThread)
  {
    this.thread = paramUaThread;
  }

  public final void run()
  {
    if ((this.thread.hasMore) && (this.thread.displayList.size() > 5))
      this.thread.scrollView.scrollTo((int)(this.thread.itemWidth * (-2 + this.thread.displayList.size())), 0);
  }
}
