/*
 * A row's child views, found once at inflation by BsAdapter and read back from the view tag on
 * every later bind.
 */
package com.ralvalix.health.bloodsugar;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class BsViewHolder {
    LinearLayout rowLayout;
    ImageView normalIcon;
    TextView clockText;
    TextView statusText;
    TextView mealText;
    TextView timeText;
    TextView dateText;
    TextView subText;
    ImageView highlightIcon;
}
