/*
 * Modal dialog with a number field prefilled from the constructor, a title, and OK and Cancel
 * buttons. Views exist only after onCreate, which show() triggers, so callers show it before
 * setting the title. OK hands the field text to the registered listener and dismisses; Cancel only
 * dismisses.
 */
package com.ralvalix.urgent;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

public final class NumberInputDialog extends Dialog implements View.OnClickListener {
	private EditText numberEdit;
	private TextView confirmButton;
	private TextView cancelButton;
	private TextView titleText;
	private OnNumberInputListener inputListener;
	/**
	 * Copied into the field in onCreate, so it must be set before the dialog is first shown.
	 */
	private String initialNumber = "";
	private Context context;
	public NumberInputDialog(Context context, String number) {
		super(context, R.style.Theme_Aesthetic_Dialog_Light);
		this.context = context;
		initialNumber = number;
	}

	public final void setNumberInputListener(OnNumberInputListener listener) {
		inputListener = listener;
	}
	
	/**
	 * titleText stays null until onCreate has run.
	 */
	public final void setDialogTitle(String title) {
		titleText.setText(title);
	}

	public final void onClick(View v) {
		if (v.getId() == R.id.btn_ok) {
			// With no listener set, OK just closes the dialog without reporting the text.
			if (inputListener != null) {
				String number = numberEdit.getText().toString();
				if (number == null) {
					Toast.makeText(context, "电话号码不能为空",
							0).show();
					return;
				} else {
					inputListener.onNumberInput(number);
				}
			}
			dismiss();
		} else if (v.getId() == R.id.btn_cancel) {
			dismiss();
		}
	}

	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dailog_input_number);
		numberEdit = (EditText) findViewById(R.id.et_number);
		numberEdit.setText(initialNumber);
		confirmButton = (TextView) findViewById(R.id.btn_ok);
		cancelButton = (TextView) findViewById(R.id.btn_cancel);
		titleText = (TextView) findViewById(R.id.tv_title);
		confirmButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
	}

}
