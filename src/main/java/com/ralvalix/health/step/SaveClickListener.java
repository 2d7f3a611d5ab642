/*
 * Click handler that makes its owner show the type dialog; the clicked view itself is ignored and
 * the owner is fixed at construction.
 */
package com.ralvalix.health.step;

import android.view.View;

final class SaveClickListener implements View.OnClickListener {
    final StepWarningSetView owner;

    SaveClickListener(StepWarningSetView view) {
        owner = view;
    }

    @Override
    public final void onClick(View view) {
        StepWarningSetView owner = this.owner;
        this.owner.spendTimeText.getText().toString();
        owner.showTypeDialog();
    }
}
