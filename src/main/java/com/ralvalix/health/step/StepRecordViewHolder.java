/*
 * Caches a step record row's container, five text views and two icons so getView looks them up
 * once per inflated row.
 */
package com.ralvalix.health.step;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class StepRecordViewHolder
{
 LinearLayout container;
 TextView goalText, timeText, unitText, valueText, dateText;
 ImageView notReachedIcon, reachedIcon;
}
