package com.ralvalix.view;

import android.content.Context;
import android.widget.Scroller;

/**
 * Scroller whose scrolls all take the duration set with setDuration, whatever the caller asks for.
 * A pager given this scroller changes pages at that speed.
 */
public class DurationScroller extends Scroller {

	private int duration = 250;

	public DurationScroller(Context context) {
		super(context);
	}

	public void setDuration(int duration) {
		this.duration = duration;
	}

	@Override
	public void startScroll(int startX, int startY, int dx, int dy) {
		super.startScroll(startX, startY, dx, dy, duration);
	}

	@Override
	public void startScroll(int startX, int startY, int dx, int dy, int ignored) {
		super.startScroll(startX, startY, dx, dy, duration);
	}
}
