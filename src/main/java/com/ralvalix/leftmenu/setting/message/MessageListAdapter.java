/*
 * Adapts MessageList's messages to the ListView, reading through outer on every call, so changes
 * to that list show after notifyDataSetChanged. Each row shows the title, content and time, plus
 * an unread icon. Rows are inflated once and then recycled through a view holder stored in the
 * row's tag.
 */
package com.ralvalix.leftmenu.setting.message;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvalix.R;

//处理ListView适配器
final class MessageListAdapter extends BaseAdapter {
	private Context context;

	public MessageListAdapter(MessageList outer, Context context) {
		super();
		this.outer = outer;
		this.context = context;
	}

	@Override
	public final int getCount() {
		return outer.messages.size();
	}

	@Override
	public final Object getItem(int pos) {
		return outer.messages.get(pos);
	}

	@Override
	public final long getItemId(int pos) {
		// The row position doubles as the id.
		return pos;
	}

	@SuppressLint("InflateParams")
	@Override
	public final View getView(int pos, View view, ViewGroup parent) {
		MessageListViewHolder holder;

		// 如果Item是新建的
		if (view == null) {
			// A null view means no recycled row is available. Inflate one and cache its child
			// views in a holder tag, so a reused row skips findViewById.
			view = LayoutInflater.from(context).inflate(
					R.layout.message_listitem, null);
			holder = new MessageListViewHolder(outer);
			holder.icon = (ImageView) view.findViewById(R.id.unReadmsg);
			holder.title = (TextView) view.findViewById(R.id.Title);
			holder.content = (TextView) view.findViewById(R.id.messagecontent);
			holder.time = (TextView) view.findViewById(R.id.mesTiam);
			view.setTag(holder);
		}
		// 否则, 复用Item
		else {
			holder = (MessageListViewHolder) view.getTag();
		}

		// 准备Item中数据
		MessageData item = (MessageData) outer.messages.get(pos);

		// 更新未读图标是否可见
		if (1 == item.getReadState())
			holder.icon.setVisibility(View.INVISIBLE);
		else
			holder.icon.setVisibility(View.VISIBLE);

		// 更新"消息内容"的内容
		holder.content.setText(item.getContent());

		// 更新"标题"的内容
		holder.title.setText(item.getTitle());
		
		// 更新时间
		holder.time.setText(item.getTime());

		// Every view above is set on each call, since a recycled row still shows the previous
		// item. A read state of 1 hides the unread icon, and any other value shows it.
		return view;
	}

	@Override
	public final boolean isEnabled(int position) {
		// Delegates to BaseAdapter, which reports each row as enabled.
		return super.isEnabled(position);
	}

	private final MessageList outer;

}
