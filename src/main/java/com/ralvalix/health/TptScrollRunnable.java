/*
 * Scrolls scrollView to two items before the last entry of displayList, but only when loading is
 * set and there are more than five entries.
 */
package com.ralvalix.health;

final class TptScrollRunnable
  implements Runnable
{
  final TptThread thread;

  TptScrollRunnable(TptThread paramTptThread)
  {
    this.thread = paramTptThread;
  }

  public final void run()
  {
    if ((this.thread.loading) && (this.thread.displayList.size() > 5))
      this.thread.scrollView.scrollTo((int)(this.thread.itemWidth * (-2 + this.thread.displayList.size())), 0);
  }
}
