/*
 * Turns raw-Y finger moves in onTouchEvent into the header's height when the list is at its top,
 * or the footer's bottom margin when it is at its end, scaled down by OFFSET_RADIO. On release, a
 * header pulled past its content height starts a refresh and a footer raised past
 * PULL_LOAD_MORE_DELTA starts a load. Either way the pulled view springs back through the shared
 * Scroller, and scrollBack tells computeScroll which view to drive. Callers end a refresh or load
 * with stopRefresh or stopLoadMore. The list wraps any scroll listener set on it, so it can record
 * totalItemCount for the end-of-list check.
 */
package com.ralvalix.swipemenulistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Scroller;

import com.ralvalix.R;

/**
 * ListView with pull-down-to-refresh and pull-up-to-load-more. It always holds exactly one header
 * row (the refresh header), so item positions given to click listeners are one past the data
 * index. The load-more footer is added after the items with the first adapter.
 */
public class XListView extends ListView implements OnScrollListener {

	private final static int SCROLLBACK_HEADER = 0;
	private final static int SCROLLBACK_FOOTER = 1;
	private final static int SCROLL_DURATION = 400;
	/** Pull-up distance (px) that triggers load more. */
	private final static int PULL_LOAD_MORE_DELTA = 50;
	/** The header follows the finger at 1/1.8 of its move. */
	private final static float OFFSET_RADIO = 1.8f;

	/**
	 * -1 means no gesture is in progress; the default branch of onTouchEvent resets it on release.
	 */
	private float lastY = -1;
	private Scroller scroller;
	private OnScrollListener scrollListener;
	private XListViewListener listViewListener;

	private XListViewHeader headerView;
	private RelativeLayout headerViewContent;
	/**
	 * The header content's height, read at the first global layout. It is 0 until then, so before
	 * that any pull counts as past the refresh threshold.
	 */
	private int headerViewHeight;
	private boolean enablePullRefresh = true;
	private boolean pullRefreshing = false;

	private XListViewFooter footerView;
	private boolean enablePullLoad;
	private boolean pullLoading;
	private boolean isFooterReady = false;

	private int totalItemCount;
	/**
	 * Picks the view that computeScroll updates; the latest startScroll call decides it.
	 */
	private int scrollBack;

	public XListView(Context context) {
		super(context);
		initWithContext(context);
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initWithContext(context);
	}

	public XListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initWithContext(context);
	}

	/**
	 * Whether a clicked position is a data row: false for the refresh header (position 0) and for
	 * the load-more footer after the items.
	 */
	public static boolean isItemPosition(AdapterView<?> parent, int position) {
		// For example, with 10 data rows plus the header and footer, getCount is 12 with one
		// footer, so positions 1 to 10 pass while 0 and 11 fail. The data index is position minus
		// 1.
		return position >= 1 && !(parent instanceof ListView
				&& position >= parent.getCount() - ((ListView) parent).getFooterViewsCount());
	}

	private void initWithContext(Context context) {
		scroller = new Scroller(context, new DecelerateInterpolator());
		// XListView is its own scroll listener and forwards to the one callers set.
		super.setOnScrollListener(this);

		headerView = new XListViewHeader(context);
		headerViewContent = (RelativeLayout) headerView.findViewById(R.id.ls_xlistview_header_content);
		addHeaderView(headerView);

		footerView = new XListViewFooter(context);

		// The listener removes itself after the first call, so headerViewHeight keeps the first
		// measured value.
		headerView.getViewTreeObserver().addOnGlobalLayoutListener(new OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				headerViewHeight = headerViewContent.getHeight();
				getViewTreeObserver().removeGlobalOnLayoutListener(this);
			}
		});
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// The footer goes in once, after the first adapter, so that it stays the last row.
		if (!isFooterReady) {
			isFooterReady = true;
			addFooterView(footerView);
		}
		super.setAdapter(adapter);
	}

	public void setPullRefreshEnable(boolean enable) {
		enablePullRefresh = enable;
		if (!enablePullRefresh) {
			// Only the content is hidden; the header row itself stays in the list, so positions
			// keep their offset of one.
			headerViewContent.setVisibility(View.INVISIBLE);
		} else {
			headerViewContent.setVisibility(View.VISIBLE);
		}
	}

	public void setPullLoadEnable(boolean enable) {
		enablePullLoad = enable;
		if (!enablePullLoad) {
			footerView.hide();
			footerView.setOnClickListener(null);
		} else {
			// Enabling clears pullLoading and returns the footer to its normal state, after which
			// stopLoadMore does nothing.
			pullLoading = false;
			footerView.show();
			footerView.setState(XListViewFooter.STATE_NORMAL);
			footerView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					startLoadMore();
				}
			});
		}
	}

	public void stopRefresh() {
		// pullRefreshing is cleared before the reset, so resetHeaderHeight collapses the header to
		// 0 instead of holding it open.
		if (pullRefreshing) {
			pullRefreshing = false;
			resetHeaderHeight();
		}
	}

	public void stopLoadMore() {
		if (pullLoading) {
			pullLoading = false;
			footerView.setState(XListViewFooter.STATE_NORMAL);
		}
	}

	public void setRefreshTime(String time) {
		headerView.setRefreshTime(time);
	}

	public void setHeaderBackground(int headerColor, int contentColor, int textColor) {
		headerView.setBackground(headerColor, contentColor, textColor);
	}

	public void setFooterBackground(int footerColor, int contentColor) {
		footerView.setBackground(footerColor, contentColor);
	}

	public void setXListViewListener(XListViewListener l) {
		listViewListener = l;
	}

	@Override
	public void setOnScrollListener(OnScrollListener l) {
		scrollListener = l;
	}

	private void updateHeaderHeight(float delta) {
		// The new height is the current one plus delta. setVisiableHeight clamps negatives to 0,
		// so pushing up collapses the header but never past 0.
		headerView.setVisiableHeight((int) delta + headerView.getVisiableHeight());
		// During a refresh the state is left alone, so pulling further does not replace the
		// spinner.
		if (enablePullRefresh && !pullRefreshing) {
			if (headerView.getVisiableHeight() > headerViewHeight) {
				headerView.setState(XListViewHeader.STATE_READY);
			} else {
				headerView.setState(XListViewHeader.STATE_NORMAL);
			}
		}
		// Keeps the header row at the top while it grows.
		setSelection(0);
	}

	private void resetHeaderHeight() {
		int height = headerView.getVisiableHeight();
		if (height == 0) {
			return;
		}
		// While refreshing, a header pulled only partly open is left alone.
		if (pullRefreshing && height <= headerViewHeight) {
			return;
		}
		int finalHeight = 0;
		// With headerViewHeight 60 and a header at 90: while refreshing it scrolls back to 60;
		// otherwise it scrolls to 0.
		if (pullRefreshing && height > headerViewHeight) {
			finalHeight = headerViewHeight;
		}
		scrollBack = SCROLLBACK_HEADER;
		// The scroll runs from the current height by finalHeight minus height, over 400 ms.
		scroller.startScroll(0, height, 0, finalHeight - height, SCROLL_DURATION);
		invalidate();
	}

	private void updateFooterHeight(float delta) {
		// setBottomMargin ignores negatives, so a push that would go below 0 leaves the margin
		// unchanged. For example, a margin of 10 and a delta of -15 give -5, and the margin stays
		// 10.
		int height = footerView.getBottomMargin() + (int) delta;
		if (enablePullLoad && !pullLoading) {
			// A margin of 51 px or more marks the footer ready; release at that point starts a
			// load.
			if (height > PULL_LOAD_MORE_DELTA) {
				footerView.setState(XListViewFooter.STATE_READY);
			} else {
				footerView.setState(XListViewFooter.STATE_NORMAL);
			}
		}
		footerView.setBottomMargin(height);
	}

	private void resetFooterHeight() {
		int bottomMargin = footerView.getBottomMargin();
		if (bottomMargin > 0) {
			scrollBack = SCROLLBACK_FOOTER;
			scroller.startScroll(0, bottomMargin, 0, -bottomMargin, SCROLL_DURATION);
			invalidate();
		}
	}

	private void startLoadMore() {
		// Prevents a second onLoadMore from a repeated footer click or pull while a load is still
		// running.
		if (pullLoading) {
			return;
		}
		pullLoading = true;
		footerView.setState(XListViewFooter.STATE_LOADING);
		if (listViewListener != null) {
			listViewListener.onLoadMore();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// If the first event seen is a MOVE, the start point is taken from it, so that move's
		// delta is 0.
		if (lastY == -1) {
			lastY = ev.getRawY();
		}
		// Any action other than DOWN and MOVE, including UP, CANCEL and pointer actions, ends the
		// pull in the default branch.
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = ev.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			final float deltaY = ev.getRawY() - lastY;
			lastY = ev.getRawY();
			if (enablePullRefresh && getFirstVisiblePosition() == 0
					&& (headerView.getVisiableHeight() > 0 || deltaY > 0)) {
				// First row shown and pulled down, or header already open.
				updateHeaderHeight(deltaY / OFFSET_RADIO);
			} else if (enablePullLoad && getLastVisiblePosition() == totalItemCount - 1
					&& (footerView.getBottomMargin() > 0 || deltaY < 0)) {
				// Last row shown and pulled up, or footer already raised.
				updateFooterHeight(-deltaY / OFFSET_RADIO);
			}
			break;
		default:
			lastY = -1;
			// The header is checked first. In a short list where the first and last rows are both
			// visible, only the header path runs.
			if (getFirstVisiblePosition() == 0) {
				if (enablePullRefresh && headerView.getVisiableHeight() > headerViewHeight) {
					// A refresh starts only when the header was pulled past its content height;
					// resetHeaderHeight then springs it back to exactly that height.
					pullRefreshing = true;
					headerView.setState(XListViewHeader.STATE_REFRESHING);
					if (listViewListener != null) {
						listViewListener.onRefresh();
					}
				}
				resetHeaderHeight();
			} else if (getLastVisiblePosition() == totalItemCount - 1) {
				if (enablePullLoad && footerView.getBottomMargin() > PULL_LOAD_MORE_DELTA) {
					startLoadMore();
				}
				resetFooterHeight();
			}
			break;
		}
		// The event always reaches ListView, so normal scrolling and clicks continue alongside the
		// pull.
		return super.onTouchEvent(ev);
	}

	@Override
	public void computeScroll() {
		// While the scroll-back runs, each frame sets the scroller's current value and posts
		// another frame.
		if (scroller.computeScrollOffset()) {
			if (scrollBack == SCROLLBACK_HEADER) {
				headerView.setVisiableHeight(scroller.getCurrY());
			} else {
				footerView.setBottomMargin(scroller.getCurrY());
			}
			postInvalidate();
		}
		super.computeScroll();
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollListener != null) {
			scrollListener.onScrollStateChanged(view, scrollState);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// The count includes the header and footer rows, so totalItemCount - 1 is the footer row's
		// position.
		this.totalItemCount = totalItemCount;
		if (scrollListener != null) {
			scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		}
	}
}
