package com.ralvalix.health;

import android.view.View;
import android.widget.AdapterView;

import com.ralvalix.swipemenulistview.XListView;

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
		// Position is shifted down by one for the host and chart; the header (position 0) and the footer are skipped.
		if (!XListView.isItemPosition(parent, position)) {
			return;
		}
		stepThread.setChartSelectedItem(position-1);
//			关联chartView
		stepThread.indexChart.setSelectedIndex(position-1);
	}

}
