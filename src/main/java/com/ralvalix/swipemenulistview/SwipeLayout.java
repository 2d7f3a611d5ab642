/*
 * Slides the last child over the first with a ViewDragHelper. The helper captures only the
 * surface, keeps its left edge between minus the bottom view's width and 0, and on release settles
 * it fully open or closed, with computeScroll driving the settle each frame. The opened flag
 * follows the surface position. onLayout reads it to keep an open row open after relayout, and the
 * touch code reads it to decide whether a tap closes the row or becomes a list item click.
 * Listeners hear onOpen once each time the surface reaches the fully open position.
 */
package com.ralvalix.swipemenulistview;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A list row that slides to the left to show what lies under it (a delete button). The first
 * child is the view underneath, laid at the right edge; the last child is the surface. A tap on
 * the closed row counts as a click on the list item; a tap on an open row closes it.
 */
public class SwipeLayout extends FrameLayout {

	private ViewDragHelper dragHelper;
	private List<SimpleSwipeListener> swipeListeners = new ArrayList<SimpleSwipeListener>();
	private boolean opened;
	private int touchSlop;
	private float downX;
	private float downY;
	private boolean moved;

	public SwipeLayout(Context context) {
		this(context, null);
	}

	public SwipeLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public SwipeLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		dragHelper = ViewDragHelper.create(this, new ViewDragHelper.Callback() {
			@Override
			public boolean tryCaptureView(View child, int pointerId) {
				return child == getSurfaceView();
			}

			@Override
			public int clampViewPositionHorizontal(View child, int left, int dx) {
				// The surface can only move left. For example, with a bottom view 120 px wide, a
				// left of -150 becomes -120 and a left of 30 becomes 0.
				return Math.max(-getDragDistance(), Math.min(0, left));
			}

			@Override
			public int getViewHorizontalDragRange(View child) {
				return getDragDistance();
			}

			@Override
			public void onViewReleased(View releasedChild, float xvel, float yvel) {
				int left = releasedChild.getLeft();
				// A leftward fling opens the row whenever it is off its rest position, and a
				// rightward fling always closes it. With no velocity the row opens only past half
				// the distance: with a distance of 120, a left of -70 opens and -50 closes.
				if (xvel < 0 && left < 0 || xvel == 0 && left < -getDragDistance() / 2) {
					open();
				} else {
					close();
				}
			}

			@Override
			public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
				// The distance check stops a row with no bottom view (distance 0) from counting as
				// open at left 0. The opened flag makes onOpen fire once per opening. Listeners
				// are iterated over a copy, so one may add listeners from inside onOpen.
				if (left == -getDragDistance() && getDragDistance() > 0) {
					if (!opened) {
						opened = true;
						for (SimpleSwipeListener l : new ArrayList<SimpleSwipeListener>(swipeListeners)) {
							l.onOpen(SwipeLayout.this);
						}
					}
				} else if (left == 0) {
					opened = false;
				}
			}
		});
	}

	public void addSwipeListener(SimpleSwipeListener listener) {
		swipeListeners.add(listener);
	}

	View getSurfaceView() {
		// The surface is always the last child, so a single child is a surface with nothing under
		// it.
		return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
	}

	View getBottomView() {
		// A bottom view needs at least two children; otherwise getDragDistance is 0 and the
		// surface cannot move.
		return getChildCount() < 2 ? null : getChildAt(0);
	}

	int getDragDistance() {
		View bottom = getBottomView();
		return bottom == null ? 0 : bottom.getMeasuredWidth();
	}

	public void open() {
		View surface = getSurfaceView();
		// smoothSlideViewTo returns true only when there is motion to settle; the invalidation
		// then starts the computeScroll loop.
		if (surface != null && dragHelper.smoothSlideViewTo(surface, -getDragDistance(), 0)) {
			ViewCompat.postInvalidateOnAnimation(this);
		}
	}

	public void close() {
		View surface = getSurfaceView();
		if (surface == null) {
			return;
		}
		if (dragHelper.smoothSlideViewTo(surface, 0, 0)) {
			ViewCompat.postInvalidateOnAnimation(this);
		} else {
			// When the surface already sits at 0 no settle runs and onViewPositionChanged is not
			// called, so the flag is cleared here.
			opened = false;
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		View surface = getSurfaceView();
		View bottom = getBottomView();
		int width = r - l;
		int height = b - t;
		if (bottom != null) {
			// The bottom view keeps its measured width and is pinned to the right edge, which is
			// where the surface uncovers it.
			bottom.layout(width - bottom.getMeasuredWidth(), 0, width, height);
		}
		if (surface != null) {
			// Without this, any relayout would snap an open surface back to 0 while opened still
			// said it was open.
			int left = opened ? -getDragDistance() : 0;
			surface.layout(left, 0, left + width, height);
		}
	}

	@Override
	public void computeScroll() {
		if (dragHelper.continueSettling(true)) {
			ViewCompat.postInvalidateOnAnimation(this);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return dragHelper.shouldInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Every event except UP reaches the drag helper at the end of this method. UP is passed to
		// the helper first, so a drag release settles before the tap check runs.
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downX = event.getX();
			downY = event.getY();
			moved = false;
			break;
		case MotionEvent.ACTION_MOVE:
			float dx = event.getX() - downX;
			float dy = event.getY() - downY;
			// moved is set by a move past the slop in either direction, so a vertical wobble also
			// cancels the tap.
			if (Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop) {
				moved = true;
			}
			// A sideways drag belongs to the row, not to the list.
			if (Math.abs(dx) > Math.abs(dy) && Math.abs(dx) > touchSlop) {
				ViewParent parent = getParent();
				if (parent != null) {
					parent.requestDisallowInterceptTouchEvent(true);
				}
			}
			break;
		case MotionEvent.ACTION_UP:
			dragHelper.processTouchEvent(event);
			// A tap closes an open row, or clicks a closed one.
			if (!moved) {
				if (opened) {
					close();
				} else {
					performItemClick();
				}
			}
			return true;
		default:
			break;
		}
		dragHelper.processTouchEvent(event);
		return true;
	}

	/** Passes a tap on the row to the list's item click listener. */
	private void performItemClick() {
		ViewParent parent = getParent();
		while (parent != null && !(parent instanceof AdapterView)) {
			parent = parent.getParent();
		}
		if (parent == null) {
			return;
		}
		AdapterView view = (AdapterView) parent;
		// Rows off screen or detached give INVALID_POSITION, and the click is dropped.
		int position = view.getPositionForView(this);
		if (position == AdapterView.INVALID_POSITION) {
			return;
		}
		Adapter adapter = view.getAdapter();
		// Disabled rows, such as ones the adapter marks as not enabled, get no click.
		if (adapter instanceof ListAdapter && !((ListAdapter) adapter).isEnabled(position)) {
			return;
		}
		// The child index is the adapter position minus the first visible position, because only
		// visible rows are children of the list.
		view.performItemClick(view.getChildAt(position - view.getFirstVisiblePosition()), position,
				adapter.getItemId(position));
	}
}
