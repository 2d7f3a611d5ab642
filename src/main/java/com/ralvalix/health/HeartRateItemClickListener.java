package com.ralvalix.health;

import android.view.View;
import android.widget.AdapterView;

import com.ralvalix.swipemenulistview.XListView;

/**
 * 心率图表的item的点击事件
 */
final class HeartRateItemClickListener implements AdapterView.OnItemClickListener {
	final HeartRateTread tread;

	HeartRateItemClickListener(HeartRateTread tread) {
		this.tread = tread;
	}

	@SuppressWarnings("rawtypes")
	@Override
	public final void onItemClick(AdapterView paramAdapterView, View paramView, int paramInt, long paramLong) {
		// Position 1 maps to chart index 0. Row and chart selection both use the same shifted index.
		if (!XListView.isItemPosition(paramAdapterView, paramInt)) {
			return;
		}
		this.tread.selectItem(paramInt - 1);
		this.tread.chartView.setSelectedIndex(paramInt - 1);
	}
}
