package com.ralvalix.health;

import android.view.View;
import android.widget.AdapterView;

final class StepTreadItemClickListener implements AdapterView.OnItemClickListener
{
  final StepThread stepThread;
	
	StepTreadItemClickListener(StepThread w)
	{
		this.stepThread=w;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// Position is shifted down by one, so position 0 passes -1 to the host and chart.
		stepThread.setChartSelectedItem(position-1);
//			关联chartView
		stepThread.indexChart.setSelectedIndex(position-1);
	}

}
