/*
 * Runs a countdown on a Button. Each tick disables the button, shows the whole seconds left and
 * stores the milliseconds left in AppConfig.lastSyncTime. onFinish and reset make the button
 * clickable again and set lastSyncTime to 0. The countdown itself starts through CountDownTimer's
 * start.
 */
package com.ralvalix.clez.register;

import android.os.CountDownTimer;
import android.widget.Button;

import com.ralvalix.clez.R;
import com.ralvalix.config.AppConfig;

public final class VerifyCodeTimer extends CountDownTimer {

    private Button button;
    private TimerCallback listener;

    public VerifyCodeTimer(long millisInFuture, long countDownInterval, Button b) {
	super(millisInFuture, countDownInterval);
	this.button = b;
    }

    /**
     * Restores the get-code label rather than onFinish's resend label; it does not cancel the
     * timer, so the next tick disables the button again.
     */
    public final void reset() {

	button.setClickable(true);
	button.setText("获取验证码");
	AppConfig.lastSyncTime = 0;
	button.setBackgroundResource(R.drawable.nav_bar);

    }

    @Override
    public void onFinish() {
	button.setClickable(true);
	button.setText("重新发送");
	AppConfig.lastSyncTime = 0;
	button.setBackgroundResource(R.drawable.nav_bar);
	if (listener != null) {
	    TimerCallback callback = listener;
	}

    }

    @Override
    public void onTick(long millisUntilFinished) {

	// Integer division truncates, so 59999 ms shows 59 seconds.
	button.setText("倒计时" + millisUntilFinished / 1000 + "秒");
	AppConfig.lastSyncTime = millisUntilFinished;
	button.setClickable(false);
	button.setBackgroundResource(R.drawable.nav_btn);
	if (listener != null) {
	    TimerCallback callback = listener;
	}

    }


}
