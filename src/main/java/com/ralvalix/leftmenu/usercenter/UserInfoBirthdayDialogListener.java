/*
 * Applies a birthday chosen in the UserInfo date picker. It needs a network connection and a date
 * that is not after today; failing either, it only shows a toast. Otherwise it writes the date
 * into the selected list row, redraws the list, uploads the date and dismisses the dialog.
 */
package com.ralvalix.leftmenu.usercenter;

import android.content.DialogInterface;
import android.widget.DatePicker;
import android.widget.Toast;

import com.ralvalix.model.UserInfoListModel;
import com.ralvalix.utils.NetworkUtils;

import java.io.UnsupportedEncodingException;
import java.util.Calendar;

final class UserInfoBirthdayDialogListener implements DialogInterface.OnClickListener {
	final UserInfo userInfo;
	UserInfoBirthdayDialogListener(UserInfo userinfo){
		userInfo=userinfo;
	}
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if (!NetworkUtils.isNetworkConnected(userInfo)) { // 判断网络
			Toast.makeText(userInfo, "请连接网络进行操作", Toast.LENGTH_SHORT)
					.show();
		} else {
			DatePicker picker = userInfo.datePicker;
			Calendar calendar = Calendar.getInstance();
			int year = calendar.get(Calendar.YEAR);
			// Calendar months start at 0, as DatePicker months do, so the two can be compared
			// directly.
			int month = calendar.get(Calendar.MONTH);
			int day = calendar.get(Calendar.DAY_OF_MONTH);
			boolean moreTime;
			// 所选日期是否晚于今天
			moreTime = year < picker.getYear()
					|| (year == picker.getYear() && month < picker.getMonth())
					|| (year == picker.getYear() && month == picker.getMonth()
							&& day < picker.getDayOfMonth());

			if (moreTime) {
				Toast.makeText(userInfo, "超过当前时间", Toast.LENGTH_SHORT)
						.show();
			} else {
				// The month gets +1 for display and no part is zero-padded, so month index 0 and
				// day 5 become the parts "1" and "5".
				String date = userInfo.datePicker.getYear() + "-"
						+ (userInfo.datePicker.getMonth() + 1) + "-"
						+ userInfo.datePicker.getDayOfMonth();

				((UserInfoListModel)(userInfo.infoAdapter.getItem(userInfo.selectedIndex))).setValue(date);
				// 刷新ListView
				userInfo.infoAdapter.refresh();
				// 上传出生日期
				try {
					UserInfo.saveBirthday(userInfo, date);
				} catch (UnsupportedEncodingException e) {
					// If the upload throws, the list row has already been updated and the dialog
					// is still dismissed.
					e.printStackTrace();
				}
				dialog.dismiss();
			}
		}
	}
}
