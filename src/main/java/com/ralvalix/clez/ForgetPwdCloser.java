/*
 * Closes the password reset screen when its nozzle state is confirmed, finishing the activity and
 * then applying the exit transition; cancel is ignored.
 */
package com.ralvalix.clez;

import com.ralvalix.nozzle.NozzleStateListener;
import com.ralvalix.utils.ActivityTransitions;

final class ForgetPwdCloser implements NozzleStateListener {
    final ForgetPwd forgetPwd;

    ForgetPwdCloser(ForgetPwd forgetPwd)
    {
        this.forgetPwd=forgetPwd;
    }

    @Override
    public final void onCancel(){}

    @Override
    public final void onConfirm(){
        this.forgetPwd.finish();
        ActivityTransitions.applyExitTransition(this.forgetPwd);
    }
}
