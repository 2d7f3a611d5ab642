package com.ralvalix.slidingmenu;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Side menu that lies behind an activity's content. Attached to the activity, it takes the
 * content above the menu; opening it slides the content to the right until only the behind
 * offset of the content shows. A drag from the left edge (touch mode 0), from anywhere (1) or not
 * at all (2) opens it; while it is open, a tap or drag on the content closes it.
 */
public class SlidingMenu extends FrameLayout {

	public static final int LEFT = 0;
	public static final int TOUCHMODE_MARGIN = 0;
	public static final int TOUCHMODE_FULLSCREEN = 1;
	public static final int TOUCHMODE_NONE = 2;
	public static final int SLIDING_WINDOW = 0;
	public static final int SLIDING_CONTENT = 1;

	private static final int ANIMATION_DURATION = 250;
	private static final int MARGIN_DP = 48;

	private FrameLayout behindView;
	private FrameLayout aboveView;
	private int mode = LEFT;
	private int touchModeAbove = TOUCHMODE_MARGIN;
	private int behindOffset;
	private int shadowWidth;
	private Drawable shadowDrawable;
	/** How far the content is moved to the right, from 0 (closed) to the menu width (open). */
	private int offset;
	private ValueAnimator animator;

	private int touchSlop;
	private float downX;
	private float downY;
	private float lastX;
	private boolean dragging;
	private boolean tracking;
	private VelocityTracker velocityTracker;

	public SlidingMenu(Activity activity) {
		super(activity);
		touchSlop = ViewConfiguration.get(activity).getScaledTouchSlop();
		behindView = new FrameLayout(activity);
		aboveView = new FrameLayout(activity);
		addView(behindView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		addView(aboveView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		behindView.setVisibility(View.INVISIBLE);
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	public int getMode() {
		return mode;
	}

	public void setShadowWidth(int width) {
		shadowWidth = width;
		invalidate();
	}

	public void setShadowDrawable(int resId) {
		shadowDrawable = getContext().getResources().getDrawable(resId);
		invalidate();
	}

	public void setTouchModeAbove(int touchMode) {
		touchModeAbove = touchMode;
	}

	/** Puts the given layout in the menu. */
	public void setMenu(int layoutResId) {
		View menu = LayoutInflater.from(getContext()).inflate(layoutResId, null);
		behindView.removeAllViews();
		behindView.addView(menu, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	/** How much of the content (px) stays in view while the menu is open. */
	public void setBehindOffset(int offset) {
		behindOffset = offset;
		requestLayout();
	}

	/**
	 * Takes the activity's content (SLIDING_CONTENT) or its whole window with the title
	 * (SLIDING_WINDOW) above the menu.
	 */
	public void attachToActivity(Activity activity, int slideStyle) {
		TypedArray a = activity.getTheme().obtainStyledAttributes(new int[] { android.R.attr.windowBackground });
		int background = a.getResourceId(0, 0);
		a.recycle();
		ViewGroup parent;
		if (slideStyle == SLIDING_WINDOW) {
			parent = (ViewGroup) activity.getWindow().getDecorView();
		} else {
			parent = (ViewGroup) activity.findViewById(android.R.id.content);
		}
		View content = parent.getChildAt(0);
		parent.removeView(content);
		parent.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		if (content != null) {
			if (content.getBackground() == null && background != 0) {
				aboveView.setBackgroundResource(background);
			}
			aboveView.addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		}
	}

	private boolean isMenuShowing() {
		return offset != 0;
	}

	/** Opens the menu when it is closed, closes it when it is open. */
	public void toggle() {
		if (isMenuShowing()) {
			showContent();
		} else {
			showMenu();
		}
	}

	private void showMenu() {
		animateTo(true);
	}

	private void showContent() {
		animateTo(false);
	}

	private int getMenuWidth() {
		return Math.max(0, getWidth() - behindOffset);
	}

	private void setOffset(int newOffset) {
		offset = Math.max(0, Math.min(getMenuWidth(), newOffset));
		aboveView.setTranslationX(offset);
		behindView.setVisibility(offset > 0 ? View.VISIBLE : View.INVISIBLE);
		invalidate();
	}

	private void animateTo(boolean open) {
		if (animator != null) {
			animator.cancel();
		}
		if (getWidth() == 0) {
			// Not laid out yet: onLayout applies the offset.
			offset = open ? -1 : 0;
			return;
		}
		animator = ValueAnimator.ofInt(offset, open ? getMenuWidth() : 0);
		animator.setDuration(ANIMATION_DURATION);
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				setOffset((Integer) animation.getAnimatedValue());
			}
		});
		animator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				animator = null;
			}
		});
		animator.start();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);
		setMeasuredDimension(width, height);
		int menuWidth = Math.max(0, width - behindOffset);
		behindView.measure(MeasureSpec.makeMeasureSpec(menuWidth, MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
		aboveView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		behindView.layout(0, 0, behindView.getMeasuredWidth(), b - t);
		aboveView.layout(0, 0, r - l, b - t);
		// -1 marks a menu opened before the first layout.
		setOffset(offset < 0 ? getMenuWidth() : offset);
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		if (shadowDrawable != null && shadowWidth > 0 && offset > 0) {
			shadowDrawable.setBounds(offset - shadowWidth, 0, offset, getHeight());
			shadowDrawable.draw(canvas);
		}
	}

	/** Whether a touch starting at x may move the menu. */
	private boolean touchAllowed(float x) {
		if (isMenuShowing()) {
			return x >= offset;
		}
		switch (touchModeAbove) {
		case TOUCHMODE_FULLSCREEN:
			return true;
		case TOUCHMODE_MARGIN:
			return x <= MARGIN_DP * getResources().getDisplayMetrics().density;
		default:
			return false;
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downX = lastX = ev.getX();
			downY = ev.getY();
			dragging = false;
			tracking = touchAllowed(downX);
			// A touch on the content of an open menu belongs to the menu.
			return tracking && isMenuShowing();
		case MotionEvent.ACTION_MOVE:
			if (tracking && !dragging) {
				float dx = ev.getX() - downX;
				float dy = ev.getY() - downY;
				if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
					dragging = true;
					lastX = ev.getX();
				}
			}
			return dragging;
		default:
			return false;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (!tracking) {
			return super.onTouchEvent(ev);
		}
		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		}
		velocityTracker.addMovement(ev);
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downX = lastX = ev.getX();
			downY = ev.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			if (!dragging && Math.abs(ev.getX() - downX) > touchSlop) {
				dragging = true;
			}
			if (dragging) {
				if (animator != null) {
					animator.cancel();
				}
				setOffset(offset + (int) (ev.getX() - lastX));
			}
			lastX = ev.getX();
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (dragging) {
				velocityTracker.computeCurrentVelocity(1000);
				float velocity = velocityTracker.getXVelocity();
				int minVelocity = ViewConfiguration.get(getContext()).getScaledMinimumFlingVelocity();
				if (velocity > minVelocity || velocity >= -minVelocity && offset > getMenuWidth() / 2) {
					showMenu();
				} else {
					showContent();
				}
			} else if (isMenuShowing() && ev.getActionMasked() == MotionEvent.ACTION_UP) {
				showContent();
			}
			dragging = false;
			tracking = false;
			velocityTracker.recycle();
			velocityTracker = null;
			break;
		default:
			break;
		}
		return true;
	}
}
