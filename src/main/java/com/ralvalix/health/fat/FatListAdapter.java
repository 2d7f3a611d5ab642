/*
 * Renders FatData records as list rows showing a date, a time, one measurement value with its
 * unit, and a status label with an icon. The current FatAdapter.FatType decides which measurement
 * is shown. setData replaces the list and the type together and then requests a redraw, so getView
 * always reads a matching pair. getView reuses rows through FatViewHolder tags and reads a value
 * and a status code for the current type. It then maps that code to label text, text size, color
 * and icon, and gives the row whose index is 1 a taller, highlighted look.
 */
package com.ralvalix.health.fat;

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

import com.ralvalix.health.R;
import com.ralvalix.utils.DateUtils;

import java.util.Date;
import java.util.List;

@SuppressLint("ResourceAsColor")
public final class FatListAdapter extends BaseAdapter {
    /**
     * Used only to inflate rows and to read the gray text color.
     */
    private Context context;
    /**
     * Read directly by getCount, getItem and getView; every element must be a FatData.
     */
    private List items;
    /**
     * Base row height in pixels, truncated to int when applied; the row with index 1 gets 30 more.
     */
    private float itemHeight;
    
    /**
     * Chooses which FatData text and status code each row shows; it starts as WEIGHT until setData
     * changes it.
     */
    private FatAdapter.FatType type;
    
    /**
     * Keeps the caller's list reference and defaults the type, so rows show weight until setData
     * is called.
     */
    public FatListAdapter(final Context context, final List items, 
    		final float height) {
        this.context = context;
        this.items = items;
        itemHeight = height;
        type = FatAdapter.FatType.WEIGHT;
    }

    /**
     * Gives the value and status texts the same size; despite its name, the second argument is a
     * text size, not a status code.
     */
    private void setTextSizes(final FatViewHolder holder, 
    		final float status) {
        holder.valueText.setTextSize(status);
        holder.statusText.setTextSize(status);
    }
    
    private static void setTextColors(final FatViewHolder holder, final int color) {
        holder.valueText.setTextColor(color);
        holder.statusText.setTextColor(color);
    }
    
    /**
     * Swapping both fields before notifyDataSetChanged makes visible rows rebind with the new
     * type's value and status fields.
     */
    public final void setData(final List items, final FatAdapter.FatType type) {
        this.items = items;
        this.type = type;
        this.notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        return items.size();
    }
        
    @Override
    public final Object getItem(final int position) {
        return items.get(position);
    }
        
    @Override
    public final long getItemId(final int position) {
        // The position doubles as the id, so ids shift whenever setData replaces the list.
        return position;
    }
    
    @SuppressLint("InflateParams")
    @Override
    public final View getView(final int position, final View convertView, 
    		final ViewGroup parent) {
        View view = convertView;
        FatViewHolder holder;
        // A new row is inflated, its child views are cached in a holder stored as the tag, and the
        // base height is applied; recycled rows reuse the holder from the tag.
        if (view == null) {
            holder = new FatViewHolder();
            final LayoutInflater li = LayoutInflater.from(context);
            view = li.inflate(R.layout.list_item_fat, null);
            holder.rootLayout = (LinearLayout) view.findViewById(
                            R.id.item_background);
            holder.statusText = (TextView) view.findViewById(
                            R.id.item_data_status);
            holder.statusIcon = (ImageView) view.findViewById(
                            R.id.item_data_status_img);
            holder.alertIcon = (ImageView) view.findViewById(
                            R.id.item_data_status_alert);
            holder.valueText = (TextView) view.findViewById(
                            R.id.item_data_value);
            holder.unitText = (TextView) view.findViewById(
                            R.id.item_data_symbol);
            holder.dateText = (TextView) view.findViewById(
                            R.id.item_data_date);
            holder.timeText = (TextView) view.findViewById(
                            R.id.item_data_time);
            // The cast requires item_background to sit inside a LinearLayout in list_item_fat.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) 
            				holder.rootLayout.getLayoutParams();
            layoutParams.height = (int) itemHeight;
            holder.rootLayout.setLayoutParams(layoutParams);
            view.setTag(holder);
        } else {
            holder = (FatViewHolder) view.getTag();
        }
        // Both the date and the time labels come from the weightPctLevel string, which the load
        // handlers fill from the server's createTime field.
        final FatData data = (FatData) items.get(position);
        final Date date = DateUtils.parseDate(data.getWeightPctLevel());
        holder.dateText.setText(DateUtils.formatDateCn(date));
        holder.timeText.setText(DateUtils.formatTime(date));
        // If the type matches no branch, status stays 0 and the row falls into the first switch
        // case.
        int status = 0;
        // Each type reads the text and code pairs that the load handlers store; for example, BMI
        // shows bmrLevel, the one-decimal BMI text, together with weightPct, the
        // classifyBmiCategory result.
        if (type == FatAdapter.FatType.WEIGHT) {
            holder.valueText.setText(data.getWeightLevel());
            holder.unitText.setText("kg");
            status = data.getHeight();
        } else if (type == FatAdapter.FatType.BONE) {
            holder.valueText.setText(data.getHeightLevel());
            holder.unitText.setText("%");
            status = data.getFat();
        } else if (type == FatAdapter.FatType.BODYFAT) {
            holder.valueText.setText(data.getSkeletonLevel());
            holder.unitText.setText("%");
            status = data.getMuscle();
        } else if (type == FatAdapter.FatType.MUSCLE) {
            holder.valueText.setText(data.getFatLevel());
            holder.unitText.setText("%");
            status = data.getMoisture();
        } else if (type == FatAdapter.FatType.BODYWATER) {
            holder.valueText.setText(data.getMuscleLevel());
            holder.unitText.setText("%");
            status = data.getSkeleton();
        } else if (type == FatAdapter.FatType.VISFAT) {
            holder.valueText.setText(data.getMoistureLevel());
            holder.unitText.setText("");
            status = data.getVisceralFat();
        } else if (type == FatAdapter.FatType.BMR) {
            holder.valueText.setText(data.getVisceralFatLevel());
            holder.unitText.setText("kcal");
            status = data.getBmr();
        } else if (type == FatAdapter.FatType.BMI) {
            holder.valueText.setText(data.getBmrLevel());
            holder.unitText.setText("");
            status = data.getWeightPct();
        }
        // Index 1 marks the highlighted row, which gets size 18 black text and the alert icon;
        // every other row gets size 15 gray text and the status icon.
        final int index = data.getIndex();
        // Codes 0 and 1 share the lowest band, codes 2 to 4 map to rising bands, and any other
        // value goes to default. WEIGHT, BODYFAT and BMI use one set of label words, and every
        // other type uses a second set.
        switch (status) {
            case 0:
            case 1:
                //偏瘦
                if (type == FatAdapter.FatType.WEIGHT 
                                || type == FatAdapter.FatType.BODYFAT
                                || type == FatAdapter.FatType.BMI) {
                    holder.statusText.setText("\u504f\u7626");
                } else {
                    holder.statusText.setText("\u504f\u4f4e");
                }
                // Only the icon that will be visible is given an image; the other icon may keep a
                // recycled row's image, but it is hidden further down.
                if (1 == index) {
                    setTextSizes(holder, 18); 
                    setTextColors(holder, Color.BLACK);
                    holder.alertIcon.setImageResource(R.drawable.tempo_fat_html_aler_qian);
                } else {
                    setTextSizes(holder, 15);
                    setTextColors(holder, context.getResources().getColor(R.color.bmi_gray));
                    holder.statusIcon.setImageResource(R.drawable.tempo_fat_html_m);
                }
                break;
            case 2:
                //正常
                if (type == FatAdapter.FatType.WEIGHT 
                                || type == FatAdapter.FatType.BODYFAT
                                || type == FatAdapter.FatType.BMI) {
                    holder.statusText.setText("\u5065\u5eb7");
                } else {
                    holder.statusText.setText("\u6b63\u5e38");
                }
                if (1 == index) {
                    setTextSizes(holder, 18); 
                    setTextColors(holder, Color.BLACK);
                    holder.alertIcon.setImageResource(R.drawable.tempo_fat_html_alert);
                } else {
                    setTextSizes(holder, 15);
                    setTextColors(holder, context.getResources().getColor(R.color.bmi_gray));
                    holder.statusIcon.setImageResource(R.drawable.tempo_fat_html_nor);
                }
                break;
            case 3:
                //偏高
                if (type == FatAdapter.FatType.WEIGHT 
                                || type == FatAdapter.FatType.BODYFAT
                                || type == FatAdapter.FatType.BMI) {
                    holder.statusText.setText("\u504f\u80d6");
                } else {
                    holder.statusText.setText("\u504f\u9ad8");
                }
                if (1 == index) {
                    setTextSizes(holder, 18); 
                    setTextColors(holder, Color.BLACK);
                    holder.alertIcon.setImageResource(R.drawable.tempo_fat_html_aler_hui);
                } else {
                    setTextSizes(holder, 15);
                    setTextColors(holder, context.getResources().getColor(R.color.bmi_gray));
                    holder.statusIcon.setImageResource(R.drawable.tempo_fat_html_hm);
                }
                break;
            case 4:
                //超高
                if (type == FatAdapter.FatType.WEIGHT 
                                || type == FatAdapter.FatType.BODYFAT
                                || type == FatAdapter.FatType.BMI) {
                    holder.statusText.setText("\u80a5\u80d6");
                } else {
                    holder.statusText.setText("\u8d85\u9ad8");
                }
                if (1 == index) {
                    setTextSizes(holder, 18); 
                    setTextColors(holder, Color.BLACK);
                    
                    holder.alertIcon.setImageResource(R.drawable.tempo_fat_html_alert_zhong);
                } else {
                    setTextSizes(holder, 15);
                    setTextColors(holder, context.getResources().getColor(R.color.bmi_gray));
                    holder.statusIcon.setImageResource(R.drawable.tempo_fat_html_red);
                }
                break;
            // Reached for any code below 0 or above 4, so out-of-range classifier results still
            // get a label and an icon.
            default:
                if (type == FatAdapter.FatType.WEIGHT 
                	|| type == FatAdapter.FatType.BODYFAT 
                	|| type == FatAdapter.FatType.BMI) {
                    holder.statusText.setText("\u8d85\u91cd");
                } else {
                    holder.statusText.setText("\u8d85\u9ad8");
                }
                if (1 == index) {
                    setTextSizes(holder, 18); 
                    setTextColors(holder, Color.BLACK); 
                    
                    holder.alertIcon.setImageResource(R.drawable.tempo_fat_html_alert_hei);
                } else {
                    setTextSizes(holder, 15);
                    setTextColors(holder, context.getResources().getColor(R.color.bmi_gray));
                    holder.statusIcon.setImageResource(R.drawable.tempo_fat_html_hei);
                }
                break;
        }
        // Height is reset on every bind, not only at inflate, because a recycled row may have been
        // the taller index-1 row; for example, with itemHeight 120.5 the highlighted row becomes
        // 150 and other rows 120.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) 
        				holder.rootLayout.getLayoutParams();
        if (1 == index) {
            layoutParams.height = (int) itemHeight + 30;
            holder.alertIcon.setVisibility(View.VISIBLE);
            holder.statusIcon.setVisibility(View.GONE);
            holder.unitText.setVisibility(View.VISIBLE);
        } else {
            layoutParams.height = (int) itemHeight;
            holder.alertIcon.setVisibility(View.GONE);
            holder.statusIcon.setVisibility(View.VISIBLE);
            holder.unitText.setVisibility(View.VISIBLE);
        }
        holder.rootLayout.setLayoutParams(layoutParams);
        return view;
    }
    
    @Override
    public final boolean isEnabled(final int position) {
        // Defers to BaseAdapter, which treats every row as enabled.
        return super.isEnabled(position);
    }
}
