/*
 * Owns at most one spinner ProgressDialog at a time: the show methods replace it and the dismiss
 * methods close it, and the extra methods only forward to these two.
 */
package com.ralvalix.utils;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 进度条工具类
 * 
 */
public final class ProgressDialogHelper {

    private ProgressDialog dialog;

    /**
     * 窗口销毁
     */
    public final void dismissDialog() {

        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * 打开进度条窗口
     * 
     * @param ctx Context
     * @param title String
     */
    public final void showDialog(Context ctx, String title) {

        // Any dialog this helper is already showing is closed first, so repeated calls never stack
        // dialogs.
        dismissDialog();
        dialog = new ProgressDialog(ctx);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setIndeterminate(false);
        // The dialog is cancelable, so the user can close it with the back key.
        dialog.setCancelable(true);
        dialog.setMessage(title);
        dialog.show();
    }

    public final void show(Context ctx, String title) {
        showDialog(ctx, title);
    }

    public final void showLoading(Context ctx, String title) {
        showDialog(ctx, title);
    }

    public final void dismiss() {
        dismissDialog();
    }

    public final void close() {
        dismissDialog();
    }

    public final void hideLoading() {
        dismissDialog();
    }
}
