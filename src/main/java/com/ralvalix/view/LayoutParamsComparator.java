/*
 * Orders pager child views by their ViewPagerCompat.LayoutParams. Non-decor views come before
 * decor views, and views with the same decor flag sort by ascending position.
 */
package com.ralvalix.view;

import android.view.View;

import java.util.Comparator;

final class LayoutParamsComparator
  implements Comparator
{
  public final int compare(Object first, Object second)
  {
    ViewPagerCompat.LayoutParams firstParams = (ViewPagerCompat.LayoutParams)((View)first).getLayoutParams();
    ViewPagerCompat.LayoutParams secondParams = (ViewPagerCompat.LayoutParams)((View)second).getLayoutParams();
    if (firstParams.isDecor != secondParams.isDecor)
    {
      if (firstParams.isDecor) {
        return 1;
      }
      return -1;
    }
    // Example: positions 3 and 1 give 3 - 1 = 2, so the view at position 1 sorts first.
    return firstParams.position - secondParams.position;
  }
}
