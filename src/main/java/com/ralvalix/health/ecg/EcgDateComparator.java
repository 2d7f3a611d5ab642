/*
 * Orders ECG records newest first by parsing each createTime with DateUtils and comparing the
 * second date against the first.
 */
package com.ralvalix.health.ecg;

import com.ralvalix.utils.DateUtils;

import java.util.Comparator;
import java.util.Date;

/**
 * 心电时间比较 
 * 
 *
 */
public final class EcgDateComparator  implements Comparator{
	
	@Override
	public int compare(Object left, Object right) {		 
		EcgData v1= (EcgData)left;
		EcgData v2= (EcgData)right;
		Date d1 = DateUtils.parseDate(v1.getCreateTime());
		Date d2 = DateUtils.parseDate(v2.getCreateTime());
		return d2.compareTo(d1);
	}
}
