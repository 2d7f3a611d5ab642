/*
 * Caches one heart-rate row's widgets; HeartRateAdapter fills it when it inflates a row and stores
 * it as that row's tag for reuse.
 */
package com.ralvalix.health.heart;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class HeartRateViewHolder {
    TextView remarkText;
    TextView timeText;
    TextView dateText;
    TextView statusText;
    TextView valueText;
    LinearLayout itemLayout;
    ImageView iconView;
    ImageView selectedIconView;
      
    HeartRateViewHolder() {
        
    }
}
