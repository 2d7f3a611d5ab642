/*
 * Toggles a message switch when its row is tapped. It redraws the row at once, then saves the new
 * value to the server, and a toast reports a failure.
 */
package com.ralvalix.leftmenu.setting.message;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.ralvalix.utils.NetworkUtils;

final class MessageSetItemClickListener implements AdapterView.OnItemClickListener {

	MessageSetItemClickListener(MessageSet outer) {
		this.outer = outer;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// 判断有无联网
		if (!NetworkUtils.isNetworkConnected(outer)) {
			// With no network, the tap only shows a toast and leaves the value unchanged.
			Toast.makeText(outer,
					"网络没有打开,请重新操作",
					Toast.LENGTH_SHORT).show();
			return;
		}

		// 准备数据
		MessageSetListData item = (MessageSetListData) outer.settings
				.get(position);
		// Flips 1 to 0 and any other value to 1; for example, 0 becomes 1.
		if (1 == item.getValue())
			item.setValue(0);
		else
			item.setValue(1);

		// 刷新列表
		outer.adapter.notifyDataSetChanged();

		// 保存设置到服务端
		outer.controller.saveMessageSet(item.getValue(), item.getType(),
				new MessageSetToastCallback(outer));
	}

	final MessageSet outer;

}
