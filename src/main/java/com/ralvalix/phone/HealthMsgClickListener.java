/*
 * Click handler that keeps a HealthMsgFragment so a click can reach that fragment's listener
 * field.
 */
package com.ralvalix.phone;

import android.view.View;

import com.ralvalix.nozzle.FragmentListener;

final class HealthMsgClickListener implements View.OnClickListener {
    final HealthMsgFragment fragment;

    HealthMsgClickListener(HealthMsgFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        FragmentListener listener = this.fragment.listener;
    }
}
