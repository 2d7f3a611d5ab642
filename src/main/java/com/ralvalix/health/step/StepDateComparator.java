/*
 * Comparator that orders StepData records by the date string each one holds, parsed with
 * DateUtils.
 */
package com.ralvalix.health.step;

import java.util.Comparator;
import java.util.Date;

import com.ralvalix.utils.DateUtils;

/**
 * 时间比较
 */
public final class StepDateComparator implements Comparator
{

	@Override
	public final int compare(Object o1, Object o2) {
		StepData item1 = (StepData) o1;
		StepData item2 = (StepData) o2;
		Date date1 = DateUtils.parseDate(item1.getDate());
		Date date2 = DateUtils.parseDate(item2.getDate());
		// An earlier first date gives 1, so sorting puts the newest records first; equal dates
		// give 0.
		if (date1.before(date2)) {
			return 1;
		} else if (date2.before(date1)) {
			return -1;
		} else {
			return 0;
		}
	}
}
