/*
 * Caches a row's views. It is filled once in createView and stored as the view tag, so bindView
 * can reuse the views without looking them up again.
 */
package com.ralvalix.phone.onedail;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvalix.swipemenulistview.SwipeLayout;

final class ViewHolder {
	SwipeLayout swipeLayout; //滑动组件
	LinearLayout deleteLayout; //删除按钮布局
	TextView idView;//一键拨号Id文本框
	TextView nameView;//联系人文本框
	TextView numberView;//号码文本框
}
