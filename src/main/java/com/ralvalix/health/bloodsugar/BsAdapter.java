/*
 * Feeds a list of BsData records to a list widget, one row per record, reusing row views through a
 * BsViewHolder kept in each view's tag. Each row shows several values from the record: the reading
 * text, a meal-time label from getMealType(), date and clock strings parsed from getTimeSlot(),
 * and a level label from getHour(), which PageResultCallback and MonthResultCallback fill from
 * BsHelper.classify. A getStatus() value of 1 gives larger black text, the highlight icon and a
 * row 30 pixels taller than itemHeight. Any other value gives smaller gray text and the normal
 * icon. setItems swaps the whole list and asks the widget to redraw.
 */
package com.ralvalix.health.bloodsugar;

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
public final class BsAdapter extends BaseAdapter {

    private Context context;
    /**
     * Base row height in pixels, truncated to int when applied; status-1 rows add 30 to it.
     */
    private float itemHeight;
    /**
     * Raw list whose elements getView casts to BsData, so any other element type throws
     * ClassCastException when its row is bound.
     */
    private List items;

    public BsAdapter(Context context, List items, float itemHeight) {
        this.context = context;
        this.items = items;
        this.itemHeight = itemHeight;
    }

    /**
     * Sizes are in scaled pixels, the unit TextView.setTextSize(float) uses; only the reading and
     * level texts change, and the date, clock and meal texts keep the layout's size.
     */
    private void setTextSizes(BsViewHolder holder, float size) {
        holder.timeText.setTextSize(size);
        holder.statusText.setTextSize(size);
    }

    private static void setTextColors(BsViewHolder holder, int color) {
        holder.timeText.setTextColor(color);
        holder.statusText.setTextColor(color);
    }

    /**
     * Stores the passed list reference as is, then notifies so visible rows are rebound from it.
     */
    public final void setItems(List items) {
        this.items = items;
        this.notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int index) {
        return this.items.get(index);
    }

    @Override
    public final long getItemId(int position) {
        // The position doubles as the id, so ids follow list order rather than the record.
        return position;
    }

    @Override
    @SuppressLint("InflateParams")
	public final View getView(int index, View target, ViewGroup parent) {
        BsViewHolder p;

        // A null target means no recycled row is available: inflate one, cache its child views in
        // a holder and set the base height once; recycled rows skip every findViewById lookup.
        if (target == null) {
            p = new BsViewHolder();
            // With a null parent the inflated root's own layout_* attributes are not applied; the
            // height set below goes on the inner linear layout, whose params come from the layout
            // file.
            target = LayoutInflater.from(this.context).inflate(
                    R.layout.record_item_v2, null);
            p.rowLayout = (LinearLayout) target
                    .findViewById(R.id.linearRecord);
            p.statusText = (TextView) target.findViewById(R.id.status);
            p.normalIcon = (ImageView) target.findViewById(R.id.status_icon);
            p.highlightIcon = (ImageView) target
                    .findViewById(R.id.status_icon_selected);
            p.timeText = (TextView) target.findViewById(R.id.myValue);
            p.subText = (TextView) target.findViewById(R.id.hint);
            p.mealText = (TextView) target.findViewById(R.id.mealType);
            p.dateText = (TextView) target.findViewById(R.id.tvDate);
            p.clockText = (TextView) target.findViewById(R.id.tvTime);
            LinearLayout.LayoutParams linLay = (LinearLayout.LayoutParams) p.rowLayout
                    .getLayoutParams();
            linLay.height = (int) itemHeight;
            p.rowLayout.setLayoutParams(linLay);
            target.setTag(p);
        } else {
        	p = (BsViewHolder) target.getTag();
        }

        // Meal label by getMealType(): 1 after meal, 2 before meal, 3 before sleep, 4 early
        // morning, and any other value, 0 included, shows that no time was chosen.
        BsData item = (BsData) this.items.get(index);
        p.timeText.setText(item.getRemark());
        String mealText = "";
        switch (item.getMealType()) {
        case 1:
            mealText = "（餐后）";
            break;
        case 2:
            mealText = "（餐前）";
            break;
        case 3:
            mealText = "（睡前）";
            break;
        case 4:
        	mealText="（凌晨）";
        	break;
        default:
            mealText = "（未选时间）";
            break;
        }
        p.mealText.setText(mealText);
        
        // Date and clock text both come from one parse of the record's time slot string.
        Date date = DateUtils.parseDate(item.getTimeSlot());
        p.dateText.setText(DateUtils.formatDateCn(date));
        p.clockText.setText(DateUtils.formatTime(date));
        // 0代表偏低，1代表正常，2代表偏高，3代表未知
        int status = item.getStatus();
        // getHour() holds the classify level: 0 low, 1 normal, 2 high, 3 a blank label; for any
        // other value this switch sets no label or icon, so the row keeps whatever its previous
        // bind left.
        switch (item.getHour()) {
        case 0:
        	p.statusText.setText("偏低");
        	// Status 1 gives 18sp black text and sets the highlight icon; any other status gives
        	// 15sp gray text and sets the normal icon. Only the icon that ends up visible gets a
        	// new image.
        	if (1 == status) {
                setTextSizes(p, 18F);
                setTextColors(p, Color.BLACK);
                p.highlightIcon.setImageResource(R.drawable.icon_record_green_2);
            } else {
                setTextSizes(p, 15F);
                setTextColors(p, context.getResources().getColor(R.color.z_gray));
                p.normalIcon.setImageResource(R.drawable.icon_record_green_1);
            }
            break;
        case 1:
        	p.statusText.setText("正常");
        	if (1 == status) {
                setTextSizes(p, 18F);
                setTextColors(p, Color.BLACK);
                p.highlightIcon.setImageResource(R.drawable.icon_record_green_5);
            } else {
                setTextSizes(p, 15F);
                setTextColors(p, context.getResources().getColor(R.color.z_gray));
                p.normalIcon.setImageResource(R.drawable.icon_record_green_4);
            }
            break;
        case 2:
        	p.statusText.setText("偏高");
        	if (1 == status) {
                setTextSizes(p, 18F);
                setTextColors(p, Color.BLACK);
                p.highlightIcon.setImageResource(2130837603);
            } else {
                setTextSizes(p, 15F);
                setTextColors(p, context.getResources().getColor(R.color.z_gray));
                p.normalIcon.setImageResource(2130837602);
            }
            break;
        case 3:
        	p.statusText.setText(" ");
        	if (1 == status) {
                setTextSizes(p, 18F);
                setTextColors(p, Color.BLACK);
                p.highlightIcon.setImageResource(R.drawable.icon_record_green_6);
            } else {
                setTextSizes(p, 15F);
                setTextColors(p, context.getResources().getColor(R.color.z_gray));
                p.normalIcon.setImageResource(R.drawable.icon_record_green_3);
            }
            break;
        }

        // 设置行高
        LinearLayout.LayoutParams l = (LinearLayout.LayoutParams) p.rowLayout
                .getLayoutParams();
        // Height and icon visibility are set again on every bind because rows are recycled: a row
        // last bound to a status-1 record would otherwise keep its extra height. Example:
        // itemHeight 60.7 gives 90 for status 1 and 60 otherwise.
        if (1 == status) {
            l.height = (int) itemHeight+30;
            p.subText.setVisibility(View.VISIBLE);
            p.mealText.setVisibility(View.VISIBLE);
            p.highlightIcon.setVisibility(View.VISIBLE);
            p.normalIcon.setVisibility(View.GONE);
        } else {
            l.height = (int) itemHeight;
            p.mealText.setVisibility(View.VISIBLE);
            p.subText.setVisibility(View.VISIBLE);
            p.highlightIcon.setVisibility(View.GONE);
            p.normalIcon.setVisibility(View.VISIBLE);
        }
        p.rowLayout.setLayoutParams(l);
        return target;
    }

    @Override
    public final boolean isEnabled(int position) {
        // Defers to BaseAdapter, which reports every row as enabled.
        return super.isEnabled(position);
    }
}
