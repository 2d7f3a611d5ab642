/*
 * Caches a landscape option row's title and icon views, kept in the row tag.
 */
package com.ralvalix.health.step;

import android.widget.ImageView;
import android.widget.TextView;

final class StepOtherTypeLandscapeViewHolder
{
	TextView titleText;
	ImageView iconImage;
}
