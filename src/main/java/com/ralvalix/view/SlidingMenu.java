package com.ralvalix.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A centre view with a drawer under its right edge. Toggling slides the centre view to the left
 * by the drawer's width, to show the drawer, or back.
 */
public class SlidingMenu extends FrameLayout {

	private static final int ANIMATION_DURATION = 250;

	private int alignScreenWidth;
	private View rightView;
	private View centerView;
	private boolean opened;

	public SlidingMenu(Context context) {
		super(context);
	}

	public SlidingMenu(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** The drawer's width in px. */
	public void setAlignScreenWidth(int width) {
		alignScreenWidth = width;
		if (rightView != null) {
			rightView.setLayoutParams(new LayoutParams(width, LayoutParams.MATCH_PARENT, Gravity.RIGHT));
		}
	}

	public void setRightView(View view) {
		if (rightView != null) {
			removeView(rightView);
		}
		rightView = view;
		rightView.setVisibility(opened ? View.VISIBLE : View.INVISIBLE);
		// The drawer lies beneath the centre view.
		addView(rightView, 0, new LayoutParams(alignScreenWidth, LayoutParams.MATCH_PARENT, Gravity.RIGHT));
	}

	public void setCenterView(View view) {
		if (centerView != null) {
			removeView(centerView);
		}
		centerView = view;
		addView(centerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	/** Shows the drawer when it is hidden, hides it when it is shown. */
	public void toggle() {
		opened = !opened;
		if (centerView == null) {
			return;
		}
		if (opened && rightView != null) {
			rightView.setVisibility(View.VISIBLE);
		}
		centerView.animate().cancel();
		centerView.animate().translationX(opened ? -alignScreenWidth : 0).setDuration(ANIMATION_DURATION)
				.withEndAction(new Runnable() {
					@Override
					public void run() {
						if (!opened && rightView != null) {
							rightView.setVisibility(View.INVISIBLE);
						}
					}
				}).start();
	}

	/** Same as toggle(): every caller flips its own open flag before calling it. */
	public void reset() {
		toggle();
	}
}
