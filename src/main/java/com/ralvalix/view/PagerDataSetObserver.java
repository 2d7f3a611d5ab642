/*
 * Forwards adapter change and invalidation notices to the pager. Both callbacks make the pager
 * rebuild its pages through dataSetChanged.
 */
package com.ralvalix.view;

import android.database.DataSetObserver;

final class PagerDataSetObserver extends DataSetObserver
{
  final ViewPagerCompat pager;
  
  private PagerDataSetObserver(ViewPagerCompat pager)
  {
    this.pager = pager;
  }
  
  /**
   * Delegates to the private constructor, passing only the pager.
   */
  PagerDataSetObserver(ViewPagerCompat pager, byte unused)
  {
    this(pager);
  }
  
  public final void onChanged()
  {
    pager.dataSetChanged();
  }
  
  public final void onInvalidated()
  {
    pager.dataSetChanged();
  }
}
