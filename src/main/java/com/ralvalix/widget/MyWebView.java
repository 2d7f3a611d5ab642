/*
 * Passes each scroll change of the page to one optional listener through onFinished, after the
 * WebView's own handling. The scroll offsets are not passed on, a null listener is skipped, and
 * setting a listener replaces the previous one.
 */
package com.ralvalix.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView that tells its listener each time the page has scrolled.
 */
public class MyWebView extends WebView {

	private OnFinishedListener scrollListener;

	public MyWebView(Context context) {
		super(context);
	}

	public MyWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyWebView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setOnCustomScroolChangeListener(OnFinishedListener listener) {
		scrollListener = listener;
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (scrollListener != null) {
			scrollListener.onFinished();
		}
	}
}
