/*
 * Lists stored messages. onCreate loads them all from MessageDao into messages. MessageListAdapter
 * reads that list on each draw, and MessageItemClickListener updates items in it on tap. The title
 * acts as a close button.
 */
package com.ralvalix.leftmenu.setting.message;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.ralvalix.R;
import com.ralvalix.database.MessageDao;

import java.util.List;

/**
 * 主菜单 - 设置 - 消息查询。
 */
public class MessageList extends Activity {

	/**
	 * Package-private, so the adapter and listeners in this package can reach them.
	 */
	MessageDao messageStore;
	MessageListAdapter adapter;
	List messages;

	/** All layout elements. */
	private ListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 初始化界面。
		setContentView(R.layout.message_list);
		listView = (ListView) this.findViewById(R.id.listView);

		// 加载数据。
		// 准备每条消息的数据。
		messageStore = new MessageDao(this);

		// This must run before the adapter is set, because getCount reads this list.
		messages = messageStore.findAll();

		// 创建Adapter实例，设置为ListView的适配器。
		adapter = new MessageListAdapter(this, this);
		listView.setAdapter(adapter);

		// 注册关闭按钮的单击事件
		((TextView) findViewById(R.id.mesTitle))
				.setOnClickListener(new MessageListCloseListener(this));

		// 注册ListView的Item单击事件
		listView.setOnItemClickListener(new MessageItemClickListener(this));
	}

}
