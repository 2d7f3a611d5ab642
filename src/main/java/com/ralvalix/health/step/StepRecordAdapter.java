/*
 * List adapter that draws one row per StepData record: its date and time, the value and unit for
 * the chosen sport type, and a goal text and icon from that type's level. sportType starts as STEP
 * and only updateData changes it, together with the list, before asking for a redraw. Rows whose
 * reach state is 1 get the emphasized look: larger text, a fixed color, the reached icon and a row
 * 30 pixels taller than itemHeight.
 */
package com.ralvalix.health.step;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Date;
import java.util.List;

import com.ralvalix.utils.DateUtils;

/**
 * 计步记录的列表适配器
 */
@SuppressLint("ResourceAsColor")
public final class StepRecordAdapter extends BaseAdapter {
    private Context context;
    /**
     * Records to show; each element is cast to StepData in getView.
     */
    private List items;
    /**
     * Base row height in pixels, cast to int when applied.
     */
    private float itemHeight;
    private StepAdapter.SportType sportType;

    // 初始化
    public StepRecordAdapter(Context context, List items, float itemHeight) {
        this.context = context;
        this.items = items;
        this.itemHeight = itemHeight;
        this.sportType = StepAdapter.SportType.STEP;
    }

    /**
     * Applies one text size to both the value and the goal text; TextView reads this float as
     * scaled pixels.
     */
    private void setTextSize(StepRecordViewHolder holder, float size) {
        holder.valueText.setTextSize(size);
        holder.goalText.setTextSize(size);
    }

    private static void setTextColor(StepRecordViewHolder holder, int color) {
        holder.valueText.setTextColor(color);
        holder.goalText.setTextColor(color);
    }

    /**
     * Stores the given list reference and notifies, so every visible row is rebound with the new
     * sport type.
     */
    public final void updateData(List items, StepAdapter.SportType sportType) {
        this.items = items;
        this.sportType = sportType;
        notifyDataSetChanged();
    }

    // 获取数据项数量
    @Override
    public final int getCount() {
        return this.items.size();
    }

    // 获取数据项
    @Override
    public final Object getItem(int index) {
        return this.items.get(index);
    }

    // 获取数据项的ID
    @Override
    public final long getItemId(int index) {
        return (long) index;
    }

    @Override
    @SuppressLint("InflateParams")
    public final View getView(int position, View convertView, ViewGroup parent) {
        StepRecordViewHolder holder;
        if (convertView == null) {
            // A fresh row has its views looked up once and its container height set to itemHeight
            // before the holder goes into the tag.
            holder = new StepRecordViewHolder();
            convertView = LayoutInflater.from(this.context).inflate(2130903212,
                    null);
            holder.container = (LinearLayout) convertView
                    .findViewById(2131296400);
            holder.goalText = (TextView) convertView.findViewById(2131296401);
            holder.notReachedIcon = (ImageView) convertView
                    .findViewById(2131296403);
            holder.reachedIcon = (ImageView) convertView
                    .findViewById(2131296404);
            holder.valueText = (TextView) convertView.findViewById(2131296596);
            holder.unitText = (TextView) convertView.findViewById(2131296454);
            holder.dateText = (TextView) convertView.findViewById(2131296385);
            holder.timeText = (TextView) convertView.findViewById(2131296350);
            LinearLayout.LayoutParams params = (android.widget.LinearLayout.LayoutParams) holder.container
                    .getLayoutParams();
            params.height = (int) this.itemHeight;
            holder.container.setLayoutParams(params);
            convertView.setTag(holder);
        } else {
            holder = (StepRecordViewHolder) convertView.getTag();
        }
        StepData item = (StepData) this.items.get(position);
        // The one date string feeds both the date line and the time line.
        Date date = DateUtils.parseDate(item.getDate());
        holder.dateText.setText(DateUtils.formatDateCn(date));
        holder.timeText.setText(DateUtils.formatTime(date));
        int reached = 0;
        // Picks value, unit and level for the current sport type; if it matches none of the four,
        // reached stays 0.
        if (this.sportType == StepAdapter.SportType.STEP) {
            holder.valueText.setText(new StringBuilder(String.valueOf(item
                    .getStep())).toString());
            holder.unitText.setText("步");
            reached = item.getStepLevel();
        } else if (this.sportType == StepAdapter.SportType.DISTANCE) {
            holder.valueText.setText(new StringBuilder(String.valueOf(item
                    .getDistance())).toString());
            holder.unitText.setText("m");
            reached = item.getDistanceLevel();
        } else if (this.sportType == StepAdapter.SportType.TIME) {
            holder.valueText.setText(new StringBuilder(String.valueOf(item
                    .getTime())).toString());
            holder.unitText.setText("min");
            reached = item.getTimeLevel();
        } else if (this.sportType == StepAdapter.SportType.CAL) {
            holder.valueText.setText(new StringBuilder(String.valueOf(item
                    .getCal())).toString());
            holder.unitText.setText("kcal");
            reached = item.getCalLevel();
        }

        // Reach state 1 selects the emphasized style in both the switch and the height step below.
        int timeType = item.getReachState();
        switch (reached) {
            // A level of 0 has no body and falls through to case 1, so it also shows the
            // not-reached text; levels other than 0, 1 and 2 leave the goal text as it was.
            case 0: {
            }
            case 1: {
                holder.goalText.setText("未达成目标");
                // The image is set only on the icon that the visibility step below will show:
                // reachedIcon for state 1, notReachedIcon otherwise.
                if (1 == timeType) {
                    setTextSize(holder, 18.0f);
                    setTextColor(holder, -16777216);
                    holder.reachedIcon.setImageResource(2130837610);
                } else {
                    setTextSize(holder, 15.0f);
                    setTextColor(holder, context.getResources().getColor(2131099655));
                    holder.notReachedIcon.setImageResource(2130837609);
                }
                break;
            }
            case 2: {
                holder.goalText.setText("达成目标");
                if (1 == timeType) {
                    setTextSize(holder, 18.0f);
                    setTextColor(holder, -16777216);
                    holder.reachedIcon.setImageResource(2130837605);
                } else {
                    setTextSize(holder, 15.0f);
                    setTextColor(holder, context.getResources().getColor(2131099655));
                    holder.notReachedIcon.setImageResource(2130837604);
                }
            }
        }
        LinearLayout.LayoutParams params = (android.widget.LinearLayout.LayoutParams) holder.container
                .getLayoutParams();
        // Height is reset on every bind because rows are recycled: with itemHeight 120, a state-1
        // row is 150 pixels tall and any other row 120.
        if (1 == timeType) {
            params.height = ((int) this.itemHeight) + 30;
            // 0 and 8 are View.VISIBLE and View.GONE, so only one of the two icons takes space;
            // the unit text is shown either way.
            holder.reachedIcon.setVisibility(0);
            holder.notReachedIcon.setVisibility(8);
            holder.unitText.setVisibility(0);
        } else {
            params.height = (int) this.itemHeight;
            holder.reachedIcon.setVisibility(8);
            holder.notReachedIcon.setVisibility(0);
            holder.unitText.setVisibility(0);
        }
        holder.container.setLayoutParams(params);
        return convertView;
    }

    @Override
    public final boolean isEnabled(int position) {
        // Defers to BaseAdapter, which reports every row as enabled.
        return super.isEnabled(position);
    }
}
