/*
 * Adapts MessageSet's settings list to the ListView. Each row shows a switch's name and an on or
 * off icon. Rows are inflated once and reused through a holder kept in the row tag.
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
final class MessageSetAdapter extends BaseAdapter {
	private Context context;

	public MessageSetAdapter(MessageSet outer, Context context) {
		super();
		this.outer = outer;
		this.context = context;
	}

	@Override
	public final int getCount() {
		return outer.settings.size();
	}

	@Override
	public final Object getItem(int pos) {
		return outer.settings.get(pos);
	}

	@Override
	public final long getItemId(int pos) {
		// The position serves as the id.
		return pos;
	}

	@SuppressLint("InflateParams")
	@Override
	public final View getView(int pos, View view, ViewGroup parent) {
		MessageSetViewHolder holder;

		// 如果Item是新建的
		if (view == null) {
			// No recycled row is available, so inflate one and cache its title and switch views in
			// a holder.
			view = LayoutInflater.from(context).inflate(
					R.layout.message_setitem, null);
			holder = new MessageSetViewHolder(outer);
			holder.nameView = (TextView) view.findViewById(R.id.Title);
			holder.switchIcon = (ImageView) view.findViewById(R.id.onOff);
			view.setTag(holder);
		}
		// 否则, 复用Item
		else {
			holder = (MessageSetViewHolder) view.getTag();
		}

		// 准备Item中数据
		MessageSetListData item = (MessageSetListData) outer.settings.get(pos);

		// 更新"标题"的内容
		holder.nameView.setText(item.getName());

		// 更新"开关"的图标
		if (1 == item.getValue())
			holder.switchIcon.setImageResource(R.drawable.on_true);
		else
			holder.switchIcon.setImageResource(R.drawable.on_false);

		// The name and icon are set on every call, since a recycled row still shows its previous
		// setting. Only value 1 gets the on icon; 0 or 2 both show off.
		return view;
	}

	@Override
	public final boolean isEnabled(int position) {
		return super.isEnabled(position);
	}

	private final MessageSet outer;

}
