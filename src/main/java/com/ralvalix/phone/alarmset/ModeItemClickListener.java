/*
 * Makes the mode list single-choice: the tapped position becomes selectedIndex, only that item
 * among the first three is checked, and the adapter redraws.
 */
package com.ralvalix.phone.alarmset;

import android.view.View;
import android.widget.AdapterView;

final class ModeItemClickListener implements AdapterView.OnItemClickListener {

    final AlarmSetMode activity;

    ModeItemClickListener(AlarmSetMode activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The items list needs at least three entries, or get(2) throws.
        OptionItem item1 = (OptionItem) activity.items.get(0);
        OptionItem item2 = (OptionItem) activity.items.get(1);
        OptionItem item3 = (OptionItem) activity.items.get(2);
        activity.selectedIndex = position;
        if (position == 0) {
            item1.setChecked(true);
            item2.setChecked(false);
            item3.setChecked(false);
        } else if (1 == position) {
            item1.setChecked(false);
            item2.setChecked(true);
            item3.setChecked(false);
        } else {
            item1.setChecked(false);
            item2.setChecked(false);
            item3.setChecked(true);
        }
        activity.adapter.notifyDataSetChanged();
    }
}
