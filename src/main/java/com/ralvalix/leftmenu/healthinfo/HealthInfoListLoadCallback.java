/*
 * Receives one page of articles for HealthInfoActitivty; page 0 replaces the list, later pages are
 * appended, and in both cases the adapter is refreshed.
 */
package com.ralvalix.leftmenu.healthinfo;

import com.ralvalix.leftmenu.healthinfo.article.ArticleListListener;

import java.util.List;

final class HealthInfoListLoadCallback implements ArticleListListener{

	final HealthInfoActitivty activity;
	/**
	 * The requested page number, not a list index.
	 */
	private final int position;

	HealthInfoListLoadCallback(final HealthInfoActitivty activity , int position) {
		this.activity = activity;
		this.position = position;
	}

	@Override
	public final void onError() {
		activity.finishLoading();
	}

	@Override
	public final void onSuccess(List list) {
		if(position==0){
			// Calling removeAll with the list itself empties it in place.
			activity.infoList.removeAll(activity.infoList);
		}
		activity.infoList.addAll(list);
		if(activity.infoList.size()!=0)
			activity.latestId = ((HealthInfoData) activity.infoList.get(0)).getDate();
		activity.adapter.setData(activity.infoList);
		activity.finishLoading();
	}
}
