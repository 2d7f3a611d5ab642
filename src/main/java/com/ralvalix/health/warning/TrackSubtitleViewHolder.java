/*
 * Caches the title, description and tick checkbox of an interval row, so recycled rows skip
 * findViewById.
 */
package com.ralvalix.health.warning;

import android.widget.CheckBox;
import android.widget.TextView;

final class TrackSubtitleViewHolder {

    TextView titleView;

    TextView contentView;

    CheckBox checkBox;

}
