/*
 * Closes a BsOtherType screen with result code 1 after putting an "ameal" extra of "0" on that
 * screen's own intent, which goes back as the result data; setResult must precede finish.
 */
package com.ralvalix.health.bloodsugar;

import android.os.Bundle;
import android.view.View;

import com.ralvalix.utils.ActivityTransitions;

final class BsAmealClickListener implements android.view.View.OnClickListener {
    final BsOtherType activity;

    BsAmealClickListener(BsOtherType activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("ameal", "0");
        this.activity.setResult(1, this.activity.getIntent().putExtras(bundle));
        this.activity.finish();
        ActivityTransitions.applyScaleTransition(this.activity);
    }
}
