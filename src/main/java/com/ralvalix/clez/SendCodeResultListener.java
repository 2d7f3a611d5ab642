/*
 * Handles the outcome of a registration code request started by RegisterSendCodeCallback.
 * CONNECT_200 shows a success toast and leaves registerTask running. Each other listed state shows
 * its own toast, then resets and cancels registerTask, the timer RegisterSendCodeListener started;
 * unlisted states do neither.
 */
package com.ralvalix.clez;

import android.widget.Toast;

import com.ralvalix.clez.register.ResultListener;
import com.ralvalix.utils.ConnectUtils.CONNECTSTATE;

final class SendCodeResultListener implements ResultListener {
    /**
     * Gives access to Register through owner.register; its registerTask must be non-null here
     * because it is dereferenced directly.
     */
    final RegisterSendCodeCallback owner;

    SendCodeResultListener(RegisterSendCodeCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void onFailure() {
        // A failed request stops the timer silently, with no toast, unlike the state branches
        // below.
        this.owner.register.registerTask.reset();
        this.owner.register.registerTask.cancel();
    }

    @Override
    public final void onStateChanged(final CONNECTSTATE connState) {
        if (connState == CONNECTSTATE.CONNECT_200) {
            Toast.makeText(this.owner.register, "验证码获取成功", Toast.LENGTH_SHORT).show();
        } else if (connState == CONNECTSTATE.CONNECT_601) {
            Toast.makeText(this.owner.register, "用户已注册", Toast.LENGTH_SHORT).show();
            // In each branch, reset runs before cancel, as in ResetCodeResultListener.
            this.owner.register.registerTask.reset();
            this.owner.register.registerTask.cancel();
        } else if (connState == CONNECTSTATE.CONNECT_602) {
            Toast.makeText(this.owner.register, "已发送3次验证码", Toast.LENGTH_SHORT).show();
            this.owner.register.registerTask.reset();
            this.owner.register.registerTask.cancel();
        } else if (connState == CONNECTSTATE.CONNECT_603) {
            Toast.makeText(this.owner.register, "发送失败", Toast.LENGTH_SHORT).show();
            this.owner.register.registerTask.reset();
            this.owner.register.registerTask.cancel();
        } else if (connState == CONNECTSTATE.CONNECT_604) {
            Toast.makeText(this.owner.register, "发送过于频繁", Toast.LENGTH_SHORT).show();
            this.owner.register.registerTask.reset();
            this.owner.register.registerTask.cancel();
        } else if (connState == CONNECTSTATE.CONNECT_610) {
            Toast.makeText(this.owner.register, "校验参数错误", Toast.LENGTH_SHORT).show();
            this.owner.register.registerTask.reset();
            this.owner.register.registerTask.cancel();
        } else if (connState == CONNECTSTATE.CONNECT_611) {
            Toast.makeText(this.owner.register, "时间参数错误", Toast.LENGTH_SHORT).show();
            this.owner.register.registerTask.reset();
            this.owner.register.registerTask.cancel();
        }
    }
}
