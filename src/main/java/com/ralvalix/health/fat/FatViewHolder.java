/*
 * Caches the child views of one fat list row so FatListAdapter.getView can rebind a recycled row
 * without looking them up again.
 */
package com.ralvalix.health.fat;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class FatViewHolder {
    LinearLayout rootLayout;
    TextView dateText;
    TextView timeText;
    TextView statusText;
    ImageView statusIcon;
    ImageView alertIcon;
    TextView valueText;
    TextView unitText;
}
