/*
 * Handles the server state after ForgetPwdSendCodeCallback requests a reset code. CONNECT_200 does
 * nothing, so the verifier started by ForgetPwdSendCodeListener keeps running. Each listed failure
 * state shows its own toast, then resets and cancels that verifier; an unlisted non-200 state
 * leaves it running with no message.
 */
package com.ralvalix.clez;

import android.widget.Toast;

import com.ralvalix.clez.forgetpwd.ConnectStateListener;
import com.ralvalix.utils.ConnectUtils.CONNECTSTATE;

final class ResetCodeResultListener implements ConnectStateListener {
    /**
     * Gives access to the ForgetPwd activity through owner.pwd, whose verifier must already be set
     * when a failure arrives.
     */
    final ForgetPwdSendCodeCallback owner;

    ResetCodeResultListener(
            ForgetPwdSendCodeCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void onResult(CONNECTSTATE state) {
        if (state != CONNECTSTATE.CONNECT_200) {
            if (state == CONNECTSTATE.CONNECT_601) {
                Toast.makeText(this.owner.pwd, "用户未注册", Toast.LENGTH_SHORT).show();
                // Every failure branch calls reset before cancel on the same verifier.
                this.owner.pwd.verifier.reset();
                this.owner.pwd.verifier.cancel();
            } else if (state == CONNECTSTATE.CONNECT_602) {
                Toast.makeText(this.owner.pwd, "已发送3次验证码", Toast.LENGTH_SHORT).show();
                this.owner.pwd.verifier.reset();
                this.owner.pwd.verifier.cancel();
            } else if (state == CONNECTSTATE.CONNECT_603) {
                Toast.makeText(this.owner.pwd, "发送失败", Toast.LENGTH_SHORT).show();
                this.owner.pwd.verifier.reset();
                this.owner.pwd.verifier.cancel();
            } else if (state == CONNECTSTATE.CONNECT_604) {
                Toast.makeText(this.owner.pwd, "发送过于频繁", Toast.LENGTH_SHORT).show();
                this.owner.pwd.verifier.reset();
                this.owner.pwd.verifier.cancel();
            } else if (state == CONNECTSTATE.CONNECT_610) {
                Toast.makeText(this.owner.pwd, "检验参数错误", Toast.LENGTH_SHORT).show();
                this.owner.pwd.verifier.reset();
                this.owner.pwd.verifier.cancel();
            } else if (state == CONNECTSTATE.CONNECT_611) {
                Toast.makeText(this.owner.pwd, "时间参数错误", Toast.LENGTH_SHORT).show();
                this.owner.pwd.verifier.reset();
                this.owner.pwd.verifier.cancel();
            }
        }
    }
}
