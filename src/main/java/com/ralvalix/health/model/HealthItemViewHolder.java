/*
 * Caches the child views of one HealthListAdapter row; the adapter stores it as the row's tag, so
 * recycled rows skip findViewById.
 */
package com.ralvalix.health.model;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class HealthItemViewHolder {
    View badge;
    ImageView icon;
    final HealthListAdapter owner;
    TextView remark;
    TextView subtitle;
    TextView title;
    TextView value;

    HealthItemViewHolder(HealthListAdapter outerInstance) {
        this.owner = outerInstance;
    }
}
