/*
 * Click handler that opens the owner's five-digit picker, seeded with the text currently shown in
 * its step count field.
 */
package com.ralvalix.health.step;

import android.view.View;

final class MaxClickListener implements View.OnClickListener {
    final StepWarningSetView owner;

    MaxClickListener(StepWarningSetView view) {
        owner = view;
    }

    @Override
    public final void onClick(View view) {
        StepWarningSetView.showFiveDigitPicker(owner, owner.stepCountText.getText().toString());
    }
}
