/*
 * Caches one account row's child views so that binding can reuse them; the adapter stores it as
 * the row's tag.
 */
package com.ralvalix.clez.accoutlist;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvalix.swipemenulistview.SwipeLayout;

final class AccountViewHolder {
    ImageView avatarView;
    TextView nameView;
    TextView subtitleView;
    ImageView checkView;
    SwipeLayout swipeLayout;
    LinearLayout deleteButton;
}
