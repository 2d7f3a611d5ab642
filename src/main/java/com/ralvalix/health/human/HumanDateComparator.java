/*
 * Orders HumanData newest first by comparing the second argument's parsed createTime against the
 * first's.
 */
package com.ralvalix.health.human;

import com.ralvalix.utils.DateUtils;

import java.util.Comparator;

public final class HumanDateComparator implements Comparator
{
    @Override
    public final int compare(final Object o, final Object o2) {
        return DateUtils.parseDate(((HumanData)o2).getCreateTime()).compareTo(DateUtils.parseDate(((HumanData)o).getCreateTime()));
    }
}
