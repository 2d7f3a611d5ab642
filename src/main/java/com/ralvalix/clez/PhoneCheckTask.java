package com.ralvalix.clez;

import android.os.Handler;
import android.os.Looper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Takes the system time for the verify-code request and hands it to the send callback on the main
 * thread.
 */
final class PhoneCheckTask implements Runnable {
	final Register register;
	private final String phone;

	PhoneCheckTask(Register register, String phone) {
		this.register = register;
		this.phone = phone;
	}

	static String systemTime() {
		return new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date());
	}

	@Override
	public final void run() {
		final String timestamp = systemTime();
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				new RegisterSendCodeCallback(register, phone).onSystemTime(timestamp);
			}
		});
	}
}
