/*
 * Caches one landscape type row's name text and icon so getView avoids repeated lookups.
 */
package com.ralvalix.health.fat;

import android.widget.ImageView;
import android.widget.TextView;

final class FatOtherTypeLandscapeViewHolder {
    TextView nameText;
    ImageView iconView;
}
