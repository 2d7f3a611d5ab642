/*
 * List adapter that renders ECG records as rows showing a date, a time, a shortened description
 * and a read or unread icon. getView inflates the ecg_item layout only for rows with no recycled
 * view, caches that row's views in an EcgViewHolder stored as its tag, and then rebinds every
 * field from the record at that position. setItems swaps in the given list without copying it and
 * notifies the list view.
 */
package com.ralvalix.health.ecg;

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

/**
 * 心电列表数据适配器 
 * 
 *
 */
@SuppressLint("ResourceAsColor")
public final class EcgListAdapter extends BaseAdapter{

	/**
	 * Base row height in pixels, written straight into layout params. Unread rows add 30 to it.
	 */
	private float itemHeight; // 项的高度值	
	private List items;// 心电数据列表
	
	public EcgListAdapter(Context context, List theItems, float _itemHeight) {
	super();
		this.context = context;
		this.items = theItems;	
		this.itemHeight = _itemHeight;
		
	}
	
	private Context context;
	
	/**
	 * Only the summary text is restyled; the time and date views keep their layout styles.
	 */
	private void applyTextSize(EcgViewHolder holder ,  float size)
	{
		holder.summaryText.setTextSize(size);
		
	}
	
	private static void applyTextColor(EcgViewHolder holder ,  int textcolor)
	{
		holder.summaryText.setTextColor(textcolor);		
	}

	

	/**
	 * 设置数据列表 
	 */
	public final void setItems( List _items) 
	{
		this.items = _items;			
		notifyDataSetChanged();			   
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
		// Ids are positions, so an id changes when records are inserted or removed before it.
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {		 
		EcgViewHolder holder = null;
		if(convertView == null){
			holder = new EcgViewHolder();
			LayoutInflater factory = LayoutInflater.from(context);
			convertView = factory.inflate(R.layout.ecg_item, null);		
			holder.itemLayout = (LinearLayout) convertView.findViewById(R.id.data_row_layout);			
			holder.summaryText = (TextView) convertView.findViewById(R.id.summary_tx); 
			holder.normalIcon = (ImageView)convertView.findViewById(R.id.icon_nor_img);
			holder.abnormalIcon = (ImageView)convertView.findViewById(R.id.icon_ab_img);
			holder.timeText = (TextView) convertView.findViewById(R.id.date_time_tx);
			holder.dateText = (TextView) convertView.findViewById(R.id.date_tx);
						
			
			// This cast requires data_row_layout's parent inside ecg_item to be a LinearLayout.
			LinearLayout.LayoutParams relLayoutParams = (LinearLayout.LayoutParams) holder.itemLayout.getLayoutParams();
			//设置记录项的高度				
			relLayoutParams.height = (int)itemHeight;			
			holder.itemLayout.setLayoutParams(relLayoutParams);			
			
			convertView.setTag(holder);
		}
		else{
			holder = (EcgViewHolder)convertView.getTag();
		}		
		final EcgData item = (EcgData) items.get(position);
		
		Date date = DateUtils.parseDate(item.getCreateTime());
		// timeText receives the formatted date and dateText the time of day.
		holder.timeText.setText(DateUtils.formatDateCn(date));
		holder.dateText.setText(DateUtils.formatTime(date));
		
		
		String summary = "无数据";
		if(item!=null&&item.getEcgDsr()!=null){
			// Descriptions of six or more characters are cut to their first five plus an ellipsis,
			// so "abcdefg" becomes "abcde……" and "abcde" stays whole. The literal "null" that
			// PageListCallback produces for a missing value shows as no data.
			summary = item.getEcgDsr().length()>=6?(item.getEcgDsr().substring(0,5)+"……"):item.getEcgDsr();	
			if(item.getEcgDsr().equals("null"))
				summary="无数据";
		}			
		holder.summaryText.setText(summary);
		
		int type = item.getType();		
		
		// Only types 0 and 1 restyle the text. Any other value keeps whatever style the recycled
		// row last had.
		switch (type)
		{
			case 1:
			{
				//未读
				applyTextSize(holder ,  15);
				applyTextColor(holder , android.graphics.Color.BLACK);				
				// Each case sets only the image of the icon it shows below. The other icon keeps
				// its image but is hidden.
				holder.abnormalIcon.setImageResource(R.drawable.ie_record_new);
				break;
			}
			
			case 0:
			{
				//已读
				applyTextSize(holder ,  12);
				applyTextColor(holder , context.getResources().getColor(R.color.BB_MIDDLE));			
				holder.normalIcon.setImageResource(R.drawable.ie_record_old);				
				break;
			}
			

		}
		
		
		LinearLayout.LayoutParams relLayoutParams = (LinearLayout.LayoutParams) holder.itemLayout.getLayoutParams();
		
		// Height and icon visibility are reset on every bind because a recycled row may have held
		// the other type. Example: an itemHeight of 80.6 gives 110 for unread and 80 for read.
		if(1==type){
			//未读  类型
			
			//设置记录项的高度				
			relLayoutParams.height = (int)this.itemHeight+30;			
			
			holder.abnormalIcon.setVisibility(View.VISIBLE);
			holder.normalIcon.setVisibility(View.GONE);
		}
		else
		{
			//设置记录项的高度				
			relLayoutParams.height = (int)this.itemHeight;
			
			holder.abnormalIcon.setVisibility(View.GONE);
			holder.normalIcon.setVisibility(View.VISIBLE);
		}
		
		
		holder.itemLayout.setLayoutParams(relLayoutParams);


		return convertView;
	}
	
	@Override
	public 	final boolean isEnabled(int pos) {
        return super.isEnabled(pos);
    }

}
