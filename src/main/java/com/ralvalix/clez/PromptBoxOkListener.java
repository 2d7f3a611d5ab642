package com.ralvalix.clez;

import android.view.View;

import com.ralvalix.utils.ActivityTransitions;

/**
 * Closes the prompt after an OK click; the static listener is optional.
 */
final class PromptBoxOkListener implements View.OnClickListener {
    final PromptBox prompt;

    PromptBoxOkListener(PromptBox prompt) {
        this.prompt = prompt;
    }

    @Override
    public final void onClick(View view) {
        // The listener hears onOk before the prompt finishes.
        if (PromptBox.listener != null) {
            PromptBox.listener.onOk();
        }
        prompt.finish();
        ActivityTransitions.applyExitTransition(prompt);
    }
}
