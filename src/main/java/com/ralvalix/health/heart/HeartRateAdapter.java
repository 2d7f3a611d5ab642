/*
 * Renders heart-rate readings, one BpData per row, as cards showing the pulse, a low, normal or
 * high status, and the date and time parsed from the record's remark. A row's widgets are cached
 * in a HeartRateViewHolder kept as the view's tag, so inflation happens only for new rows. Every
 * getView call rebinds text, colors, icons and height, because a recycled row still carries the
 * previous record's state. A record whose count is 1 gets the emphasized style: larger black text,
 * the alternate icon view and a row 30 pixels taller than the base height.
 */
package com.ralvalix.health.heart;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvalix.health.bloodpressure.BpData;
import com.ralvalix.utils.DateUtils;

import java.util.Date;
import java.util.List;

@SuppressLint({"ResourceAsColor"})
public final class HeartRateAdapter extends BaseAdapter
{

    // The list is kept by reference and must hold BpData items, because getView casts each one;
    // itemHeight is the base row height in pixels.
    public HeartRateAdapter(Context context, List heartRateList, float itemHeight)
    {
        this.context = context;
        items = heartRateList;
        this.itemHeight = itemHeight;
    }

    // Value and status always get the same size; the date and time views keep the size from the
    // layout.
    private void setTextSize(HeartRateViewHolder bpviewholder, float size)
    {
        bpviewholder.valueText.setTextSize(size);
        bpviewholder.statusText.setTextSize(size);
    }

    // The argument goes straight to setTextColor, so it must already be an ARGB color; callers
    // pass 0xff000000 or a color resolved from resources.
    private static void setTextColor(HeartRateViewHolder bpviewholder, int colorResId)
    {
        bpviewholder.valueText.setTextColor(colorResId);
        bpviewholder.statusText.setTextColor(colorResId);
    }

    // Swaps the reference rather than copying, then notifyDataSetChanged makes the list view call
    // getView again for the visible rows.
    public final void updateData(List bpList)
    {
        items = bpList;
        notifyDataSetChanged();
    }

    @Override
    public final int getCount()
    {
        return items.size();
    }

    @Override
    public final Object getItem(int pos)
    {
        return items.get(pos);
    }

    @Override
    public final long getItemId(int pos)
    {
        // Ids are just positions, so an id changes whenever the list is replaced or reordered.
        return pos;
    }

    @SuppressLint("InflateParams")
    @Override
    public final View getView(int pos, View convertView, ViewGroup parent)
    {
        HeartRateViewHolder bpviewholder;
        // A row is inflated and its widgets looked up only when there is no view to recycle; the
        // base height set here is recomputed on every bind below.
        if (convertView == null)
        {
            bpviewholder = new HeartRateViewHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.tread_card_item, null);
            bpviewholder.itemLayout = (LinearLayout)convertView.findViewById(R.id.tread_card_layout);
            bpviewholder.statusText = (TextView)convertView.findViewById(R.id.tread_card_status);
            bpviewholder.iconView = (ImageView)convertView.findViewById(R.id.tread_card_icon);
            bpviewholder.selectedIconView = (ImageView)convertView.findViewById(R.id.tread_card_icon_selected);
            bpviewholder.valueText = (TextView)convertView.findViewById(R.id.tread_card_hightxt);
            bpviewholder.remarkText = (TextView)convertView.findViewById(2131296454);
            bpviewholder.dateText = (TextView)convertView.findViewById(R.id.tread_card_date);
            bpviewholder.timeText = (TextView)convertView.findViewById(R.id.tread_card_clock);
            // The cast assumes the item layout's parent in the inflated layout is a LinearLayout;
            // any other parent type throws ClassCastException.
            android.widget.LinearLayout.LayoutParams layoutParams = (android.widget.LinearLayout.LayoutParams)bpviewholder.itemLayout.getLayoutParams();
            layoutParams.height = (int)itemHeight;
            bpviewholder.itemLayout.setLayoutParams(layoutParams);
            convertView.setTag(bpviewholder);
        } else
        {
            bpviewholder = (HeartRateViewHolder)convertView.getTag();
        }
        BpData bpdata = (BpData)items.get(pos);
        bpviewholder.valueText.setText((new StringBuilder(String.valueOf(bpdata.getPulse()))).toString());
        // The remark is parsed once into a Date, which is then formatted separately for the date
        // view and the time view.
        Date date = DateUtils.parseDate(bpdata.getRemark());
        bpviewholder.dateText.setText(DateUtils.formatDateCn(date));
        bpviewholder.timeText.setText(DateUtils.formatTime(date));
        int pulse = bpdata.getPulse();
        // 0: low, 1: normal, 2: high
        int level = 2;
        // Thresholds: below 55 is low, 55 to 99 is normal, 100 and up stays high; for example,
        // pulse 100 fails both tests and keeps level 2.
        if (pulse < 55)
        {
            level = 0;
        } else
        {
            if (pulse >= 55  && pulse < 100)
            {
                level = 1;
            }
        }
        // In every branch below, a count of 1 selects the emphasized style.
        int count = bpdata.getCount();
        // Each level sets its status text, then applies either the emphasized style (18sp black,
        // image on selectedIconView) or the plain style (15sp charcoal, image on iconView).
        switch (level)
        {
            case 0:
                bpviewholder.statusText.setText("偏低");
                if (1 == count)
                {
                    setTextSize(bpviewholder, 18F);
                    HeartRateAdapter.setTextColor(bpviewholder, 0xff000000);
                    bpviewholder.selectedIconView.setImageResource(0x7f02005e);
                } else
                {
                    setTextSize(bpviewholder, 15F);
                    HeartRateAdapter.setTextColor(bpviewholder, context.getResources().getColor(R.color.Charcoal));
                    bpviewholder.iconView.setImageResource(0x7f02005d);
                }
                break;

            case 1:
                bpviewholder.statusText.setText("正常");
                if (1 == count)
                {
                    setTextSize(bpviewholder, 18F);
                    HeartRateAdapter.setTextColor(bpviewholder, 0xff000000);
                    bpviewholder.selectedIconView.setImageResource(0x7f020065);
                } else
                {
                    setTextSize(bpviewholder, 15F);
                    HeartRateAdapter.setTextColor(bpviewholder, context.getResources().getColor(R.color.Charcoal));
                    bpviewholder.iconView.setImageResource(0x7f020064);
                }
                break;

            case 2:
                bpviewholder.statusText.setText("偏高");
                if (1 == count)
                {
                    setTextSize(bpviewholder, 18F);
                    HeartRateAdapter.setTextColor(bpviewholder, 0xff000000);
                    bpviewholder.selectedIconView.setImageResource(0x7f020063);
                } else
                {
                    setTextSize(bpviewholder, 15F);
                    HeartRateAdapter.setTextColor(bpviewholder, context.getResources().getColor(R.color.Charcoal));
                    bpviewholder.iconView.setImageResource(0x7f020062);
                }
                break;
        }
        LinearLayout.LayoutParams layoutParams = (android.widget.LinearLayout.LayoutParams)bpviewholder.itemLayout.getLayoutParams();
        // Visibility 0 is View.VISIBLE and 8 is View.GONE. An emphasized row swaps which icon view
        // shows and grows by 30px, so a base of 120 becomes 150.
        if (1 == count)
        {
            layoutParams.height = (int)itemHeight + 30;
            bpviewholder.selectedIconView.setVisibility(0);
            bpviewholder.iconView.setVisibility(8);
            bpviewholder.remarkText.setVisibility(0);
        } else
        {
            layoutParams.height = (int)itemHeight;
            bpviewholder.selectedIconView.setVisibility(8);
            bpviewholder.iconView.setVisibility(0);
            bpviewholder.remarkText.setVisibility(0);
        }
        // The params are reset on every bind, so a recycled row that was emphasized shrinks back
        // to the base height.
        bpviewholder.itemLayout.setLayoutParams(layoutParams);
        return convertView;
    }

    @Override
    public final boolean isEnabled(int pos)
    {
        return super.isEnabled(pos);
    }

    private Context context;
    private List items;
    private float itemHeight;
}
