/*
 * Click handler that calls LoctionFragment.requestLocate for its fragment on each click.
 */
package com.ralvalix.phone;

import android.view.View;

final class LocationQueryClickListener implements View.OnClickListener {
    final LoctionFragment fragment;

    LocationQueryClickListener(LoctionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        LoctionFragment.requestLocate(this.fragment);
    }
}
