/*
 * Closes a BsOtherType screen with result code 2 after putting a "bsleep" extra of "0" on that
 * screen's own intent, which goes back as the result data; setResult must precede finish.
 */
package com.ralvalix.health.bloodsugar;

import android.os.Bundle;
import android.view.View;

import com.ralvalix.utils.ActivityTransitions;

final class BsSleepClickListener implements android.view.View.OnClickListener {
    final BsOtherType activity;

    BsSleepClickListener(BsOtherType activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("bsleep", "0");
        this.activity.setResult(2, this.activity.getIntent().putExtras(bundle));
        this.activity.finish();
        ActivityTransitions.applyScaleTransition(this.activity);
    }
}
