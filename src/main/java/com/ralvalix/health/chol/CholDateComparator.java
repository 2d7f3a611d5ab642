/*
 * Sorts CholData records newest first by their parsed create time; arguments of any other type
 * fail the casts with ClassCastException.
 */
package com.ralvalix.health.chol;

import com.ralvalix.utils.DateUtils;

import java.util.Comparator;
import java.util.Date;

public final class CholDateComparator implements Comparator {

 @Override
 public final int compare(Object obj1, Object obj2) {

  CholData p1 = (CholData) obj1;
  CholData p2 = (CholData) obj2;

  final Date date1 = DateUtils.parseDate(p1.getCreateTime());
  final Date date2 = DateUtils.parseDate(p2.getCreateTime());

  // An earlier first record returns 1, so it sorts after the later one.
  if (date1.before(date2)) {
   return 1;
  } else if (date1.after(date2)) {
   return -1;
  } else {
   return 0;
  }
 }
}
