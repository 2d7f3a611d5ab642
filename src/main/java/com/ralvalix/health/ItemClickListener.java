/*
 * Forwards a list row click to the screen's selection and to the index strip, so both mark the
 * same record.
 */
package com.ralvalix.health;

import android.view.View;
import android.widget.AdapterView;

import com.ralvalix.swipemenulistview.XListView;

final class ItemClickListener implements AdapterView.OnItemClickListener {
    final HumanTread humanTread;

    ItemClickListener(
            HumanTread humanTread) {
        this.humanTread = humanTread;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view,
                                  int position, long data) {
        // Positions that XListView.isItemPosition rejects are ignored. Accepted positions are
        // reduced by one, so position 1 selects record 0.
        if (!XListView.isItemPosition(adapterView, position)) {
            return;
        }
        this.humanTread.updateSelection(position - 1);
        this.humanTread.indexView.setSelectedIndex(position - 1);
    }
}
