/*
 * Shows the three push-notification switches. onCreate builds one MessageSetListData per switch,
 * seeded from AppConfig.messageModel, and MessageSetAdapter draws them. A row tap flips the value
 * through MessageSetItemClickListener, which saves it through the controller. The title closes the
 * screen.
 */
package com.ralvalix.leftmenu.setting.message;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.ralvalix.R;
import com.ralvalix.config.AppConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * 主菜单 - 设置 - 消息设置。
 */
public class MessageSet extends Activity {

	/**
	 * Package-private, so the adapter and listeners in this package can use them.
	 */
	MessageSetController controller;
	MessageSetAdapter adapter;
	List settings;

	/** All layout elements. */
	private ListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 初始化界面。
		setContentView(R.layout.message_set);
		listView = (ListView) this.findViewById(R.id.listView);

		// 加载数据。
		// 准备每条消息的数据。
		controller = new MessageSetController(this);
		// The order of adding fixes positions: 0 is SOS, 1 is health warning, 2 is system. These
		// are the positions the click listener receives.
		settings = new ArrayList();
		settings.add(new MessageSetListData("接收SOS求助信息推送",
				AppConfig.messageModel.getSosSwitch(),
				MessageSetListData.MESSAGE_SET_T.SOS_MES_SET));
		settings.add(new MessageSetListData("接收健康预警信息推送",
				AppConfig.messageModel.getWarnSwitch(),
				MessageSetListData.MESSAGE_SET_T.WARN_MES_SET));
		settings.add(new MessageSetListData("接收系统消息推送",
				AppConfig.messageModel.getSysSwitch(),
				MessageSetListData.MESSAGE_SET_T.SYS_MES_SET));

		// 创建Adapter实例，设置为ListView的适配器。
		adapter = new MessageSetAdapter(this, this);
		listView.setAdapter(adapter);

		// 注册关闭按钮的单击事件
		((TextView) findViewById(R.id.mesTitle))
				.setOnClickListener(new MessageSetCloseListener(this));

		// 注册ListView的Item单击事件
		listView.setOnItemClickListener(new MessageSetItemClickListener(this));
	}

}
