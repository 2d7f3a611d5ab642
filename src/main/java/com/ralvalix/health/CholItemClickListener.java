package com.ralvalix.health;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

final class CholItemClickListener implements AdapterView.OnItemClickListener {

    final CholThread cholThread;

    CholItemClickListener(CholThread thread) {
        cholThread = thread;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // List positions are one past the data indices, so both the list selection and the chart
        // use position - 1.
        if (position < 1) {
            return;
        }
        if (parent instanceof ListView
                && position >= parent.getCount() - ((ListView) parent).getFooterViewsCount()) {
            return;
        }
        cholThread.selectItem(position - 1);
        cholThread.chartView.setSelectedIndex(position - 1);
    }
}
