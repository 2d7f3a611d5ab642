/*
 * Click handler that opens the owner's two-digit picker, passing the text currently shown in its
 * distance field as the starting value.
 */
package com.ralvalix.health.step;

import android.view.View;

final class MinClickListener implements View.OnClickListener {
    final StepWarningSetView owner;

    MinClickListener(StepWarningSetView view) {
        owner = view;
    }

    @Override
    public final void onClick(View view) {
        StepWarningSetView.showTwoDigitPicker(owner, owner.distanceText.getText().toString());
    }
}
