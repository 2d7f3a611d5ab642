/*
 * Load outcome: newly stored records plus the first response record, or a failure state.
 */
package com.ralvalix.health.bloodsugar;

import com.ralvalix.utils.ConnectUtils.CONNECTSTATE;

import java.util.List;

public interface BsResultListener {
	public void onLoaded(List<BsData> dataList,BsData bsData);
	public void onFailure(CONNECTSTATE state);
}
