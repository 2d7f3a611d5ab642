/*
 * Holds its inflated container at a height that XListView sets directly, with bottom gravity so
 * the content is revealed from below as the header grows. setState drives the arrow and spinner.
 * The arrow flips up on reaching READY, flips back on returning to NORMAL, and is replaced by the
 * progress bar while refreshing. Calls with the current state do nothing.
 */
package com.ralvalix.swipemenulistview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralvalix.R;

/**
 * The pull-to-refresh header row of XListView: an arrow, a hint and the last refresh time. Its
 * visible height follows the pull.
 */
public class XListViewHeader extends LinearLayout {

	public final static int STATE_NORMAL = 0;
	public final static int STATE_READY = 1;
	public final static int STATE_REFRESHING = 2;

	private final static int ROTATE_ANIM_DURATION = 180;

	LinearLayout container;
	View content;
	View textLayout;
	ImageView arrowImageView;
	ProgressBar progressBar;
	TextView hintTextView;
	TextView timeTextView;
	private int state = STATE_NORMAL;
	private Animation rotateUpAnim;
	private Animation rotateDownAnim;

	public XListViewHeader(Context context) {
		super(context);
		// The header starts with a height of 0.
		LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, 0);
		container = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.ls_xlistview_header, null);
		addView(container, lp);
		// Bottom gravity keeps the content at the lower edge, so the part nearest the list rows
		// shows first while the height is small.
		setGravity(android.view.Gravity.BOTTOM);

		content = container.findViewById(R.id.ls_xlistview_header_content);
		textLayout = container.findViewById(R.id.ls_xlistview_header_text);
		arrowImageView = (ImageView) container.findViewById(R.id.ls_xlistview_header_arrow);
		hintTextView = (TextView) container.findViewById(R.id.ls_xlistview_header_hint_textview);
		timeTextView = (TextView) container.findViewById(R.id.ls_xlistview_header_time);
		progressBar = (ProgressBar) container.findViewById(R.id.ls_xlistview_header_progressbar);

		// Both rotations turn about the arrow's own centre. fillAfter keeps the arrow at its final
		// angle, so it stays pointing up for as long as the state is READY.
		rotateUpAnim = new RotateAnimation(0.0f, -180.0f, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		rotateUpAnim.setDuration(ROTATE_ANIM_DURATION);
		rotateUpAnim.setFillAfter(true);
		rotateDownAnim = new RotateAnimation(-180.0f, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		rotateDownAnim.setDuration(ROTATE_ANIM_DURATION);
		rotateDownAnim.setFillAfter(true);
	}

	public void setState(int newState) {
		// updateHeaderHeight calls setState on every move, so this return keeps the arrow
		// animation from restarting on each event.
		if (newState == state) {
			return;
		}
		if (newState == STATE_REFRESHING) {
			arrowImageView.clearAnimation();
			arrowImageView.setVisibility(View.INVISIBLE);
			progressBar.setVisibility(View.VISIBLE);
		} else {
			arrowImageView.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.INVISIBLE);
		}
		switch (newState) {
		case STATE_NORMAL:
			// Leaving READY rotates the arrow back down. Leaving REFRESHING only clears the
			// animation, since the arrow was hidden. From NORMAL nothing animates.
			if (state == STATE_READY) {
				arrowImageView.startAnimation(rotateDownAnim);
			}
			if (state == STATE_REFRESHING) {
				arrowImageView.clearAnimation();
			}
			hintTextView.setText(R.string.ls_xlistview_header_hint_normal);
			break;
		case STATE_READY:
			if (state != STATE_READY) {
				arrowImageView.clearAnimation();
				arrowImageView.startAnimation(rotateUpAnim);
				hintTextView.setText(R.string.ls_xlistview_header_hint_ready);
			}
			break;
		case STATE_REFRESHING:
			hintTextView.setText(R.string.ls_xlistview_header_hint_loading);
			break;
		default:
			break;
		}
		state = newState;
	}

	public void setVisiableHeight(int height) {
		if (height < 0) {
			// Negatives are clamped to 0, so an upward push leaves the header collapsed rather
			// than failing.
			height = 0;
		}
		LayoutParams lp = (LayoutParams) container.getLayoutParams();
		lp.height = height;
		container.setLayoutParams(lp);
	}

	public int getVisiableHeight() {
		// Returns the height requested through the layout params, not the measured one. It is 0
		// from the constructor onward until setVisiableHeight changes it, and it is valid before
		// any layout.
		return container.getLayoutParams().height;
	}

	public void setRefreshTime(String time) {
		timeTextView.setText(time);
	}

	/** Colours of the header row, its content and its text area. */
	public void setBackground(int headerColor, int contentColor, int textColor) {
		container.setBackgroundColor(headerColor);
		content.setBackgroundColor(contentColor);
		textLayout.setBackgroundColor(textColor);
	}
}
