/*
 * Cancel button on PromptBox: finishes the prompt, reports cancellation to the static listener
 * when one is set, then plays the exit transition.
 */
package com.ralvalix.clez;

import android.view.View;

import com.ralvalix.utils.ActivityTransitions;

final class PromptBoxCancelListener implements View.OnClickListener {
    final PromptBox prompt;

    PromptBoxCancelListener(PromptBox prompt) {
        this.prompt = prompt;
    }

    @Override
    public final void onClick(View view) {
        prompt.finish();
        if (PromptBox.listener != null) PromptBox.listener.onCancel();
        ActivityTransitions.applyExitTransition(prompt);
    }
}
