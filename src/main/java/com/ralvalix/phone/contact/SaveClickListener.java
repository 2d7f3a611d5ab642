/*
 * Validates the edit form and starts the contact update. The checks run in order (name, number,
 * number length, network), and the first one that fails shows its message. Only when all of them
 * pass are the values written into the contact and the request sent.
 */
package com.ralvalix.phone.contact;

import android.view.View;
import android.widget.Toast;

import com.ralvalix.utils.NetworkUtils;
import com.ralvalix.utils.ProgressDialogHelper;
import com.ralvalix.utils.StringUtils;

final class SaveClickListener implements
		View.OnClickListener
{
	final ContactInfo activity;

	SaveClickListener(ContactInfo activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View view)
	{
		String nameString = activity.nameEdit.getText()
				.toString();
		String numberString = activity.numberEdit
				.getText().toString();
		ContactInfo.hideKeyboard(activity);
		if (StringUtils.isBlank(nameString))
		{
			Toast.makeText(activity, "姓名不能为空",
					Toast.LENGTH_SHORT).show();
		}
		else if (StringUtils.isBlank(numberString))
		{
			Toast.makeText(activity, "号码不能为空",
					Toast.LENGTH_SHORT).show();
		}
		else if (numberString.length() < 3)
		{
			Toast.makeText(activity, "请输入有效号码",
					Toast.LENGTH_SHORT).show();
		}
		else if (!NetworkUtils
				.isNetworkConnected(activity))
		{
			Toast.makeText(activity, "请先检测网络",
					Toast.LENGTH_SHORT).show();
		}
		else
		{
			activity.contact.setName(nameString);
			activity.contact.setNumber(numberString);
			// Created on the first save and reused afterwards; ContactEditListener dismisses it
			// when the request ends.
			if (activity.progressDialog == null)
			{
				activity.progressDialog = new ProgressDialogHelper();
			}
			activity.progressDialog.showDialog(
					activity, "请稍等");
			ContactInfo.updateContact(activity);
		}
	}
}
