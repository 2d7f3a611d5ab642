/*
 * Holds a row's views so EcgListAdapter looks them up only when inflating a row.
 */
package com.ralvalix.health.ecg;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final  class EcgViewHolder {	
	TextView timeText;	
	TextView dateText;	
	TextView summaryText;
	ImageView normalIcon,abnormalIcon;
	LinearLayout itemLayout;
}
