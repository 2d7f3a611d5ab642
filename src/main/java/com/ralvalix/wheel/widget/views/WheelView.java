/*
 * Draws every item from one detached LinearLayout, shifted so the current item sits centred
 * between two lines. Drags reach doScroll through the gesture detector; flings run the Scroller,
 * whose per-frame movement computeScroll also feeds to doScroll. doScroll keeps currentItem and
 * scrollingOffset together, moving the current item as the offset passes half an item. When the
 * finger lifts or a fling ends, justify animates the offset back to 0, and finishScrolling then
 * tells the scroll listeners.
 */
package com.ralvalix.wheel.widget.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.GestureDetector.SimpleOnGestureListener;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.Scroller;

import com.ralvalix.wheel.widget.adapters.WheelTextAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical picker wheel. The current item sits in the middle of the visible items; dragging or
 * flinging moves it and the wheel then settles on the nearest item. Change listeners hear each
 * change of the current item, scroll listeners hear the end of each scroll.
 */
public class WheelView extends View {

	private static final int SCROLL_DURATION = 400;
	private static final int DEF_VISIBLE_ITEMS = 5;
	private static final int MIN_DELTA_FOR_SCROLLING = 1;

	private int currentItem = 0;
	private int visibleItems = DEF_VISIBLE_ITEMS;
	private int itemHeight = 0;
	private WheelTextAdapter viewAdapter;
	/** The item views, built once for every item of the adapter. */
	private LinearLayout itemsLayout;

	/**
	 * Pixels the items are moved from the centred position of the current item; a positive value
	 * moves them down, and doScroll keeps it within half an item.
	 */
	private int scrollingOffset;
	private GestureDetector gestureDetector;
	private Scroller scroller;
	/**
	 * Scroller position already applied, so computeScroll passes on only each frame's change.
	 */
	private int lastScrollY;
	private boolean justifying;

	/**
	 * Both lists are called through a(this): the first on each change of current item, the second
	 * each time the wheel settles.
	 */
	private List<b> changingListeners = new ArrayList<b>();
	private List<c> scrollingListeners = new ArrayList<c>();

	private Paint linePaint;

	public WheelView(Context context) {
		super(context);
		init(context);
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public WheelView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		gestureDetector = new GestureDetector(context, new SimpleOnGestureListener() {
			@Override
			public boolean onDown(MotionEvent e) {
				return true;
			}

			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
				// distanceY is the old minus the new position, so negating it makes a downward
				// drag move the items down.
				doScroll((int) -distanceY);
				return true;
			}

			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
				// The fling starts at 0 with bounds near the int range; doScroll, not the
				// Scroller, holds the wheel at its ends.
				lastScrollY = 0;
				justifying = false;
				int maxY = 0x7FFFFFFF;
				int minY = -maxY;
				scroller.fling(0, lastScrollY, 0, (int) velocityY, 0, 0, minY, maxY);
				invalidate();
				return true;
			}
		});
		// With long press on, holding still before dragging would stop scroll reports for that
		// gesture.
		gestureDetector.setIsLongpressEnabled(false);
		scroller = new Scroller(context, new DecelerateInterpolator());
		linePaint = new Paint();
		linePaint.setColor(Color.rgb(51, 133, 255));
		linePaint.setStrokeWidth(2);
	}

	public void setVisibleItems(int count) {
		visibleItems = count;
		requestLayout();
	}

	public void setViewAdapter(WheelTextAdapter viewAdapter) {
		this.viewAdapter = viewAdapter;
		// Clearing the layout forces buildItems to build the new views; the reset to item 0
		// notifies no listener.
		itemsLayout = null;
		currentItem = 0;
		scrollingOffset = 0;
		buildItems();
		requestLayout();
		invalidate();
	}

	private int getItemsCount() {
		return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
	}

	/** Builds the item views again when the adapter's item count has changed. */
	private void buildItems() {
		int count = getItemsCount();
		// Views are rebuilt only when the count differs; new texts under the same count keep the
		// old views.
		if (itemsLayout != null && itemsLayout.getChildCount() == count) {
			return;
		}
		itemsLayout = new LinearLayout(getContext());
		itemsLayout.setOrientation(LinearLayout.VERTICAL);
		for (int i = 0; i < count; i++) {
			View view = viewAdapter.getItem(i, null, itemsLayout);
			if (view != null) {
				itemsLayout.addView(view);
			}
		}
		itemHeight = 0;
	}

	/**
	 * All four add methods append to one list without checking, so a listener added twice is
	 * called twice.
	 */
	public void addChangedListener(b listener) {
		changingListeners.add(listener);
	}

	public void addChangingListener(b listener) {
		changingListeners.add(listener);
	}

	public void addWheelListener(b listener) {
		changingListeners.add(listener);
	}

	public void a(b listener) {
		changingListeners.add(listener);
	}

	public void addScrollListener(c listener) {
		scrollingListeners.add(listener);
	}

	public void addScrollingListener(c listener) {
		scrollingListeners.add(listener);
	}

	public void addWheelListener(c listener) {
		scrollingListeners.add(listener);
	}

	public void a(c listener) {
		scrollingListeners.add(listener);
	}

	private void notifyChangingListeners() {
		for (b listener : new ArrayList<b>(changingListeners)) {
			listener.a(this);
		}
	}

	private void notifyScrollingListeners() {
		for (c listener : new ArrayList<c>(scrollingListeners)) {
			listener.a(this);
		}
	}

	public int getCurrentItem() {
		return currentItem;
	}

	/** Same as getCurrentItem(). */
	public int d() {
		return currentItem;
	}

	/**
	 * Makes the given item current. An index below the first item or past the last one is taken
	 * as the first or the last item.
	 */
	public void setCurrentItem(int index) {
		int count = getItemsCount();
		if (count == 0) {
			return;
		}
		// Out-of-range indexes are clamped, e.g. 12 with 10 items gives item 9; listeners hear
		// only a real change.
		if (index < 0) {
			index = 0;
		} else if (index >= count) {
			index = count - 1;
		}
		if (index != currentItem) {
			scrollingOffset = 0;
			currentItem = index;
			notifyChangingListeners();
			invalidate();
		}
	}

	private int getItemHeight() {
		if (itemHeight != 0) {
			return itemHeight;
		}
		if (itemsLayout != null && itemsLayout.getChildCount() > 0) {
			itemHeight = itemsLayout.getChildAt(0).getMeasuredHeight();
		}
		return itemHeight;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		buildItems();
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		int heightSize = MeasureSpec.getSize(heightMeasureSpec);

		int width = widthSize;
		if (itemsLayout != null) {
			itemsLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
			// Items get the offered width exactly, or their natural width when the width is
			// unlimited; the unbounded height lets the layout span all items.
			int childWidthSpec = widthMode == MeasureSpec.UNSPECIFIED
					? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
					: MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.EXACTLY);
			itemsLayout.measure(childWidthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
			if (widthMode != MeasureSpec.EXACTLY) {
				width = itemsLayout.getMeasuredWidth();
				if (widthMode == MeasureSpec.AT_MOST) {
					width = Math.min(width, widthSize);
				}
			}
			// The layout is not in the view tree, so it is laid out by hand here for onDraw.
			itemsLayout.layout(0, 0, width, itemsLayout.getMeasuredHeight());
			itemHeight = 0;
		}
		int height = heightSize;
		if (heightMode != MeasureSpec.EXACTLY) {
			// E.g. 40 px items and 5 visible give 200 px, cut to 150 under an AT_MOST of 150.
			height = getItemHeight() * visibleItems;
			if (heightMode == MeasureSpec.AT_MOST) {
				height = Math.min(height, heightSize);
			}
		}
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (itemsLayout == null || getItemsCount() == 0) {
			return;
		}
		int height = getItemHeight();
		int center = getHeight() / 2;
		// E.g. a 200 px view, 40 px items and item 3 current: top = 100 - 20 - 120 = -40, so item
		// 3 is drawn from 80 to 120.
		canvas.save();
		// The current item is centred; the scroll offset moves the items along.
		int top = center - height / 2 - currentItem * height + scrollingOffset;
		canvas.clipRect(0, 0, getWidth(), getHeight());
		canvas.translate(0, top);
		itemsLayout.draw(canvas);
		canvas.restore();
		canvas.drawLine(0, center - height / 2, getWidth(), center - height / 2, linePaint);
		canvas.drawLine(0, center + height / 2, getWidth(), center + height / 2, linePaint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isEnabled() || getItemsCount() == 0) {
			return true;
		}
		if (event.getAction() == MotionEvent.ACTION_MOVE && getParent() != null) {
			getParent().requestDisallowInterceptTouchEvent(true);
		}
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// A new touch stops any running fling or settling, so the finger takes over.
			scroller.forceFinished(true);
		}
		boolean handled = gestureDetector.onTouchEvent(event);
		// On lifting, the wheel settles at once unless a fling is running; in that case
		// computeScroll settles it when the fling ends.
		if (!handled && event.getAction() == MotionEvent.ACTION_UP) {
			justify();
		} else if (event.getAction() == MotionEvent.ACTION_UP && scroller.isFinished()) {
			justify();
		}
		return true;
	}

	/** Moves the items by delta pixels, changing the current item as whole items pass. */
	private void doScroll(int delta) {
		int height = getItemHeight();
		if (height == 0) {
			return;
		}
		scrollingOffset += delta;
		// Division truncates toward zero, and a remainder past half an item moves one more item:
		// with 40 px items, item 5 current and offset 110, item 2 becomes current and the offset
		// becomes -10.
		int count = scrollingOffset / height;
		int pos = currentItem - count;
		int itemCount = getItemsCount();
		int fixPos = scrollingOffset % height;
		if (Math.abs(fixPos) <= height / 2) {
			fixPos = 0;
		}
		// At the ends only the items actually passed count: from item 1 with offset 200, the
		// offset becomes 160 and the clamp below cuts it to 20.
		if (pos < 0) {
			count = currentItem;
			pos = 0;
		} else if (pos >= itemCount) {
			count = currentItem - itemCount + 1;
			pos = itemCount - 1;
		} else if (pos > 0 && fixPos > 0) {
			pos--;
			count++;
		} else if (pos < itemCount - 1 && fixPos < 0) {
			pos++;
			count--;
		}
		int offset = scrollingOffset;
		if (pos != currentItem) {
			currentItem = pos;
			notifyChangingListeners();
		}
		scrollingOffset = offset - count * height;
		// Past the first or last item the wheel moves at most half an item.
		if (currentItem == 0 && scrollingOffset > height / 2) {
			scrollingOffset = height / 2;
		} else if (currentItem == itemCount - 1 && scrollingOffset < -height / 2) {
			scrollingOffset = -height / 2;
		}
		invalidate();
	}

	/** Settles the wheel on the current item. */
	private void justify() {
		// The settling scroll starts at 0, hence the reset; moving by -scrollingOffset brings the
		// offset back to 0 through doScroll.
		scroller.forceFinished(true);
		lastScrollY = 0;
		if (Math.abs(scrollingOffset) > MIN_DELTA_FOR_SCROLLING) {
			justifying = true;
			scroller.startScroll(0, 0, 0, -scrollingOffset, SCROLL_DURATION);
			invalidate();
		} else {
			finishScrolling();
		}
	}

	private void finishScrolling() {
		scrollingOffset = 0;
		justifying = false;
		invalidate();
		notifyScrollingListeners();
	}

	@Override
	public void computeScroll() {
		// Runs while drawing after each invalidate, turning the Scroller's absolute position into
		// deltas for doScroll.
		if (scroller.isFinished()) {
			return;
		}
		scroller.computeScrollOffset();
		int currY = scroller.getCurrY();
		int delta = currY - lastScrollY;
		lastScrollY = currY;
		if (delta != 0) {
			doScroll(delta);
		}
		// A fling that reached the first or last item stops there.
		if (!justifying && Math.abs(currY - scroller.getFinalY()) < MIN_DELTA_FOR_SCROLLING) {
			scroller.forceFinished(true);
		}
		// A finished fling is followed by settling; a finished settling ends the scroll.
		if (scroller.isFinished()) {
			if (justifying) {
				finishScrolling();
			} else {
				justify();
			}
		} else {
			postInvalidate();
		}
	}
}
