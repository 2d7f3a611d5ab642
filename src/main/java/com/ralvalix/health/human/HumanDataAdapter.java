/*
 * Binds a list of HumanData records to list rows. Each row shows the weight, the date and time
 * parsed from createTime, and a status label chosen by the record's BMI status. Rows with
 * warningFlag 1 are drawn 30 px taller, in larger black text, with a warning icon in place of the
 * status icon. Views are recycled through a HumanViewHolder kept in each row's tag, so every bind
 * must reset each property it sets. updateRecords swaps the list and triggers a redraw.
 */
package com.ralvalix.health.human;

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

@SuppressLint({ "ResourceAsColor" })
public final class HumanDataAdapter extends BaseAdapter
{
    // Expected to hold only HumanData; getView casts each item and throws on anything else.
    private List records;
    // Base row height in pixels; warning rows get 30 more.
    private float itemHeight;
    private Context context;
    
    public HumanDataAdapter(final Context context, final List records, final float itemHeight) {
        super();
        this.context = context;
        this.records = records;
        this.itemHeight = itemHeight;
    }
    
    private void setTextSizes(final HumanViewHolder humanViewHolder, final float textSize) {
        // Applies one size to the weight and status text together, so both always match within a
        // row.
        humanViewHolder.weightText.setTextSize(textSize);
        humanViewHolder.statusText.setTextSize(textSize);
    }
    
    private static void setTextColors(final HumanViewHolder humanViewHolder, final int textColor) {
        humanViewHolder.weightText.setTextColor(textColor);
        humanViewHolder.statusText.setTextColor(textColor);
    }
    
    // Keeps the caller's list reference without copying it, so later changes to that list appear
    // on the next redraw.
    public final void updateRecords(final List records) {
        this.records = records;
        this.notifyDataSetChanged();
    }
    
    @Override
    public final int getCount() {
        return this.records.size();
    }
    
    @Override
    public final Object getItem(final int position) {
        return this.records.get(position);
    }
    
    @Override
    public final long getItemId(final int position) {
        // The position doubles as the id, so ids do not stay attached to a record across
        // updateRecords.
        return position;
    }
    
    @SuppressLint({ "InflateParams" })
    @Override
    public final View getView(final int position, View inflate, final ViewGroup viewGroup) {
        HumanViewHolder humanViewHolder;
        // A null convertView means there is no recycled row, so one is inflated, its views are
        // looked up once, and they are stored in the holder tag.
        if (inflate == null) {
            humanViewHolder = new HumanViewHolder();
            inflate = LayoutInflater.from(this.context).inflate(2130903156, null);
            humanViewHolder.rootLayout = (LinearLayout)inflate.findViewById(2131296400);
            humanViewHolder.statusText = (TextView)inflate.findViewById(2131296401);
            humanViewHolder.statusIcon = (ImageView)inflate.findViewById(2131296403);
            humanViewHolder.warningIcon = (ImageView)inflate.findViewById(2131296404);
            humanViewHolder.weightText = (TextView)inflate.findViewById(2131296709);
            humanViewHolder.unitText = (TextView)inflate.findViewById(2131296454);
            humanViewHolder.dateText = (TextView)inflate.findViewById(2131296385);
            humanViewHolder.timeText = (TextView)inflate.findViewById(2131296350);
            final LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)humanViewHolder.rootLayout.getLayoutParams();
            // New rows start at the base height; every bind below sets the height again according
            // to the warning flag.
            layoutParams.height = (int)this.itemHeight;
            humanViewHolder.rootLayout.setLayoutParams(layoutParams);
            inflate.setTag(humanViewHolder);
        }
        else {
            humanViewHolder = (HumanViewHolder)inflate.getTag();
        }
        final HumanData humanData = (HumanData)this.records.get(position);
        humanViewHolder.weightText.setText(humanData.getWeight());
        // One parse serves both the date text and the time text.
        final Date parseDate = DateUtils.parseDate(humanData.getCreateTime());
        humanViewHolder.dateText.setText(DateUtils.formatDateCn(parseDate));
        humanViewHolder.timeText.setText(DateUtils.formatTime(parseDate));
        final int status = humanData.getStatus();
        final int warningFlag = humanData.getWarningFlag();
        // Statuses 1 to 4 each set their own label and choose between two icons, one for warning
        // rows and one for normal rows. With warningFlag 1 the text is 18sp in opaque black
        // (-16777216 is 0xFF000000); otherwise it is 15sp in a colour resource. Any other status
        // leaves a recycled row's previous label, icon and colours in place.
        switch (status) {
            case 1: {
                humanViewHolder.statusText.setText("偏瘦");
                if (1 == warningFlag) {
                    this.setTextSizes(humanViewHolder, 18.0f);
                    setTextColors(humanViewHolder, -16777216);
                    humanViewHolder.warningIcon.setImageResource(2130837598);
                    break;
                }
                this.setTextSizes(humanViewHolder, 15.0f);
                setTextColors(humanViewHolder, this.context.getResources().getColor(2131099655));
                humanViewHolder.statusIcon.setImageResource(2130837597);
                break;
            }
            case 2: {
                humanViewHolder.statusText.setText("健康");
                if (1 == warningFlag) {
                    this.setTextSizes(humanViewHolder, 18.0f);
                    setTextColors(humanViewHolder, -16777216);
                    humanViewHolder.warningIcon.setImageResource(2130837605);
                    break;
                }
                this.setTextSizes(humanViewHolder, 15.0f);
                setTextColors(humanViewHolder, this.context.getResources().getColor(2131099655));
                humanViewHolder.statusIcon.setImageResource(2130837604);
                break;
            }
            case 3: {
                humanViewHolder.statusText.setText("偏胖");
                if (1 == warningFlag) {
                    this.setTextSizes(humanViewHolder, 18.0f);
                    setTextColors(humanViewHolder, -16777216);
                    humanViewHolder.warningIcon.setImageResource(2130837603);
                    break;
                }
                this.setTextSizes(humanViewHolder, 15.0f);
                setTextColors(humanViewHolder, this.context.getResources().getColor(2131099655));
                humanViewHolder.statusIcon.setImageResource(2130837602);
                break;
            }
            case 4: {
                humanViewHolder.statusText.setText("超重");
                if (1 == warningFlag) {
                    this.setTextSizes(humanViewHolder, 18.0f);
                    setTextColors(humanViewHolder, -16777216);
                    humanViewHolder.warningIcon.setImageResource(2130837612);
                    break;
                }
                this.setTextSizes(humanViewHolder, 15.0f);
                setTextColors(humanViewHolder, this.context.getResources().getColor(2131099655));
                humanViewHolder.statusIcon.setImageResource(2130837611);
                break;
            }
        }
        final LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams)humanViewHolder.rootLayout.getLayoutParams();
        // This branch must run on every bind because a recycled row may come from the other kind.
        // A base height of 120 gives 150 for a warning row and 120 otherwise, with exactly one of
        // the two icons visible (0 is VISIBLE, 8 is GONE).
        if (1 == warningFlag) {
            layoutParams2.height = (int)this.itemHeight + 30;
            humanViewHolder.unitText.setVisibility(0);
            humanViewHolder.warningIcon.setVisibility(0);
            humanViewHolder.statusIcon.setVisibility(8);
        }
        else {
            layoutParams2.height = (int)this.itemHeight;
            humanViewHolder.unitText.setVisibility(0);
            humanViewHolder.warningIcon.setVisibility(8);
            humanViewHolder.statusIcon.setVisibility(0);
        }
        humanViewHolder.rootLayout.setLayoutParams(layoutParams2);
        return inflate;
    }
    
    @Override
    public final boolean isEnabled(final int position) {
        return super.isEnabled(position);
    }
}
