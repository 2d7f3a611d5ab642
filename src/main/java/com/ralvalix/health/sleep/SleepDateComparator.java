package com.ralvalix.health.sleep;

import com.ralvalix.utils.DateUtils;

import java.util.Comparator;
import java.util.Date;

/**
 * Orders SleepData by date label, newest first. An earlier d1 gives 1. Equal dates give 0.
 */
public final class SleepDateComparator implements Comparator {
	@Override
	public final int compare(Object o1, Object o2) {
		SleepData sleep1 = (SleepData)o1;
		SleepData sleep2 = (SleepData)o2;
		
		String createTime1 = sleep1.getDateLabel();
		String createTime2 = sleep2.getDateLabel();
		
		Date d1 = DateUtils.parseDate(createTime1);
		Date d2 = DateUtils.parseDate(createTime2);
		
		int result = 0;
		if(d1.before(d2)){ // D1 is before D2
			result = 1;
		}else if(d2.before(d1)){
			result = -1;
		}
		return result;
	}
}
