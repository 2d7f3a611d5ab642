/*
 * Compares date2 to date1, so of two parsed time slots the later one sorts first; each comparison
 * parses both strings again.
 */
package com.ralvalix.health.bloodsugar;

import com.ralvalix.utils.DateUtils;

import java.util.Comparator;
import java.util.Date;

public final class BsDataTimeComparator implements Comparator {

	@Override
	public int compare(Object obj1, Object obj2) {
		BsData item1 = (BsData) obj1;
        BsData item2 = (BsData) obj2;
        Date date1 = DateUtils.parseDate(item1.getTimeSlot());
        Date date2 = DateUtils.parseDate(item2.getTimeSlot());
        // 按时间倒序排列
        return date2.compareTo(date1);
	}

}
