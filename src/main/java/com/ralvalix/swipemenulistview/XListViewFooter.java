/*
 * Shows one of three states by switching the hint text and the progress bar. It stretches through
 * the content view's bottom margin, which XListView raises during a pull-up and scrolls back to 0.
 * Hiding sets the content height to 0 rather than removing the row, so the footer stays in the
 * list's row count.
 */
package com.ralvalix.swipemenulistview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvalix.R;

/**
 * The load-more footer row of XListView. Pulling it up raises its bottom margin.
 */
public class XListViewFooter extends LinearLayout {

	public final static int STATE_NORMAL = 0;
	public final static int STATE_READY = 1;
	public final static int STATE_LOADING = 2;

	View container;
	View contentView;
	View progressBar;
	TextView hintView;

	public XListViewFooter(Context context) {
		super(context);
		container = LayoutInflater.from(context).inflate(R.layout.ls_xlistview_footer, null);
		addView(container);
		container.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		contentView = container.findViewById(R.id.ls_xlistview_footer_content);
		progressBar = container.findViewById(R.id.ls_xlistview_footer_progressbar);
		hintView = (TextView) container.findViewById(R.id.ls_xlistview_footer_hint_textview);
	}

	public void setState(int state) {
		// Both views are hidden first, so each state shows only its own view. Any value other than
		// READY and LOADING shows the normal hint.
		hintView.setVisibility(View.INVISIBLE);
		progressBar.setVisibility(View.INVISIBLE);
		if (state == STATE_READY) {
			hintView.setVisibility(View.VISIBLE);
			hintView.setText(R.string.ls_xlistview_footer_hint_ready);
		} else if (state == STATE_LOADING) {
			progressBar.setVisibility(View.VISIBLE);
		} else {
			hintView.setVisibility(View.VISIBLE);
			hintView.setText(R.string.ls_xlistview_footer_hint_normal);
		}
	}

	public void setBottomMargin(int height) {
		// A negative height is ignored, not clamped: the margin keeps its previous value.
		if (height < 0) {
			return;
		}
		LayoutParams lp = (LayoutParams) contentView.getLayoutParams();
		lp.bottomMargin = height;
		contentView.setLayoutParams(lp);
	}

	public int getBottomMargin() {
		LayoutParams lp = (LayoutParams) contentView.getLayoutParams();
		return lp.bottomMargin;
	}

	public void hide() {
		LayoutParams lp = (LayoutParams) contentView.getLayoutParams();
		// The row stays in the list at zero content height, which is why XListView can still count
		// it as the last position.
		lp.height = 0;
		contentView.setLayoutParams(lp);
	}

	public void show() {
		LayoutParams lp = (LayoutParams) contentView.getLayoutParams();
		lp.height = LayoutParams.WRAP_CONTENT;
		contentView.setLayoutParams(lp);
	}

	/** Colours of the footer row and its content. */
	public void setBackground(int footerColor, int contentColor) {
		container.setBackgroundColor(footerColor);
		contentView.setBackgroundColor(contentColor);
	}
}
