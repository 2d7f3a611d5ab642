/*
 * Caches a state row's title, check box and divider so StateAdapter can reuse them.
 */
package com.ralvalix.phone.alarmset;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

final class StateViewHolder
{
    TextView titleView;
    CheckBox checkBox;
    View divider;
}
