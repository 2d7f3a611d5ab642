/*
 * Handles the answer to a confirm prompt. On confirm it creates the fragment's progress helper if
 * absent, shows a wait dialog, then deletes the selected contacts; ContactDeleteCallback dismisses
 * that same helper's dialog. Cancel does nothing.
 */
package com.ralvalix.phone;

import com.ralvalix.nozzle.NozzleStateListener;
import com.ralvalix.utils.ProgressDialogHelper;

final class ContactProgressCallback implements NozzleStateListener {
    final ContactFragment fragment;

    ContactProgressCallback(ContactFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm() {
        if (this.fragment.utils == null) {
            this.fragment.utils = new ProgressDialogHelper();
        }
        this.fragment.utils.showDialog(this.fragment.getActivity(), "请稍等");
        ContactFragment.deleteSelected(this.fragment);
    }

    @Override
    public void onCancel() {
    }
}
