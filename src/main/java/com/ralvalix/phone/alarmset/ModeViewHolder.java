/*
 * Holds the three child views of one mode list row so that getView can reuse them.
 */
package com.ralvalix.phone.alarmset;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

final class ModeViewHolder {
    TextView title;
    CheckBox checkBox;
    View divider;
}
