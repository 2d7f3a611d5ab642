/*
 * Binds a list of CholData records to rows of the chol_record_item layout. getView inflates a row
 * only when no recycled view is offered. It keeps that row's views in a CholViewHolder stored as
 * the row's tag. On every call it refills the value, date, time, status label, text style and icon
 * from the record at that position. The record's index picks a highlighted style (size 18 black
 * text, large icon, row 30 pixels taller) or a plain one (size 15 text in the list color, small
 * icon, base height). setItems swaps the backing list and notifies the list view.
 */
package com.ralvalix.health.chol;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.ralvalix.health.R;
import com.ralvalix.utils.DateUtils;
import com.ralvalix.utils.StringUtils;

import java.util.Date;
import java.util.List;

@SuppressLint("ResourceAsColor")
public final class CholListAdapter extends BaseAdapter {
	private Context context;

	/**
	 * 数据源
	 */
	private List datas;

	/**
	 * Base row height; it is truncated to int when applied, and highlighted rows add 30 to it.
	 */
	private float itemHeight;

	/**
	 * Only the value and status text are resized; the note, date and time keep their layout sizes.
	 */
	private void applyTextSize(CholViewHolder holder, float textSize) {
		holder.valueText.setTextSize(textSize);
		holder.statusText.setTextSize(textSize);

	}

	private static void applyTextColor(CholViewHolder holder, int color) {
		holder.valueText.setTextColor(color);
		holder.statusText.setTextColor(color);

	}

	/**
	 * The list is stored by reference, not copied; a null list makes getCount throw
	 * NullPointerException.
	 */
	public CholListAdapter(Context context, List data, float unitHeight) {
		this.context = context;
		this.datas = data;
		this.itemHeight = unitHeight;
	}

	/**
	 * 更新数据
	 */
	public final void setItems(List data) {
		this.datas = data;
		notifyDataSetChanged();
	}

	@Override
	public final boolean isEnabled(int position) {
		return super.isEnabled(position);
	}

	@Override
	public final int getCount() {
		return datas.size();
	}

	@Override
	public final Object getItem(int position) {
		return datas.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// Ids are positions, so they shift when the list is reordered or replaced.
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		CholViewHolder holder;
		// Only a fresh row is inflated and searched with findViewById; a recycled row gets its
		// holder back from the tag.
		if (convertView == null) {
			// 获取ViewHolder对象
			holder = new CholViewHolder();
			// 获取布局对象
			convertView = LayoutInflater.from(context).inflate(R.layout.chol_record_item, null);

			holder.rowLayout = (LinearLayout) convertView.findViewById(R.id.layout_rowLayout);

			holder.statusText = (TextView) convertView.findViewById(R.id.tv_status);
			holder.smallIcon = (ImageView) convertView.findViewById(R.id.iv_showpic);
			holder.largeIcon = (ImageView) convertView.findViewById(R.id.iv_showpic_large);
			holder.valueText = (TextView) convertView.findViewById(R.id.tv_number);
			holder.noteText = (TextView) convertView.findViewById(R.id.tv_note);
			holder.dateText = (TextView) convertView.findViewById(R.id.tv_date);
			holder.timeText = (TextView) convertView.findViewById(R.id.tv_time);

			LayoutParams layoutParams = (LayoutParams) holder.rowLayout.getLayoutParams();
			layoutParams.height = (int) itemHeight;
			holder.rowLayout.setLayoutParams(layoutParams);
			
			convertView.setTag(holder);

		} else {
			holder = (CholViewHolder) convertView.getTag();
		}
		// 取得数据对象
		CholData data = (CholData) datas.get(position);
		// The number shown is the value field parsed as a float and formatted with two decimals.
		holder.valueText.setText(StringUtils.formatTwoDecimals(StringUtils.toFloat(data.getValue())));
		// The create time is parsed once and feeds both the date and the time text.
		Date date = DateUtils.parseDate(data.getCreateTime());
		holder.dateText.setText(DateUtils.formatDateCn(date));
		holder.timeText.setText(DateUtils.formatTime(date));

		// level holds the status code (0 blank, 1 normal, 2 low, 3 high, by the labels). index 1
		// marks the highlighted row. For a code outside 0 to 3, a recycled row keeps its previous
		// label, text style and icon.
		int status = data.getLevel();
		int isSameDay = data.getIndex();

		// Each case sets only the icon that the visibility step below will show, so the hidden
		// icon keeps whatever image it had before recycling.
		switch (status) {
		case 0:
			holder.statusText.setText(" ");
			if (1 == isSameDay) {
				applyTextSize(holder, 18);
				applyTextColor(holder, Color.BLACK);
				holder.largeIcon.setImageResource(R.drawable.chol_list_important);
			} else {
				applyTextSize(holder, 15);
				applyTextColor(holder, context.getResources().getColor(R.color.listitem_normal_text_color));
				holder.smallIcon.setImageResource(R.drawable.chol_list_zero);
			}
			break;
		case 1:
			holder.statusText.setText("正常");
			if (1 == isSameDay) {
				applyTextSize(holder, 18);
				applyTextColor(holder, Color.BLACK);
				holder.largeIcon.setImageResource(R.drawable.chol_list_normal);
			} else {
				applyTextSize(holder, 15);
				applyTextColor(holder, context.getResources().getColor(R.color.listitem_normal_text_color));
				holder.smallIcon.setImageResource(R.drawable.chol_list_normal2);
			}
			break;
		case 2:
			holder.statusText.setText("偏低");
			if (1 == isSameDay) {
				applyTextSize(holder, 18);
				applyTextColor(holder, Color.BLACK);
				holder.largeIcon.setImageResource(R.drawable.chol_list_low);
			} else {
				applyTextSize(holder, 15);
				applyTextColor(holder, context.getResources().getColor(R.color.listitem_normal_text_color));
				holder.smallIcon.setImageResource(R.drawable.chol_list_low2);
			}
			break;
		case 3:
			holder.statusText.setText("偏高");
			if (1 == isSameDay) {
				applyTextSize(holder, 18);
				applyTextColor(holder, Color.BLACK);
				holder.largeIcon.setImageResource(R.drawable.chol_list_high);
			} else {
				applyTextSize(holder, 15);
				applyTextColor(holder, context.getResources().getColor(R.color.listitem_normal_text_color));
				holder.smallIcon.setImageResource(R.drawable.chol_list_high2);
			}
			break;
		}
		
		// This step runs for every record, even one with an unknown status code, so a recycled
		// row's height and icons always follow its own index.
		LayoutParams layoutParams = (LayoutParams) holder.rowLayout.getLayoutParams();
		if (1 == isSameDay) {
			// Example: an itemHeight of 80.7 gives (int) 80.7 + 30 = 110, because the cast happens
			// before the addition.
			layoutParams.height = (int) itemHeight + 30;
			holder.noteText.setVisibility(View.VISIBLE);
			holder.largeIcon.setVisibility(View.VISIBLE);
			holder.smallIcon.setVisibility(View.GONE);
		} else {
			layoutParams.height = (int) itemHeight;
			// The note stays visible in both styles; only the large and small icons swap.
			holder.noteText.setVisibility(View.VISIBLE);
			holder.largeIcon.setVisibility(View.GONE);
			holder.smallIcon.setVisibility(View.VISIBLE);
		}
		// Passing the params back through setLayoutParams requests a new layout, so the changed
		// height takes effect.
		holder.rowLayout.setLayoutParams(layoutParams);
		
		return convertView;
	}
}
