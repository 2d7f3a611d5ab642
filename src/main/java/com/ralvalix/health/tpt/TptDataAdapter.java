/*
 * Builds list rows for temperature records. getView inflates the row layout only when no recycled
 * view is given, caches its children in a ViewHolder kept as the view's tag, then fills value,
 * date, time and a status label from the TptData at that position. The record's rank picks the
 * label and icon, and its mode picks the style: mode 1 uses larger text, the alert icon and a
 * taller row, while any other mode uses smaller text and the status icon. setItems swaps the
 * backing list and triggers a redraw.
 */
package com.ralvalix.health.tpt;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvalix.utils.DateUtils;

import java.util.Date;
import java.util.List;

@SuppressLint("ResourceAsColor")
public final class TptDataAdapter extends BaseAdapter {
	private Context context;

	/**
	 * Raw list; getView casts every element to TptData, so any other element type throws
	 * ClassCastException there.
	 */
	private List items;

	/**
	 * Truncated to int when applied; mode-1 rows add 30 to it.
	 */
	private float itemHeight;

	public TptDataAdapter(Context context, List items, float itemHeight) {
		this.context = context;
		this.items = items;
		this.itemHeight = itemHeight;
	}

	private void applyTextSize(ViewHolder holder, float textSize) {
		holder.valueText.setTextSize(textSize);
		holder.statusText.setTextSize(textSize);
	}

	private static void applyTextColor(ViewHolder holder, int textColor) {
		holder.valueText.setTextColor(textColor);
		holder.statusText.setTextColor(textColor);
	}

	/**
	 * Keeps the caller's list reference rather than a copy, so later changes to that list show up
	 * at the next redraw.
	 */
	public final void setItems(List items) {
		this.items = items;
		this.notifyDataSetChanged();
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// The id is just the position, so it names a slot in the list rather than a particular
		// record.
		return position;
	}

	@Override
	@SuppressLint("InflateParams")
	public final View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder;
		// Only a fresh row is inflated and searched with findViewById; recycled rows reuse the
		// holder stored in their tag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.tpt_tread_item, null);
			holder.itemLayout = (LinearLayout) convertView.findViewById(R.id.tpt_tread_item);
			holder.statusText = (TextView) convertView.findViewById(R.id.tpt_tread_item_status);
			holder.statusIcon = (ImageView) convertView.findViewById(R.id.tpt_tread_item_status_icon);
			holder.alertIcon = (ImageView) convertView.findViewById(R.id.tpt_tread_item_alert_icon);
			holder.valueText = (TextView) convertView.findViewById(R.id.tpt_tread_item_value);
			holder.unitText = (TextView) convertView.findViewById(R.id.tpt_tread_item_unit);
			holder.dateText = (TextView) convertView.findViewById(R.id.tpt_tread_item_date);
			holder.timeText = (TextView) convertView.findViewById(R.id.tpt_tread_item_time);

			// This initial height is overwritten near the end of every call anyway, once the mode
			// is known.
			LinearLayout.LayoutParams itemParams = (LinearLayout.LayoutParams) holder.itemLayout.getLayoutParams();
			itemParams.height = (int) itemHeight;
			holder.itemLayout.setLayoutParams(itemParams);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		TptData data = (TptData) items.get(position);
		holder.valueText.setText(data.getValue());
		// 日期和时间
		Date date = DateUtils.parseDate(data.getCreateTime());
		holder.dateText.setText(DateUtils.formatDateCn(date));
		holder.timeText.setText(DateUtils.formatTime(date));
		// 设置文字大小、颜色和图标
		int rank = data.getRank();
		int mode = data.getMode();

		// Only ranks 1 to 5 are styled; any other rank skips the switch, so a recycled row keeps
		// the label, sizes, colours and icon of the record it showed before.
		switch (rank) {
		case 1: // 体温正常
			holder.statusText.setText("正常");
			// Each mode sets only its own icon; the visibility block below hides the other one.
			if (1 == mode) {
				applyTextSize(holder, 18.0F);
				applyTextColor(holder, -16777216);
				holder.alertIcon.setImageResource(R.drawable.bp_normal);
			} else {
				applyTextSize(holder, 15.0F);
				applyTextColor(holder, context.getResources().getColor(2131099655));
				holder.statusIcon.setImageResource(R.drawable.bp_item_normal_icon);
			}
			break;
		case 2: // 低热 
			holder.statusText.setText("低烧");
			if (1 == mode) {
				applyTextSize(holder, 18.0F);
				applyTextColor(holder, -16777216);
				holder.alertIcon.setImageResource(R.drawable.bp_above_standard);
			} else {
				applyTextSize(holder, 15.0F);
				applyTextColor(holder, context.getResources().getColor(2131099655));
				holder.statusIcon.setImageResource(2130837609);
			}
			break;
		case 3: // 中度发烧 
			holder.statusText.setText("中度发烧");
			if (1 == mode) {
				// Ranks 3 and 5 size the two texts separately, making the status smaller than the
				// value (18 and 12 in mode 1, 15 and 11 otherwise).
				holder.valueText.setTextSize(18.0F);
				holder.statusText.setTextSize(12.0F);
				applyTextColor(holder, -16777216);
				holder.alertIcon.setImageResource(2130837603);
			} else {
				holder.valueText.setTextSize(15.0F);
				holder.statusText.setTextSize(11.0F);
				applyTextColor(holder, context.getResources().getColor(2131099655));
				holder.statusIcon.setImageResource(R.drawable.bp_above_standard_icon);
			}
			break;
		case 4: // 高烧 
			holder.statusText.setText("高烧");
			if (1 == mode) {
				applyTextSize(holder, 18.0F);
				applyTextColor(holder, -16777216);
				holder.alertIcon.setImageResource(R.drawable.bp_highest);
			} else {
				applyTextSize(holder, 15.0F);
				applyTextColor(holder, context.getResources().getColor(2131099655));
				holder.statusIcon.setImageResource(2130837611);
			}
			break;
		case 5: // 重度高烧
			holder.statusText.setText("重度高烧");
			if (1 == mode) {
				holder.valueText.setTextSize(18.0F);
				holder.statusText.setTextSize(12.0F);
				applyTextColor(holder, -16777216);
				applyTextColor(holder, -16777216);
				holder.alertIcon.setImageResource(2130837601);
			} else {
				holder.valueText.setTextSize(15.0F);
				holder.statusText.setTextSize(11.0F);
				applyTextColor(holder, -16777216);
				applyTextColor(holder, context.getResources().getColor(2131099655));
				holder.statusIcon.setImageResource(R.drawable.bp_above_highest_icon);
			}
			break;
		}
		// 设置单位
		holder.unitText.setText("℃");
		// 调整大小
		LinearLayout.LayoutParams itemParams = (LinearLayout.LayoutParams) holder.itemLayout.getLayoutParams();
		// Example: itemHeight 120.7 gives rows of 150 in mode 1 and 120 otherwise, since the float
		// is truncated before 30 is added.
		if (1 == mode) {
			itemParams.height = (int) itemHeight + 30;
			holder.unitText.setVisibility(View.VISIBLE);
			holder.alertIcon.setVisibility(View.VISIBLE);
			holder.statusIcon.setVisibility(View.GONE);
		} else {
			itemParams.height = (int) itemHeight;
			holder.unitText.setVisibility(View.VISIBLE);
			holder.alertIcon.setVisibility(View.GONE);
			holder.statusIcon.setVisibility(View.VISIBLE);
		}
		// Setting the params back makes the row lay out again with the new height.
		holder.itemLayout.setLayoutParams(itemParams);

		return convertView;
	}

	@Override
	public final boolean isEnabled(int position) {
		return super.isEnabled(position);
	}

}
