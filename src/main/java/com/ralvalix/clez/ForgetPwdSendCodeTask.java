package com.ralvalix.clez;

import android.os.Handler;
import android.os.Looper;

/**
 * Takes the system time for the reset-code request and hands it to the send callback on the main
 * thread.
 */
final class ForgetPwdSendCodeTask implements Runnable {
	final ForgetPwd pwd;
	private final String phone;

	ForgetPwdSendCodeTask(ForgetPwd pwd, String phone) {
		this.pwd = pwd;
		this.phone = phone;
	}

	@Override
	public final void run() {
		final String timestamp = PhoneCheckTask.systemTime();
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				new ForgetPwdSendCodeCallback(pwd, phone).onSystemTime(timestamp);
			}
		});
	}
}
