/*
 * Deferred task that sets the pager's scroll state to 0 before calling populate, so populate runs
 * with the new state already set.
 */
package com.ralvalix.view;

final class ScrollResetRunnable
  implements Runnable
{
  final ViewPagerCompat pager;

  ScrollResetRunnable(ViewPagerCompat pager)
  {
    this.pager = pager;
  }
  
  public final void run()
  {
    pager.setScrollState(0);
    pager.populate();
  }
}
