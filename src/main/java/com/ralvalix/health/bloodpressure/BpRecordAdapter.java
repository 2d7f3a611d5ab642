/*
 * Adapter that fills blood-pressure list rows from a list of BpData. Each row shows systolic,
 * diastolic and pulse values, a date and time parsed from the remark, and a level label and icon
 * picked by the record's flag. A row whose count is 1 is drawn highlighted, with larger black
 * text, the larger icon and extra height; every other row gets smaller gray text and the normal
 * icon. Inflated rows are reused through a BpRecordViewHolder stored as the view's tag.
 */
package com.ralvalix.health.bloodpressure;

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

import java.util.Date;
import java.util.List;

@SuppressLint("ResourceAsColor")
public final class BpRecordAdapter extends BaseAdapter {

	private Context context;
	private List records;
	/**
	 * Base row height in pixels; highlighted rows add 30 to its integer part.
	 */
	private float rowHeight;
	
	public BpRecordAdapter(Context context, List data, float rowHeight){
		this.context = context;
		this.records 	= 	data;
		this.rowHeight 	= 	rowHeight;
	}
	
	/**
	 * Sizes are in scaled pixels, the unit TextView.setTextSize(float) uses.
	 */
	private void setTextSizes(BpRecordViewHolder holder,float size){
		holder.systolicText.setTextSize(size);
		holder.diastolicText.setTextSize(size);
		holder.pulseText.setTextSize(size);
		holder.levelText.setTextSize(size);
	}
	
	/**
	 * The size argument is passed to setTextColor, so callers pass a color value.
	 */
	private static void setTextColors(BpRecordViewHolder holder,int size) {
		holder.systolicText.setTextColor(size);
		holder.diastolicText.setTextColor(size);
		holder.pulseText.setTextColor(size);
		holder.levelText.setTextColor(size);
	}
	
	/**
	 * Replaces the backing list and redraws; the adapter keeps the caller's list reference, so
	 * later changes to that list show on the next redraw.
	 */
	public final void setRecords(List records){
		this.records = records;
		notifyDataSetChanged();
	}
	
	@Override
	public final int getCount() {
		return records.size();
	}

	@Override
	public final Object getItem(int position) {
		return records.get(position);
	}

	@SuppressLint("InflateParams")
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		BpRecordViewHolder holder = null;

		// Only a newly inflated row looks up its views; a recycled row reuses the holder from its
		// tag.
		if (convertView == null) {
			holder 	= 	new BpRecordViewHolder();
			LayoutInflater inflater = LayoutInflater.from(context);
			convertView = inflater.inflate(R.layout.bloodpressure_list_item_record,
					null);
			
			holder.rowLayout 	= 	(LinearLayout) convertView.findViewById(R.id.row_view);
			holder.levelText	= 	(TextView) convertView.findViewById(R.id.level_text);
			holder.normalIcon 	= 	(ImageView) convertView.findViewById(R.id.level_image);
			holder.highlightIcon= 	(ImageView) convertView.findViewById(R.id.level_image_larger);
			holder.systolicText = 	(TextView) convertView.findViewById(R.id.vp);
			holder.diastolicText= 	(TextView) convertView.findViewById(R.id.vd);
			holder.pulseText 	= 	(TextView) convertView.findViewById(R.id.bpm_s_value);
			holder.dateText	 	= 	(TextView) convertView.findViewById(R.id.date);
			holder.timeText		= 	(TextView) convertView.findViewById(R.id.time);
			
			// Sets the base height once at inflation; the height is set again below on every bind.
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.rowLayout.getLayoutParams();
			params.height 	= 	(int) rowHeight;
			holder.rowLayout.setLayoutParams(params);
			
			convertView.setTag(holder);
		}else{
			holder  = (BpRecordViewHolder) convertView.getTag();	
		}
		
	
		
		BpData model 		= 	(BpData) records.get(position);
		holder.systolicText.setText(model.getSystolic()+"");
		holder.diastolicText.setText(model.getDiastolic()+"");
		holder.pulseText.setText(model.getPulse()+"");
		// The same parsed date feeds both the date text and the time text.
		Date date  			= 	DateUtils.parseDate(model.getRemark());
		holder.dateText.setText(DateUtils.formatDateCn(date));
		holder.timeText.setText(DateUtils.formatTime(date));
		
		// Flags 0 to 4 each pick their own label and icon pair; any other flag, negative ones
		// included, falls to the default level.
		final int level 	= 	model.getFlag();
		final int display 	= 	model.getCount();
		switch (level) {
		case 0:
			holder.levelText.setText("偏低");
			// Every branch sets text size, color and icon, so a recycled row never keeps the style
			// of the record it showed before.
			if(1 == display){
				setTextSizes(holder, 18);
				setTextColors(holder, Color.BLACK);
				holder.highlightIcon.setImageResource(R.drawable.pre_icon_higher_gready);
			}else{
				setTextSizes(holder, 15);
				setTextColors(holder, context.getResources().getColor(R.color.gray));
				holder.normalIcon.setImageResource(R.drawable.pre_icon_gready);
			}
			
			break;
		case 2:
			holder.levelText.setText("正常");
			if(1 == display){
				setTextSizes(holder, 18);
				setTextColors(holder, Color.BLACK);
				holder.highlightIcon.setImageResource(R.drawable.pre_icon_higher_blue);
			}else{
				setTextSizes(holder, 15);
				setTextColors(holder, context.getResources().getColor(R.color.gray));
				holder.normalIcon.setImageResource(R.drawable.pre_icon_blue);
			}
			break;
		case 1:
			holder.levelText.setText("理想");
			if(1 == display){
				setTextSizes(holder, 18);
				setTextColors(holder, Color.BLACK);
				holder.highlightIcon.setImageResource(R.drawable.pre_icon_higher_green);
			}else{
				setTextSizes(holder, 15);
				setTextColors(holder, context.getResources().getColor(R.color.gray));
				holder.normalIcon.setImageResource(R.drawable.pre_icon_green);
			}
			break;
		case 3:
			holder.levelText.setText("轻度");
			if(1 == display){
				setTextSizes(holder, 18);
				setTextColors(holder, Color.BLACK);
				holder.highlightIcon.setImageResource(R.drawable.pre_icon_higher_yellowstar);
			}else{
				setTextSizes(holder, 15);
				setTextColors(holder, context.getResources().getColor(R.color.gray));
				holder.normalIcon.setImageResource(R.drawable.pre_icon_yellowstar);
			}
			break;
		case 4:
			holder.levelText.setText("中度");
			if(1 == display){
				setTextSizes(holder, 18);
				setTextColors(holder, Color.BLACK);
				holder.highlightIcon.setImageResource(R.drawable.pre_icon_higher_threeredstar);
			}else{
				setTextSizes(holder, 15);
				setTextColors(holder, context.getResources().getColor(R.color.gray));
				holder.normalIcon.setImageResource(R.drawable.pre_icon_threeredstar);
			}
			break;
		default:
			holder.levelText.setText("重度");
			
			if(1 == display){
				setTextSizes(holder, 18);
				setTextColors(holder, Color.BLACK);
				holder.highlightIcon.setImageResource(R.drawable.pre_icon_higher_redstar);
			}else{
				setTextSizes(holder, 15);
				setTextColors(holder, context.getResources().getColor(R.color.gray));
				holder.normalIcon.setImageResource(R.drawable.pre_icon_redstar);
			}
			break;
		}
		
		// Height and icon visibility are reset on every bind for the same reason; with rowHeight
		// 80.6 a highlighted row gets 80 + 30 = 110 pixels and other rows 80.
		LinearLayout.LayoutParams params 	= 	(LinearLayout.LayoutParams) holder.rowLayout.getLayoutParams();
		
		if(1 == display){
			params.height = (int) rowHeight+30;
			holder.highlightIcon.setVisibility(View.VISIBLE);
			holder.normalIcon.setVisibility(View.GONE);
		}else{
			params.height 	= 	(int) rowHeight;
			holder.highlightIcon.setVisibility(View.GONE);
			holder.normalIcon.setVisibility(View.VISIBLE);
		}
		
		holder.rowLayout.setLayoutParams(params);
		
		return convertView;
	}

	@Override
	public final long getItemId(int position) {
		// Ids are list positions, so they change whenever setRecords supplies a new list.
		return position;
	}

	@Override
	public final boolean isEnabled(int position) {
		// Delegates to BaseAdapter, which reports every row as enabled.
		return super.isEnabled(position);
	}

	
	
	
}
