/*
 * Back-button click handler that finishes the Register screen it was built with, then plays the
 * exit transition on it.
 */
package com.ralvalix.clez;

import android.view.View;

import com.ralvalix.utils.ActivityTransitions;

final class RegisterBackListener implements View.OnClickListener {
    final Register register;

    RegisterBackListener(Register register) {
        this.register = register;
    }

    @Override
    public final void onClick(View view) {
        register.finish();
        ActivityTransitions.applyExitTransition(register);
    }
}
