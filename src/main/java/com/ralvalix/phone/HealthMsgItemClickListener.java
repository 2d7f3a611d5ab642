/*
 * Opens the health article detail screen for a tapped row. It passes the fragment's whole info
 * list and the row position minus one, so position 1 opens item 0.
 */
package com.ralvalix.phone;

import android.view.View;
import android.widget.AdapterView;

import com.ralvalix.leftmenu.healthinfo.HealthDetailInfo;

final class HealthMsgItemClickListener implements AdapterView.OnItemClickListener {
    final HealthMsgFragment fragment;

    HealthMsgItemClickListener(HealthMsgFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        HealthDetailInfo.start(this.fragment.getActivity(), this.fragment.infos, position - 1);
    }
}
