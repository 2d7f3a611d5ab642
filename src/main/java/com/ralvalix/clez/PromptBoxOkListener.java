/*
 * OK button on PromptBox: confirms through the static listener when one is set, then finishes with
 * the exit transition, the reverse order of PromptBoxCancelListener.
 */
package com.ralvalix.clez;

import android.view.View;

import com.ralvalix.utils.ActivityTransitions;

final class PromptBoxOkListener implements View.OnClickListener {
    final PromptBox prompt;

    PromptBoxOkListener(PromptBox prompt) {
        this.prompt = prompt;
    }

    @Override
    public final void onClick(View view) {
        // The listener hears onConfirm before the prompt finishes.
        if (PromptBox.listener != null) {
            PromptBox.listener.onConfirm();
        }
        prompt.finish();
        ActivityTransitions.applyExitTransition(prompt);
    }
}
