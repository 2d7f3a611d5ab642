/*
 * Applies an article list result to HealthMsgFragment. It calls onLoadFinished on success and on
 * error alike, so the fragment always learns that loading ended.
 */
package com.ralvalix.phone;

import com.ralvalix.leftmenu.healthinfo.HealthInfoData;
import com.ralvalix.leftmenu.healthinfo.article.ArticleListListener;

import java.util.List;

final class HealthInfoLoadCallback implements ArticleListListener {
    final HealthMsgFragment fragment;
    /**
     * A value of 0 replaces the fragment's items with the result; any other value appends the
     * result to the items already shown.
     */
    private final int loadType;

    HealthInfoLoadCallback(HealthMsgFragment fragment, int loadType) {
        this.fragment = fragment;
        this.loadType = loadType;
    }

    @Override
    public void onSuccess(List list) {
        if (this.loadType == 0) {
            this.fragment.infos.removeAll(this.fragment.infos);
        }
        this.fragment.infos.addAll(list);
        // latestKey takes the date of the first item, and is left unchanged when the list ends up
        // empty.
        if (this.fragment.infos.size() != 0) {
            this.fragment.latestKey = ((HealthInfoData) this.fragment.infos.get(0)).getDate();
        }
        this.fragment.adapter.setData(this.fragment.infos);
        this.fragment.onLoadFinished();
    }

    @Override
    public void onError() {
        this.fragment.onLoadFinished();
    }
}
