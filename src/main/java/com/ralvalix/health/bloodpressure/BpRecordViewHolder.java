package com.ralvalix.health.bloodpressure;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Views of one row are cached in the row's tag, so reused rows skip findViewById.
 */
final class BpRecordViewHolder{
	
	LinearLayout rowLayout;
	TextView 	levelText;
	ImageView 	normalIcon;
	ImageView 	highlightIcon;
	TextView 	systolicText;
	TextView 	diastolicText;
	TextView 	pulseText;
	TextView 	dateText;
	TextView 	timeText;

}
