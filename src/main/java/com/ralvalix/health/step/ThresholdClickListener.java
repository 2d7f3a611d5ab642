/*
 * Click handler that opens the owner's three-digit picker, starting from the text currently shown
 * in its kcal field.
 */
package com.ralvalix.health.step;

import android.view.View;

final class ThresholdClickListener implements View.OnClickListener {
    final StepWarningSetView owner;

    ThresholdClickListener(StepWarningSetView view) {
        owner = view;
    }

    @Override
    public final void onClick(View view) {
        StepWarningSetView.showThreeDigitPicker(owner, owner.kcalText.getText().toString());
    }
}
