/*
 * Opens the TrackQuery screen from the location fragment's activity on click, then applies the
 * enter transition. Unlike the add-contact handler, it starts the screen without asking for a
 * result.
 */
package com.ralvalix.phone;

import android.view.View;

import com.ralvalix.utils.ActivityStarter;
import com.ralvalix.utils.ActivityTransitions;

final class TrackQueryClickListener implements View.OnClickListener {
    final LoctionFragment fragment;

    TrackQueryClickListener(LoctionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ActivityStarter.startActivity(this.fragment.getActivity(), TrackQuery.class);
        ActivityTransitions.applyEnterTransition(this.fragment.getActivity());
    }
}
