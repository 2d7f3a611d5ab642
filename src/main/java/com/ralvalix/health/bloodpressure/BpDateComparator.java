package com.ralvalix.health.bloodpressure;

import com.ralvalix.utils.DateUtils;

import java.util.Comparator;

/**
 * Sorts the latest remark time first. It never returns 0, so equal times compare as -1.
 */
public final class BpDateComparator implements Comparator{

	@Override
	public final int compare(Object obj1, Object obj2) {
		BpData model1 = (BpData)obj1;
		BpData model2 = (BpData)obj2;
		boolean earlier = DateUtils.parseDate(model1.getRemark()).
				before(DateUtils.parseDate(model2.getRemark()));
		return earlier ? 1 : -1;
	}

}
