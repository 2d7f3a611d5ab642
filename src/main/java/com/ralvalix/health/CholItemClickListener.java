/*
 * Forwards list item clicks to CholThread, selecting the same record in both the list and the
 * chart when XListView.isItemPosition accepts the position.
 */
package com.ralvalix.health;

import android.view.View;
import android.widget.AdapterView;

import com.ralvalix.swipemenulistview.XListView;

final class CholItemClickListener implements AdapterView.OnItemClickListener {

    final CholThread cholThread;

    CholItemClickListener(CholThread thread) {
        cholThread = thread;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        if (!XListView.isItemPosition(parent, position)) {
            return;
        }
        // List positions run one ahead of record indices, so position 1 selects record 0.
        cholThread.selectItem(position - 1);
        cholThread.chartView.setSelectedIndex(position - 1);
    }
}
