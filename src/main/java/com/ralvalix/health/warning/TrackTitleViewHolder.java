/*
 * Caches the title, description and switch of the header row for reuse by TrackListAdapter.
 */
package com.ralvalix.health.warning;

import android.widget.CheckBox;
import android.widget.TextView;

final class TrackTitleViewHolder {

    TextView titleView;

    TextView contentView;

    CheckBox checkBox;

}
