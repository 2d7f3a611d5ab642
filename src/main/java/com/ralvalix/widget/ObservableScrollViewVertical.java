/*
 * Extends ScrollView with a pull-down header that follows the finger and a footer that is padded
 * out near the bottom. initViews puts the header and any layout child into one vertical container,
 * measures the header and hides it with negative top padding. Once a refresh listener is set,
 * onTouchEvent runs a state machine over state and calls updateHeaderState to redraw the arrow,
 * progress bar and text. onScrollChanged and the move handler compare the scroll offset with
 * content and view height to detect the bottom.
 */
package com.ralvalix.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ralvalix.config.AppConfig;
import com.ralvalix.nozzle.NozzleMarker;

@SuppressLint("ClickableViewAccessibility")
public class ObservableScrollViewVertical extends ScrollView {

	private Context context;
	/**
	 * Its top padding is the pull offset: -headerHeight when hidden, 0 when fully shown.
	 */
	private LinearLayout headerView;
	/**
	 * Sole direct child of the ScrollView, holding the header first and then the layout's content.
	 */
	private LinearLayout headerContainer;
	private LinearLayout footerView;
	private ImageView arrowImage;
	private ProgressBar progressBar;
	private TextView tipText;
	private TextView lastUpdateText;

	/** 监听类 **/
	private NozzleMarker scrollListener = null;
	private OnRefreshListener refreshListener;
	private OnFooterRefreshListener footerListener;

	/** footerbar 变量 */
	private boolean footerShown;
	/**
	 * Set by addView(View, LayoutParams) and re-measured on every move to get contentHeight.
	 */
	private View scrollChild;

	/** headerbar 变量 */
	private boolean refreshEnabled;
	/**
	 * 3 hidden, 1 pulled below the threshold, 0 pulled past it, 2 refreshing; in state 2 or 4 the
	 * touch handler ignores pulls.
	 */
	private int state;
	/**
	 * Set on entering state 0 so the next switch to state 1 plays rotateDown and turns the flipped
	 * arrow back.
	 */
	private boolean rotateBackPending;
	private RotateAnimation rotateUp;
	private RotateAnimation rotateDown;
	/**
	 * True while a move in state 0 or 1 is handled, so that move is consumed instead of scrolling.
	 */
	private boolean pulling;
	private boolean touchActive;
	private int touchStartY;
	/**
	 * Measured height of scrollChild, refreshed only in ACTION_MOVE and 0 until the first move.
	 */
	private int contentHeight;
	private int headerHeight;
	private int headerWidth;
	private int footerHeight;
	private int footerWidth;
	private int scrollPosition; // 0 when scrolled to the bottom, 1 otherwise
	private int viewHeight;
	private int viewWidth;

	public ObservableScrollViewVertical(Context context) {
		super(context);
		this.context = context;
		initViews(this.context);
	}

	public ObservableScrollViewVertical(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initViews(this.context);
	}

	public ObservableScrollViewVertical(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initViews(this.context);
	}

	/**
	 * 更新刷新的状态
	 */
	private void updateHeaderState() {
		// Only redraws the header widgets for the current state, so callers must assign state
		// first.
		switch (state) {
		case 1:
			progressBar.setVisibility(View.GONE);
			tipText.setVisibility(View.VISIBLE);
			lastUpdateText.setVisibility(View.VISIBLE);
			arrowImage.clearAnimation();
			arrowImage.setVisibility(View.VISIBLE);
			// The arrow is played back only when coming from state 0, where the fill-after
			// rotateUp left it flipped.
			if (rotateBackPending) {
				rotateBackPending = false;
				arrowImage.clearAnimation();
				arrowImage.startAnimation(rotateDown);
			}
			tipText.setText("下拉刷新");
			if (AppConfig.logEnabled) {
			}
			break;
		case 0:
			arrowImage.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.GONE);
			tipText.setVisibility(View.VISIBLE);
			lastUpdateText.setVisibility(View.VISIBLE);
			arrowImage.clearAnimation();
			arrowImage.startAnimation(rotateUp);
			tipText.setText("松开刷新");
			if (AppConfig.logEnabled) {
			}
			break;
		case 2:
			// Zero top padding shows the whole header while refreshing, whatever the pull offset
			// was.
			headerView.setPadding(0, 0, 0, 0);
			progressBar.setVisibility(View.VISIBLE);
			arrowImage.clearAnimation();
			arrowImage.setVisibility(View.GONE);
			tipText.setText("正在刷新...");
			lastUpdateText.setVisibility(View.VISIBLE);
			if (AppConfig.logEnabled) {
			}
			break;
		case 3:
			// 执行上推
			headerView.setPadding(0, -1 * headerHeight, 0, 0);
			progressBar.setVisibility(View.GONE);
			arrowImage.clearAnimation();
			arrowImage.setImageResource(R.drawable.arrowdown);
			tipText.setText("下拉刷新");
			lastUpdateText.setVisibility(View.VISIBLE);
			if (AppConfig.logEnabled) {
			}
			break;
		}
	}

	@SuppressLint("InflateParams")
	private void initViews(Context context) {
		// Runs from every constructor, so headerContainer exists before inflation adds layout
		// children.
		LayoutInflater mInflater = LayoutInflater.from(context);
		this.headerContainer = new LinearLayout(context);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		this.headerContainer.setLayoutParams(params);
		this.headerContainer.setOrientation(LinearLayout.VERTICAL);
		this.headerView = (LinearLayout) mInflater.inflate(
				R.layout.pull_to_refresh_header_vertical, null);
		this.footerView = (LinearLayout) mInflater.inflate(
				R.layout.listviewlayout, null);
		this.arrowImage = (ImageView) this.headerView
				.findViewById(R.id.pull_to_refresh_image);
		this.progressBar = (ProgressBar) this.headerView
				.findViewById(R.id.pull_to_refresh_progress);
		this.tipText = (TextView) this.headerView
				.findViewById(R.id.pull_to_refresh_text);
		this.lastUpdateText = (TextView) this.headerView
				.findViewById(R.id.pull_to_refresh_updated_at);

		// The header is measured before layout because the hiding padding below needs its height.
		measureView(this.headerView);
		measureView(this.footerView);

		this.headerHeight = this.headerView.getMeasuredHeight();
		this.headerWidth = this.headerView.getMeasuredWidth();
		this.footerHeight = this.footerView.getMeasuredHeight();
		this.footerWidth = this.footerView.getMeasuredWidth();
		// For example, a 60 px header gets -60 and sits just above the visible area.
		this.headerView.setPadding(0, -1 * this.headerHeight, 0, 0);
		this.headerView.invalidate();
		if (AppConfig.logEnabled) {
		}
		if (AppConfig.logEnabled) {
		}
		this.headerContainer.addView(this.headerView);
		// The container becomes this ScrollView's direct child, and a ScrollView takes only one;
		// addView puts later children into it.
		this.addView(this.headerContainer);

		// Pivot type 1 with 0.5 is relative to the image's own size, so the arrow turns about its
		// centre and fill-after holds the end angle.
		this.rotateUp = new RotateAnimation(0.0F, -180.0F, 1, 0.5F, 1, 0.5F);
		this.rotateUp.setInterpolator(new LinearInterpolator());
		this.rotateUp.setDuration(250L);
		this.rotateUp.setFillAfter(true);
		this.rotateDown = new RotateAnimation(-180.0F, 0.0F, 1, 0.5F, 1, 0.5F);
		this.rotateDown.setInterpolator(new LinearInterpolator());
		this.rotateDown.setDuration(200L);
		this.rotateDown.setFillAfter(true);
		this.state = 3;
		this.refreshEnabled = false;
		this.pulling = false;
		this.footerShown = false;
	}

	/**
	 * 预先测量控件，以获取其宽高
	 * 
	 * @param child
	 */
	private static void measureView(View child) {
		// Views inflated with a null parent have no layout params, so match-parent width and
		// wrap-content height are assumed.
		if (child != null) {
			ViewGroup.LayoutParams p = child.getLayoutParams();
			if (p == null) {
				p = new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT,
						LayoutParams.WRAP_CONTENT);
			}
			int childWidthSpec = getChildMeasureSpec(0, 0, p.width);
			int lpHeight = p.height;
			int childHeightSpec;
			// Height is exact only for a positive fixed height; otherwise it is unspecified and
			// the view reports its natural height.
			if (lpHeight > 0) {
				childHeightSpec = MeasureSpec.makeMeasureSpec(lpHeight,
						MeasureSpec.EXACTLY);
			} else {
				childHeightSpec = MeasureSpec.makeMeasureSpec(0,
						MeasureSpec.UNSPECIFIED);
			}
			child.measure(childWidthSpec, childHeightSpec);
		}
	}

	private void triggerFooterLoad() {
		if (this.footerListener != null) {
			// the footer listener declares no callback
		}
	}

	/**
	 * view 测量方法
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Spec sizes are kept as the visible size used in the bottom checks.
		this.viewHeight = MeasureSpec.getSize(heightMeasureSpec);
		this.viewWidth = MeasureSpec.getSize(widthMeasureSpec);
		if (AppConfig.logEnabled) {
		}
		if (AppConfig.logEnabled) {
		}
	}

	/**
	 * 滚动位置变化
	 */
	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (this.scrollListener != null) {
			// the scroll listener declares no callback
		}
		// Example: content 2000, view 800 and footer 90 give a threshold of 1200 + 60 = 1260. The
		// t > 0 test keeps the top from matching.
		if (t > 0 && t >= this.contentHeight - this.viewHeight + 2
				* this.footerHeight / 3) {
			// 触发加在数据
			this.scrollPosition = 0;
			// footerShown makes this run once; later scrolls past the threshold only set
			// scrollPosition.
			if (!this.footerShown) {
				triggerFooterLoad();
				this.footerShown = true;
				this.footerView.setPadding(0, 10, 0, 10);
				this.footerView.invalidate();
			}
		}
	}

	/**
	 * 触屏movement 事件
	 */
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		boolean reVal = true;
		// Without a listener, the view behaves exactly like a plain ScrollView.
		if (!this.refreshEnabled) {
			return super.onTouchEvent(ev);
		}

		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			if (AppConfig.logEnabled) {
			}
			// A pull starts only at the very top, and touchStartY is the reference for every later
			// offset.
			if (getScrollY() == 0 && !this.touchActive) {
				this.touchActive = true;
				this.touchStartY = (int) ev.getY();
				if (AppConfig.logEnabled) {
				}
			}
			break;
		case MotionEvent.ACTION_UP:
			if (AppConfig.logEnabled) {
			}
			// Releasing short of the threshold hides the header; releasing past it starts
			// refreshing.
			if ((this.state != 2) && this.state != 4) {
				if (this.state == 1) {
					this.state = 3;
					updateHeaderState();
					if (AppConfig.logEnabled) {
					}
				}
				if (this.state == 0) {
					this.state = 2;
					updateHeaderState();
					if (this.refreshListener != null) {
						// the refresh listener declares no callback
					}
					if (AppConfig.logEnabled) {
					}
				}
			}
			this.touchActive = false;
			this.rotateBackPending = false;
			// This undoes the bottom stretch applied during moves.
			if (this.scrollPosition == 0) {
				this.footerView.setPadding(0, 10, 0, 10);
			}
			break;
		case MotionEvent.ACTION_MOVE:
			int pointY = (int) ev.getY();

			if (this.scrollChild == null) {
				this.contentHeight = 0;
			} else {
				measureView(this.scrollChild);
				this.contentHeight = this.scrollChild.getMeasuredHeight();
			}

			// Being past content minus view height counts as the bottom; the footer load also
			// needs content taller than the view.
			if (getScrollY() > this.contentHeight - this.viewHeight) {
				this.scrollPosition = 0;
				if ((!this.footerShown) && this.contentHeight > this.viewHeight) {
					triggerFooterLoad();
					this.footerShown = true;
				}

			} else {
				this.scrollPosition = 1;
			}

			// If the finger went down away from the top, the start point is taken at the first
			// move that reaches the top or bottom.
			if (((getScrollY() == 0) || this.scrollPosition == 0)
					&& !this.touchActive) {

				if (AppConfig.logEnabled) {
				}
				this.touchActive = true;
				this.touchStartY = pointY;
			}

			if (this.scrollPosition == 0) {
				// 底部刷新
				if (this.state == 2) {
					break;
				}

				if (!this.touchActive || this.state == 4) {
					break;
				}
				// The bottom padding grows by a third of the upward travel; for example, 90 px up
				// adds 30 px.
				this.footerView.setPadding(0, 10, 0, this.footerHeight + (this.touchStartY - pointY) / 3);
			} else {
				// 上部刷新

				if (this.state == 2) {
					break;
				}

				if (!this.touchActive || this.state == 4) {
					break;
				}

				// From state 0, moving back under the threshold returns to 1, and moving to or
				// above the start hides the header.
				if (this.state == 0) {

					this.pulling = true;
					if ((pointY - this.touchStartY) / 3 < this.headerHeight
							&& pointY - this.touchStartY > 0) {
						this.state = 1;

						updateHeaderState();

						if (AppConfig.logEnabled) {
						}

					} else if (pointY - this.touchStartY <= 0) {

						this.state = 3;
						updateHeaderState();
						if (AppConfig.logEnabled) {
						}
					}

				}
				if (this.state == 1) {
					this.pulling = true;
					// With a 60 px header, 180 px of downward travel gives 180/3 = 60 and flips to
					// state 0.
					if ((pointY - this.touchStartY) / 3 >= this.headerHeight) {

						this.state = 0;
						this.rotateBackPending = true;
						updateHeaderState();

						if (AppConfig.logEnabled) {
						}
					} else if (pointY - this.touchStartY <= 0) {

						this.state = 3;
						updateHeaderState();
						if (AppConfig.logEnabled) {
						}
					}
				}

				// A downward move from hidden starts a pull; pulling stays false, so this move
				// still scrolls.
				if ((this.state == 3) && (pointY - this.touchStartY > 0)) {

					this.state = 1;
					updateHeaderState();
				}

				if (this.state == 1) {
					// For example, 90 px down on a 60 px header gives -60 + 30 = -30, so half the
					// header shows.
					this.headerView.setPadding(0, -1 * this.headerHeight
							+ (pointY - this.touchStartY) / 3, 0, 0);
				}
				if (this.state == 0) {
					// Past the threshold the padding turns positive; 240 px gives 80 - 60 = 20.
					this.headerView.setPadding(0, (pointY - this.touchStartY) / 3
							- this.headerHeight, 0, 0);
				}
				// The move is consumed so the content does not scroll while the header is dragged.
				if (this.pulling) {
					this.pulling = false;
					return true;
				}
			}
			break;
		}

		reVal = super.onTouchEvent(ev);

		return reVal;
	}

	/**
	 * A child declared in a layout (inflation adds it here) goes into the container below the
	 * header. It is the content whose height the pull handling measures.
	 */
	@Override
	public void addView(View child, ViewGroup.LayoutParams params) {
		this.scrollChild = child;
		this.headerContainer.addView(child, params);
	}

	/*
	 * 设置监听
	 */
	public void setScrollViewListenerVertical(NozzleMarker scrollListener) {
		this.scrollListener = scrollListener;
	}

	/**
	 * Setting either listener turns on the custom pull handling in onTouchEvent.
	 */
	public void setonRefreshListener(OnRefreshListener listener) {
		this.refreshListener = listener;
		this.refreshEnabled = true;
	}

	public void setonRefreshListenerFooter(OnFooterRefreshListener listener) {
		this.footerListener = listener;
		this.refreshEnabled = true;
	}
}
