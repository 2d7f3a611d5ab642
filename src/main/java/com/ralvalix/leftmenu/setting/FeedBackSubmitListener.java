/*
 * Click handler for the feedback submit button: it rejects empty input, and otherwise shows a
 * loading dialog and sends the text.
 */
package com.ralvalix.leftmenu.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.ralvalix.utils.ProgressDialogHelper;

import java.io.UnsupportedEncodingException;

final class FeedBackSubmitListener implements View.OnClickListener {
	final FeedBack activity;
	private final EditText editText;

	FeedBackSubmitListener(final FeedBack activity, final EditText editText) {
		this.activity = activity;
		this.editText = editText;
	}

	// 提交反馈建议回调
	@Override
	public final void onClick(final View view) {
		try {
			// Only a length of zero is rejected, so text made only of spaces is still submitted.
			if (this.editText.getText().length() == 0) {
				Toast.makeText(this.activity, "请输入有效的意见和建议,谢谢", Toast.LENGTH_SHORT)
						.show();
			} else {
				// The dialog is created on the first submission and reused after that;
				// FeedBackSubmitCallback dismisses it when the result arrives.
				if (this.activity.loadingDialog == null) {
					this.activity.loadingDialog = new ProgressDialogHelper();
				}
				this.activity.loadingDialog.showDialog(
						this.activity, "正在加载");
				this.activity.feedBackApi.submitFeedback(this.editText.getText()
						.toString(), new FeedBackSubmitCallback(this.activity));
			}
		} catch (UnsupportedEncodingException ex) {
			ex.printStackTrace();
		}
	}
}
