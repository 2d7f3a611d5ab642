/*
 * Feeds a list with reading rows. Each row shows the value to two decimals, the date and time from
 * createTime, and a status label, styled by the item's level and highlight. Rows are recycled
 * through a ViewHolder kept in the view tag, so a reused view keeps the previous row's text,
 * sizes, colors and arrow states until getView sets them again.
 */
package com.ralvalix.health.ua;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvalix.utils.DateUtils;
import com.ralvalix.utils.StringUtils;

import java.util.Date;
import java.util.List;

@SuppressLint("ResourceAsColor")
public final class UaListAdapter extends BaseAdapter {

	/**
	 * Base row height in pixels, cast to int when applied. Highlighted rows get 30 more.
	 */
	private float rowHeight;
	private Context context;
	/**
	 * The list is held by reference as given. setItems swaps it and asks the list view to refresh.
	 */
	private List items;

	public UaListAdapter(Context context, List items, float rowHeight) {
		super();
		this.context = context;
		this.items = items;
		this.rowHeight = rowHeight;
	}

	/**
	 * Gives the value and status text one size, so they always match within a row.
	 */
	private void setRowTextSize(ViewHolder holder, float size) {
		holder.valueView.setTextSize(size);
		holder.statusView.setTextSize(size);
	}


	/**
	 * Gives the value and status text one color.
	 */
	private static void setRowTextColor(ViewHolder holder, int color) {
		holder.valueView.setTextColor(color);
		holder.statusView.setTextColor(color);
	}

	public final void setItems(List items) {
		this.items = items;
		this.notifyDataSetChanged();
	}

	/**
	 * An empty list gives zero rows. items must not be null.
	 */
	public final int getCount() {
		return items.size();
	}

	public final Object getItem(int position) {
		return items.get(position);
	}

	/**
	 * The position doubles as the id, so ids follow the order of the list rather than the records.
	 */
	public final long getItemId(int position) {
		return position;
	}

	@SuppressLint("InflateParams")
	public final View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;

		// A new row view inflates the layout, caches its children in a new holder and applies the
		// base height. A recycled view takes the holder from its tag instead of searching again.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.listitem_analysis, null);
			holder.rowLayout = (LinearLayout) convertView
					.findViewById(R.id.row_line);
			holder.statusView = (TextView) convertView
					.findViewById(R.id.text_bp_status);
			holder.lowArrow = (ImageView) convertView
					.findViewById(R.id.lowValue_button); // 小箭头
			holder.highArrow = (ImageView) convertView
					.findViewById(R.id.text_direction); // 大箭头
			holder.valueView = (TextView) convertView
					.findViewById(R.id.text_bp_high_and_low);
			holder.labelView = (TextView) convertView
					.findViewById(R.id.text_nit);
			holder.dateView = (TextView) convertView
					.findViewById(R.id.text_date);
			holder.timeView = (TextView) convertView
					.findViewById(R.id.text_time);

			// The height is set here for new views, and again after the data is bound, because
			// highlight changes it per row.
			LinearLayout.LayoutParams rowParams = (LinearLayout.LayoutParams) holder.rowLayout
					.getLayoutParams();
			rowParams.height = (int) rowHeight;
			holder.rowLayout.setLayoutParams(rowParams);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		UaData item = (UaData) items.get(position);
		// The ua text is parsed back to a float and formatted to two decimals. One parsed Date
		// supplies both the date label and the time label.
		holder.valueView.setText(StringUtils.formatTwoDecimals(
				StringUtils.toFloat(item.getUa())));
		Date date = DateUtils.parseDate(item.getCreateTime());
		holder.dateView.setText(DateUtils.formatDateCn(date));
		holder.timeView.setText(DateUtils.formatTime(date));
		int level = item.getLevel();
		int highlight = item.getHighlight();

		// Each level sets its status text. Highlight 1 then gives 18sp black text and the level's
		// large arrow image; any other value gives 15sp gray-green text and the small dashed arrow
		// image.
		switch (level) {
		case 0:
			holder.statusView.setText(" ");
			if (1 == highlight) {
				setRowTextSize(holder, 18);
				setRowTextColor(holder, Color.BLACK);
				holder.highArrow
				.setImageResource(R.drawable.icon_arrow_level0);
			} else {
				setRowTextSize(holder, 15);
				setRowTextColor(holder, context.getResources().getColor(R.color.font_light_gray_green));
				holder.lowArrow
				.setImageResource(
						R.drawable.direction_dash_arrow_value0);
			}
			break;
		case 1:
			holder.statusView.setText("偏低");
			if (1 == highlight) {
				setRowTextSize(holder, 18);
				setRowTextColor(holder, Color.BLACK);
				holder.highArrow
				.setImageResource(R.drawable.icon_arrow_level1);
			} else {
				setRowTextSize(holder, 15);
				setRowTextColor(holder, context.getResources().getColor(R.color.font_light_gray_green));
				holder.lowArrow
				.setImageResource(
						R.drawable.direction_dash_arrow_value1);
			}
			break;
		case 2:
			holder.statusView.setText("正常");
			if (1 == highlight) {
				setRowTextSize(holder, 18);
				setRowTextColor(holder, Color.BLACK);
				holder.highArrow
				.setImageResource(R.drawable.icon_arrow_level2);
			} else {
				setRowTextSize(holder, 15);
				setRowTextColor(holder, context.getResources().getColor(R.color.font_light_gray_green));
				holder.lowArrow
				.setImageResource(
						R.drawable.direction_dash_arrow_value2);
			}
			break;
		case 3:
			holder.statusView.setText("偏高");
			if (1 == highlight) {
				setRowTextSize(holder, 18);
				setRowTextColor(holder, Color.BLACK);
				holder.highArrow
				.setImageResource(R.drawable.icon_arrow_level3);
			} else {
				setRowTextSize(holder, 15);
				setRowTextColor(holder, context.getResources().getColor(R.color.font_light_gray_green));
				holder.lowArrow
				.setImageResource(
						R.drawable.direction_dash_arrow_value3);
			}
			break;
		default:break;
		}

		LinearLayout.LayoutParams rowParams = (LinearLayout.LayoutParams) holder.rowLayout
				.getLayoutParams();
		// Only one arrow is visible per row, and 0 is View.VISIBLE. A highlighted row is 30 px
		// taller, so a rowHeight of 80.6 gives 80 normally and 110 when highlighted.
		if (1 == highlight) {
			rowParams.height = ((int) rowHeight) + 30;
			holder.labelView.setVisibility(0);
			holder.highArrow.setVisibility(0);
			holder.lowArrow.setVisibility(ImageView.GONE);
		} else {
			rowParams.height = (int) rowHeight;
			holder.labelView.setVisibility(0);
			holder.highArrow.setVisibility(ImageView.GONE);
			holder.lowArrow.setVisibility(0);
		}
		// 必须重新setLayoutParams
		holder.rowLayout.setLayoutParams(rowParams);
		return convertView;
	}

	/**
	 * Defers to BaseAdapter, whose default enables every row.
	 */
	@Override
	public final boolean isEnabled(int position) {
		return super.isEnabled(position);
	}

}
