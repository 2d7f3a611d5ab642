package com.ralvalix.health;

import android.view.View;
import android.widget.AdapterView;

final class SleepTreadItemClickListener implements AdapterView.OnItemClickListener
{
	final SleepThread sleepThread;
	SleepTreadItemClickListener(SleepThread s) {
		this.sleepThread=s;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// Position minus one drives both the host and the chart, so position 0 passes -1.
		sleepThread.selectItem(position-1);
//		关联chartView
		sleepThread.indexChartView.setSelectedIndex(position-1);
	}

}
