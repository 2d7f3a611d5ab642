/*
 * Called when the web view reports a finished scroll; shows the bottom bar near the end of the
 * page and hides it again at the top.
 */
package com.ralvalix.leftmenu.healthinfo;

import android.view.View;

import com.ralvalix.config.AppConfig;
import com.ralvalix.utils.ActivityTransitions;
import com.ralvalix.widget.OnFinishedListener;

final class HealthDetailScrollListener implements OnFinishedListener {
	
	final HealthDetailInfo detail;

	HealthDetailScrollListener(final HealthDetailInfo detail) {
		this.detail = detail;
	}
	
	@Override
	public final void onFinished(){
		
		// distance left between the visible area and the end of the page
		float newScale1 = (float)detail.webView.getContentHeight()*detail.webView.getScale() - (detail.webView.getHeight()+detail.webView.getScrollY());
		// For example, content 1000 px at scale 1.0, view 800 px and scrollY 195 leave 5 px, so
		// the bar appears.
		if( newScale1 < 10 ){
			
			boolean logEnabled = AppConfig.logEnabled;
			
			detail.loadMoreBar.setVisibility(View.VISIBLE);
			ActivityTransitions.applyFadeTransition(detail);
		}
		else if(detail.webView.getScrollY() == 0 ){
			detail.loadMoreBar.setVisibility(View.GONE);
		}
		
	}
}
