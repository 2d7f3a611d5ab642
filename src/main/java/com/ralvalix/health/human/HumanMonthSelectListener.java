/*
 * Passes the year and month strings chosen in a picker dialog straight to loadMonth on the
 * activity reached through the DialogClickListener.
 */
package com.ralvalix.health.human;

import com.ralvalix.health.ResultCallback;

final class HumanMonthSelectListener implements ResultCallback {
    final DialogClickListener holder;

    HumanMonthSelectListener(DialogClickListener owner) {
        this.holder = owner;
    }

    @Override
    public void onValuesPicked(String year, String month) {
        this.holder.activity.loadMonth(year, month);
    }
}
