/*
 * Caches one menu row's icon, title and divider so MenuListAdapter skips findViewById on recycled
 * rows; the adapter fills the fields after construction.
 */
package com.ralvalix.clez.menulist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class ViewHolder {
    ImageView icon;
    TextView title;
    View divider;

    final MenuListAdapter adapter;

    ViewHolder(MenuListAdapter adapter) {
        this.adapter = adapter;
    }
}
