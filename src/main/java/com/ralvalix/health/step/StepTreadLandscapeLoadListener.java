/*
 * Receives sync results for StepTreadLandscape: new records are appended, re-sorted with the
 * activity's stepHelper and redrawn, the view scrolls to the first returned record, and the
 * loading dialog is dismissed on every outcome.
 */
package com.ralvalix.health.step;

import android.widget.Toast;

import com.ralvalix.utils.ConnectUtils.CONNECTSTATE;

import java.util.Collections;
import java.util.List;

final class StepTreadLandscapeLoadListener
		implements
			StepLoadListener
{

	final StepTreadLandscape activity;

	StepTreadLandscapeLoadListener(
			StepTreadLandscape landscape)
	{
		this.activity = landscape;
	}

	@Override
	public final void onConnectStateChanged(CONNECTSTATE connectstate)
	{
		if (connectstate == CONNECTSTATE.CONNECT_600)
		{
			// The toast says the chosen month has no data; other states only close the dialog.
			Toast toast = Toast.makeText(activity, "你选择的月份没有数据啦", Toast.LENGTH_SHORT);
			toast.show();
		}
		activity.loadingDialog.dismiss();
	}

	@Override
	public final void onDataLoaded(List list, StepData bodyfatmodel)
	{
		if (list.size() != 0)
		{
			activity.dataList.addAll(list);
			Collections.sort(activity.dataList, activity.stepHelper);
			activity.updateCharts();
			StepAdapter.saveTimeChoiceFlag(activity, true);
		}
		if (bodyfatmodel != null)
			StepTreadLandscape.scrollToData(activity, bodyfatmodel);
		activity.loadingDialog.dismiss();
	}
}
