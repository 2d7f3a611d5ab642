/*
 * Sorts FatData records newest first: it parses each record's weightPctLevel string into a date
 * and compares the second record's date against the first, which reverses natural date order.
 */
package com.ralvalix.health.fat;

import com.ralvalix.utils.DateUtils;

import java.util.Comparator;
import java.util.Date;

public final class FatDateComparator implements Comparator {
    @Override
    public final int compare(final Object o1, final Object o2) {
        final FatData bp = (FatData) o1;
        final FatData bp2 = (FatData) o2;
        final Date date1 = DateUtils.parseDate(bp.getWeightPctLevel());
        final Date date2 = DateUtils.parseDate(bp2.getWeightPctLevel());
        return date2.compareTo(date1); // 降序
    }
}
