/*
 * Item-tap handler for BsTread's list. It ignores taps that XListView does not treat as item rows;
 * otherwise it selects the record and highlights it in the chart.
 */
package com.ralvalix.health;

import android.view.View;
import android.widget.AdapterView;

import com.ralvalix.swipemenulistview.XListView;

final class BsTreadItemClickListener implements AdapterView.OnItemClickListener {
    final BsTread tread;

    BsTreadItemClickListener(BsTread tread) {
        this.tread = tread;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View v, int position, long id) {
        if (!XListView.isItemPosition(adapterView, position)) {
            return;
        }
        // The list position is one ahead of the record index, so position 1 selects record 0.
        BsTread.selectRecord(tread, position - 1);
        tread.chartView.setSelectedIndex(position - 1);
    }
}
