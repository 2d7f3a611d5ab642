/*
 * Holds the looked-up views of one list row so HumanDataAdapter avoids repeating findViewById when
 * a row is recycled.
 */
package com.ralvalix.health.human;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class HumanViewHolder
{
    TextView statusText;
    LinearLayout rootLayout;
    TextView dateText;
    ImageView statusIcon;
    TextView weightText;
    TextView unitText;
    ImageView warningIcon;
    TextView timeText;
}
