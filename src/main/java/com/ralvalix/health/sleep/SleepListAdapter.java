/*
 * Lists sleep records, one row per SleepData, showing the date and weekday plus one value chosen
 * by the current SleepType. Duration types print minutes as hours and minutes; the fall-asleep and
 * wake-up types print a parsed clock time. The row's title and icon follow a state number, and a
 * record whose getTotalMinutes is 1 is drawn highlighted, taller and in larger black text. setData
 * swaps the list and type and redraws.
 */
package com.ralvalix.health.sleep;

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

/**
 * List adapter for sleep records
 */
@SuppressLint("ResourceAsColor")
public final class SleepListAdapter extends BaseAdapter {
	private Context context;
	/**
	 * Held by reference; getCount and getView read it on every call, and every entry must be a
	 * SleepData.
	 */
	private List items;
	
	/**
	 * Base row height in pixels, applied at inflation and again on every bind; the highlighted row
	 * adds 30.
	 */
	private float itemHeight;
	private SleepAdapter.SleepType sleepType;
	
	public SleepListAdapter(Context context, List items, float itemHeight){
		this.context = context;
		this.items = items;
		this.itemHeight = itemHeight;
		
		// Starts on the all-day total until setData picks another type.
		sleepType = SleepAdapter.SleepType.ALLDAY;
	}

	private void setTextSizes(SleepItemHolder holder, float size) {
		holder.durationView.setTextSize(size);
		holder.titleView.setTextSize(size);
	}
	
	private static void setTextColors(SleepItemHolder holder, int color) {
		holder.durationView.setTextColor(color);
		holder.titleView.setTextColor(color);
	}
	
	public final void setData(List items, SleepAdapter.SleepType type){
		this.items = items;
		this.sleepType = type;
		notifyDataSetChanged();
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int i) {
		return items.get(i);
	}

	@Override
	public final long getItemId(int id) {
		return id;
	}

	@SuppressLint("InflateParams")
	@Override
	public final View getView(int position, View view, ViewGroup parent) {
		SleepItemHolder holder = null;
		// sleepState picks the title and icon in the switch below; highlight marks the one record
		// drawn larger.
		int sleepState = 0, highlight = 0;
		
		if(view == null){
			holder = new SleepItemHolder();
			view = LayoutInflater.from(context).inflate(R.layout.listitem_sleep, null);
			
			holder.container = (LinearLayout) view.findViewById(R.id.layout_container);
			holder.titleView = (TextView) view.findViewById(R.id.tv_sleep_title);
			holder.stateIcon = (ImageView) view.findViewById(R.id.iv_sleep_state);
			holder.highlightIcon = (ImageView) view.findViewById(R.id.iv_highlight_icon);
			holder.durationView = (TextView) view.findViewById(R.id.tv_sleep_duration);
			holder.extraView = (TextView) view.findViewById(R.id.tv_sleep_extra);
			holder.dateView = (TextView) view.findViewById(R.id.sleep_date_tv);
			holder.weekdayView = (TextView) view.findViewById(R.id.sleep_weekday_tv);
			
			// set the ui height
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.container.getLayoutParams();
			params.height = (int)this.itemHeight;
			holder.container.setLayoutParams(params);
			
			// The tag carries the holder so recycled rows skip the findViewById lookups.
			view.setTag(holder);
		}else{
			holder = (SleepItemHolder) view.getTag();
		}
		
		SleepData sleepBean = (SleepData) items.get(position);
		
		String createTime = sleepBean.getDateLabel();
		Date d = DateUtils.parseDate(createTime);
		holder.dateView.setText(DateUtils.formatDateCn(d));
		holder.weekdayView.setText(DateUtils.formatWeekday(d));
		
		if(sleepType == SleepAdapter.SleepType.ALLDAY){
			final String alldayTime = sleepBean.getDstime();
			// The stored minutes become a count; for example 135 gives "2 h 15 min " and 45 gives
			// just "45 min " because a zero hour part is dropped.
			int allday = StringUtils.toInt(alldayTime);
			
			String h = (allday/60) + " h ";
			if(allday/60 == 0) h = "";
			String min = (allday%60) + " min ";
			
			holder.durationView.setText(h + min); // time duration
			holder.extraView.setText("");
			
			sleepState = sleepBean.getAwakeCount();
		}else if(sleepType == SleepAdapter.SleepType.DEEP_SLEEP){
			// Same hour-and-minute format as the all-day branch, here from getLongwtime, which
			// holds the server's deeptime value.
			final String longwtime = sleepBean.getLongwtime();
			int compose = StringUtils.toInt(longwtime);
			
			String h = (compose/60) + " h ";
			if(compose/60 == 0) h = "";
			String min = (compose%60) + " min ";
			
			holder.durationView.setText(h + min); // time duration
			holder.extraView.setText("");
			
			sleepState = sleepBean.getAwakeCount();
		}else if(sleepType == SleepAdapter.SleepType.FALL_ASLEEP){
			// getDeeptime holds the server's sleeptime value, parsed as a date and shown as a
			// clock time; if it does not parse, the texts keep what the recycled row last showed.
			String dt = sleepBean.getDeeptime();
			Date d1 = DateUtils.parseDate(dt);
			if(d1 != null){
				String timeStr = DateUtils.formatTime(d1);
				holder.durationView.setText(timeStr);
				holder.extraView.setText("");
			}
			// 5 forces the fall-asleep title whatever the record's own state.
			sleepState = 5;
		}else if(sleepType == SleepAdapter.SleepType.LATENT_SLEEP){
			// Same format, from getSleeptime, which holds the server's lighttime value.
			final String latentime = sleepBean.getSleeptime();
			int compose = StringUtils.toInt(latentime);
			
			String h = (compose/60) + " h ";
			if(compose/60 == 0) h = "";
			String min = (compose%60) + " min ";
			
			holder.durationView.setText(h + min); // time duration
			holder.extraView.setText("");
			
			sleepState = sleepBean.getAwakeCount();
		}else if(sleepType == SleepAdapter.SleepType.SOBER){
			// Same format, from getWaketime, which holds the server's longwtime value.
			final String latentime = sleepBean.getWaketime();
			int compose = StringUtils.toInt(latentime);
			
			String h = (compose/60) + " h ";
			if(compose/60 == 0) h = "";
			String min = (compose%60) + " min ";
			
			holder.durationView.setText(h + min); // time duration
			holder.extraView.setText("");
			
			sleepState = sleepBean.getAwakeCount();
		}else if(sleepType == SleepAdapter.SleepType.WAKE_UP){
			// getLighttime holds the server's waketime value; an unparsable value leaves the texts
			// as the recycled row had them.
			String lt = sleepBean.getLighttime();
			Date d2 = DateUtils.parseDate(lt);
			if(d2 != null){
				String timeStr = DateUtils.formatTime(d2);
				holder.durationView.setText(timeStr);
				holder.extraView.setText("");
			}
			// 6 forces the wake-up title.
			sleepState = 6;
		}
		
		// Only a value of exactly 1 marks the row as highlighted; any other count is drawn
		// plainly.
		highlight = sleepBean.getTotalMinutes();
		
		// States 0 and 5 share the fall-asleep title, 6 gets the wake-up title, 1 and 2 the good
		// and poor titles; any other value leaves the title and icons as the recycled row last had
		// them.
		switch(sleepState){
		case 0: // display the default title, all day sleep time
		case 5: // the other page, falling asleep time
			holder.titleView.setText("入睡时间");
			// The highlighted row sets only the selected icon and the plain row only the state
			// icon; the visibility block below shows just the one set here.
			if(1 == highlight){
				setTextSizes(holder, 18f);
				setTextColors(holder, Color.BLACK);
				holder.highlightIcon.setImageResource(R.drawable.sleep_state_good_select);
			}else{
				setTextSizes(holder, 15f);
				setTextColors(holder, context.getResources().getColor(R.color.text_color));
				holder.stateIcon.setImageResource(R.drawable.sleep_state_good);
			}
			break;
		case 6: // the other page, wake up time
			holder.titleView.setText("醒来时间");
			if(1 == highlight){
				setTextSizes(holder, 18f);
				setTextColors(holder, Color.BLACK);
				holder.highlightIcon.setImageResource(R.drawable.sleep_state_good_select);
			}else{
				setTextSizes(holder, 15f);
				setTextColors(holder, context.getResources().getColor(R.color.text_color));
				holder.stateIcon.setImageResource(R.drawable.sleep_state_good);
			}
			break;
		case 1: // sleep good
			holder.titleView.setText("睡眠良好");
			if(1 == highlight){
				setTextSizes(holder, 18f);
				setTextColors(holder, Color.BLACK);
				holder.highlightIcon.setImageResource(R.drawable.sleep_state_good_select);
			}else{
				setTextSizes(holder, 15f);
				setTextColors(holder, context.getResources().getColor(R.color.text_color));
				holder.stateIcon.setImageResource(R.drawable.sleep_state_good);
			}
			break;
		case 2: // sleep bad
			holder.titleView.setText("睡眠不佳");
			if(1 == highlight){
				setTextSizes(holder, 18f);
				setTextColors(holder, Color.BLACK);
				holder.highlightIcon.setImageResource(R.drawable.sleep_state_bad_select);
			}else{
				setTextSizes(holder, 15f);
				setTextColors(holder, context.getResources().getColor(R.color.text_color));
				holder.stateIcon.setImageResource(R.drawable.sleep_state_bad);
			}
			break;
		}
		
		// enlarge the highlighted item
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.container.getLayoutParams();
		// With itemHeight 120 the highlighted row is 150 tall; the else branch resets recycled
		// rows to 120 so an earlier highlight does not stick.
		if(1 == highlight){
			params.height = (int)this.itemHeight + 30;
			holder.highlightIcon.setVisibility(View.VISIBLE);
			holder.stateIcon.setVisibility(View.GONE);
			holder.extraView.setVisibility(View.VISIBLE);
		}else{
			params.height = (int)this.itemHeight;
			holder.highlightIcon.setVisibility(View.GONE);
			holder.stateIcon.setVisibility(View.VISIBLE);
			holder.extraView.setVisibility(View.VISIBLE);
		}
		holder.container.setLayoutParams(params);
		
		return view;
	}
	
	@Override
	public final boolean isEnabled(int position) {
		return super.isEnabled(position);
	}
}
