/*
 * Caches an option row's title and icon views, stored as the row's tag.
 */
package com.ralvalix.health.step;

import android.widget.ImageView;
import android.widget.TextView;

final class StepOtherTypeViewHolder
{
	TextView titleText;
	ImageView iconImage;
}
