/*
 * Waits for a nozzle confirm and then schedules a FinishTask 500 ms later on a new Handler bound
 * to the calling thread's looper; cancel does nothing.
 */
package com.ralvalix.clez;

import android.os.Handler;

import com.ralvalix.nozzle.NozzleStateListener;

final class DelayedStartCallback implements NozzleStateListener {
    final Login login;

    DelayedStartCallback(Login login)
    {
        this.login=login;
    }

    @Override
    public final void onCancel(){}

    @Override
    public final void onConfirm(){
        (new Handler()).postDelayed(new FinishTask(this), 500L);
        return;
    }
}
