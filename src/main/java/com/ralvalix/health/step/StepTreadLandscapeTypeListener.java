/*
 * Opens the StepOtherTypeLandscape chooser from StepTreadLandscape when clicked, passing 0 to its
 * launch method.
 */
package com.ralvalix.health.step;

import android.view.View;

final class StepTreadLandscapeTypeListener
        implements
        android.view.View.OnClickListener {
    final StepTreadLandscape activity;

    StepTreadLandscapeTypeListener(StepTreadLandscape landscape) {
        this.activity = landscape;
    }

    @Override
    public final void onClick(View view) {
        StepOtherTypeLandscape.launch(activity, 0);
    }
}
