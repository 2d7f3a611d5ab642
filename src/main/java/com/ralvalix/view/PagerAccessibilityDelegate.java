/*
 * Supplies accessibility data and scroll actions for a ViewPagerCompat. Events and node info both
 * report the pager's class name. They mark the pager scrollable only when the adapter has more
 * than one page. Node info offers action 4096 or 8192 depending on which horizontal direction can
 * still scroll, and performAccessibilityAction answers those same two codes by moving currentItem
 * one page forward or back.
 */
package com.ralvalix.view;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.view.AccessibilityDelegateCompat;
import android.support.v4.view.accessibility.AccessibilityEventCompat;
import android.support.v4.view.accessibility.AccessibilityNodeInfoCompat;
import android.support.v4.view.accessibility.AccessibilityRecordCompat;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

@SuppressLint("NewApi")
final class PagerAccessibilityDelegate extends AccessibilityDelegateCompat
{
  final ViewPagerCompat pager;
  
  PagerAccessibilityDelegate(ViewPagerCompat pager)
  {
    this.pager = pager;
  }
  
  /**
   * False when there is no adapter or it holds zero or one page.
   */
  private boolean hasMultiplePages()
  {
    return (pager.adapter != null) && (pager.adapter.getCount() > 1);
  }
  
  public final void onInitializeAccessibilityEvent(View view, AccessibilityEvent event)
  {
    super.onInitializeAccessibilityEvent(view, event);
    event.setClassName(ViewPagerCompat.class.getName());
    AccessibilityRecordCompat record = AccessibilityEventCompat.asRecord(event);
    record.setScrollable(hasMultiplePages());
    // Only events of type 4096 that have an adapter get an item count and range. From and to are
    // both currentItem, so the record reports one visible page.
    if ((event.getEventType() == 4096) && (pager.adapter != null))
    {
      record.setItemCount(pager.adapter.getCount());
      record.setFromIndex(pager.currentItem);
      record.setToIndex(pager.currentItem);
    }
  }
  
  @SuppressLint({"NewApi"})
  public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat info)
  {
    super.onInitializeAccessibilityNodeInfo(view, info);
    info.setClassName(ViewPagerCompat.class.getName());
    info.setScrollable(hasMultiplePages());
    // Direction 1 pairs with action 4096 and direction -1 with 8192, the same pairing that
    // performAccessibilityAction uses.
    if (pager.canScrollHorizontally(1)) {
      info.addAction(4096);
    }
    if (pager.canScrollHorizontally(-1)) {
      info.addAction(8192);
    }
  }
  
  @SuppressLint({"NewApi"})
  public final boolean performAccessibilityAction(View view, int action, Bundle arguments)
  {
    // The base delegate gets the first chance, and if it handles the action the pager is not
    // moved.
    if (super.performAccessibilityAction(view, action, arguments)) {
      return true;
    }
    switch (action)
    {
    case 4096: 
      if (pager.canScrollHorizontally(1))
      {
        // Example: currentItem 2 becomes 3. The canScrollHorizontally check keeps the move inside
        // the pages, and false is returned when no move is possible.
        pager.setCurrentItem(1 + pager.currentItem);
        return true;
      }
      return false;
    case 8192: 
      if (pager.canScrollHorizontally(-1))
      {
        pager.setCurrentItem(-1 + pager.currentItem);
        return true;
      }
      return false;
    default: 
      return false;
    }
  }
}
