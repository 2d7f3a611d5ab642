/*
 * Handles a tap on a message row. It marks the message read, opens its content screen, redraws the
 * list, and saves the change through the list's MessageDao.
 */
package com.ralvalix.leftmenu.setting.message;

import android.view.View;
import android.widget.AdapterView;

//当点击ListView的item时，跳到消息内容页面
final class MessageItemClickListener implements AdapterView.OnItemClickListener {

	MessageItemClickListener(MessageList outer) {
		this.outer = outer;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// 更新已读标志
		MessageData item = (MessageData) outer.messages.get(position);
		item.setReadState(1);

		// 跳转到详情页面
		MessageContent.open(outer, item);

		// 刷新列表
		outer.adapter.notifyDataSetChanged();

		// 更新到数据库
		outer.messageStore.update(item);
	}

	final MessageList outer;

}
