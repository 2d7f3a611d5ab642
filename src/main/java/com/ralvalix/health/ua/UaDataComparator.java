/*
 * Orders readings newest first by their parsed createTime. When the first argument is earlier it
 * returns 1, so it sorts after the later one; equal times give 0.
 */
package com.ralvalix.health.ua;

import com.ralvalix.utils.DateUtils;

import java.util.Comparator;
import java.util.Date;

public final class UaDataComparator implements Comparator {

	public final int compare(Object value1, Object value2) {
		UaData record1 = (UaData) value1;
		UaData record2 = (UaData) value2;
		Date date1 = DateUtils.parseDate(record1.getCreateTime());
		Date date2 = DateUtils.parseDate(record2.getCreateTime());
		if (date1.before(date2)) {
			return 1;
		} else if (date1.equals(date2)) {
			return 0;
		} else {
			return -1;
		}
	}

}
