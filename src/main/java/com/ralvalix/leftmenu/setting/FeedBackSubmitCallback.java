/*
 * Receives the result of a feedback submission. Every path first dismisses the loading dialog that
 * FeedBackSubmitListener showed. onError and the CONNECT_600 state show a failure toast, while any
 * other state counts as success and opens a prompt whose confirm closes the screen through
 * PromptFinishCallback.
 */
package com.ralvalix.leftmenu.setting;

import android.widget.Toast;

import com.ralvalix.clez.PromptBox;
import com.ralvalix.leftmenu.setting.feedback.FeedbackListener;
import com.ralvalix.utils.ConnectUtils.CONNECTSTATE;

final class FeedBackSubmitCallback implements FeedbackListener {
	final FeedBack activity;

	FeedBackSubmitCallback(final FeedBack activity) {
		this.activity = activity;
	}

	@Override
	public final void onError() {
		this.activity.loadingDialog.dismissDialog();
		Toast.makeText(this.activity, "提交失败", Toast.LENGTH_SHORT).show();
	}

	@Override
	public final void onStateChanged(final CONNECTSTATE connectstate) {
		this.activity.loadingDialog.dismissDialog();
		if (CONNECTSTATE.CONNECT_600 == connectstate) {
			Toast.makeText(this.activity, "提交失败", Toast.LENGTH_SHORT).show();
		} else {
			PromptBox.show(this.activity, "提示",
					"提交成功,是否关闭当前页面", new PromptFinishCallback(this.activity));
		}
	}
}
