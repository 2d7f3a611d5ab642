/*
 * Cancel button on PromptBoxEx: finishes the activity before notifying the static listener, when
 * set, of cancellation, then plays the exit transition.
 */
package com.ralvalix.clez;

import android.view.View;

import com.ralvalix.utils.ActivityTransitions;

final class PromptBoxExCancelListener implements View.OnClickListener {
    final PromptBoxEx promptEx;

    PromptBoxExCancelListener(PromptBoxEx promptEx) {
        this.promptEx = promptEx;
    }

    @Override
    public final void onClick(View view) {
        this.promptEx.finish();
        if (PromptBoxEx.listener != null) {
            PromptBoxEx.listener.onCancel();
        }

        ActivityTransitions.applyExitTransition(this.promptEx);
    }
}
