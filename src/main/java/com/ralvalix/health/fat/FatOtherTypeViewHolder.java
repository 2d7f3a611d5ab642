/*
 * Caches one type row's name text and icon so getView avoids repeated lookups.
 */
package com.ralvalix.health.fat;

import android.widget.ImageView;
import android.widget.TextView;

final class FatOtherTypeViewHolder {
    TextView nameText;
    ImageView iconView;
}
