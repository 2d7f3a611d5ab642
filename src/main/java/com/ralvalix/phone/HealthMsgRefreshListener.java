/*
 * Forwards a click to the fragment's listener by calling onFragmentAction, and does nothing when
 * no listener is set.
 */
package com.ralvalix.phone;

import android.view.View;

final class HealthMsgRefreshListener implements View.OnClickListener {
    final HealthMsgFragment fragment;

    HealthMsgRefreshListener(HealthMsgFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (this.fragment.listener != null) {
            this.fragment.listener.onFragmentAction();
        }
    }
}
