/*
 * Orders TptData by creation time, newest first: a record created later compares as smaller, and
 * equal times give 0.
 */
package com.ralvalix.health.tpt;

import com.ralvalix.utils.DateUtils;

import java.util.Comparator;

public final class TptDataComparator implements Comparator {
    @Override
    public final int compare(Object obj1, Object obj2) {
        int i;
        // Both casts assume TptData; any other object throws ClassCastException.
        TptData data1 = (TptData) obj1;
        TptData data2 = (TptData) obj2;

        // newest first
        if (DateUtils.parseDate(data1.getCreateTime()).before(DateUtils.parseDate(data2.getCreateTime()))) {
            i = 1;
        } else if (DateUtils.parseDate(data1.getCreateTime()).after(DateUtils.parseDate(data2.getCreateTime()))) {
            i = -1;
        } else {
            i = 0;
        }

        return i;
    }
}
