/*
 * View holder that LocationListAdapter stores as a row's tag, caching the row's time TextView.
 */
package com.ralvalix.phone.location;

import android.widget.TextView;

final class LocationItemHolder {
    TextView timeView;
}
