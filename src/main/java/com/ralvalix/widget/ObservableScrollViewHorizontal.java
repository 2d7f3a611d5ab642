package com.ralvalix.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.ralvalix.nozzle.NozzleRangeListener;

/**
 * Horizontal scroller of the record charts. It tells its listener when the chart is touched and
 * every time it scrolls, so that the screen can move its list along.
 */
public class ObservableScrollViewHorizontal extends HorizontalScrollView {

	private NozzleRangeListener scrollViewListener = null;

	public ObservableScrollViewHorizontal(Context context) {
		super(context);
	}

	public ObservableScrollViewHorizontal(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ObservableScrollViewHorizontal(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setScrollViewListener(NozzleRangeListener scrollViewListener) {
		this.scrollViewListener = scrollViewListener;
	}

	/** Makes the given layout the scroller's only child. */
	public void setContentLayout(LinearLayout layout) {
		if (getChildCount() > 0 && getChildAt(0) == layout) {
			return;
		}
		removeAllViews();
		if (layout.getParent() instanceof ViewGroup) {
			((ViewGroup) layout.getParent()).removeView(layout);
		}
		addView(layout);
	}

	public void setContent(LinearLayout layout) {
		setContentLayout(layout);
	}

	public void setChildLayout(LinearLayout layout) {
		setContentLayout(layout);
	}

	public void setContainer(LinearLayout layout) {
		setContentLayout(layout);
	}

	public void setChildView(LinearLayout layout) {
		setContentLayout(layout);
	}

	public void setScrollContent(LinearLayout layout) {
		setContentLayout(layout);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// A touch-down gives the chart the lead before any scroll follows.
		if (ev.getAction() == MotionEvent.ACTION_DOWN && scrollViewListener != null) {
			scrollViewListener.onScrollStart();
		}
		return super.dispatchTouchEvent(ev);
	}

	@Override
	protected void onScrollChanged(int x, int y, int oldx, int oldy) {
		super.onScrollChanged(x, y, oldx, oldy);
		if (scrollViewListener != null) {
			scrollViewListener.onHorizontalScroll(x, y, oldx, oldy);
		}
	}
}
