package com.ralvalix.clez;

import android.view.View;

import com.ralvalix.utils.ActivityTransitions;

/**
 * OK handler for PromptBoxEx; the static listener, if set, gets onConfirm before the activity finishes.
 */
final class PromptBoxExOkListener implements View.OnClickListener {
    final PromptBoxEx promptEx;

    PromptBoxExOkListener(PromptBoxEx promptEx) {
        this.promptEx = promptEx;
    }

    @Override
    public final void onClick(View view) {
        if (PromptBoxEx.listener != null) {
            PromptBoxEx.listener.onConfirm();
        }

        this.promptEx.finish();
        ActivityTransitions.applyExitTransition(this.promptEx);
    }
}
