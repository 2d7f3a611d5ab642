/*
 * Runnable posted by RegisterResultListener after a successful registration; it reaches Register
 * through that listener, then finishes it with the exit transition.
 */
package com.ralvalix.clez;

import com.ralvalix.utils.ActivityTransitions;

final class RegisterFinishTask implements Runnable {
    final RegisterResultListener owner;

    RegisterFinishTask(RegisterResultListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.register.finish();
        ActivityTransitions.applyExitTransition(this.owner.register);
    }
}
