/*
 * Keeps one list row's views so the adapter looks them up once per inflated row.
 */
package com.ralvalix.leftmenu.healthinfo.article;

import android.widget.ImageView;
import android.widget.TextView;

final class ViewHolder {
    ImageView icon;
    TextView title;
    TextView summary;
    TextView date;
    TextView hits;
}
