package com.ralvalix.health.bloodpressure;

import com.ralvalix.utils.DateUtils;

import java.util.Comparator;

/**
 * Sorts the latest remark time first; equal times compare as 0.
 */
public final class BpDateComparator implements Comparator{

	@Override
	public final int compare(Object obj1, Object obj2) {
		BpData model1 = (BpData)obj1;
		BpData model2 = (BpData)obj2;
		return DateUtils.parseDate(model2.getRemark()).compareTo(DateUtils.parseDate(model1.getRemark()));
	}

}
