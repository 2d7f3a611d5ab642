/*
 * Delivers ConnectTask results on the main thread. Each Message carries a ConnectResult, and its
 * what code decides whether the callback gets onResponse with the parsed TextListData or gets
 * onError.
 */
package com.ralvalix.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.ralvalix.model.TextListData;

final class ConnectHandler extends Handler {

    ConnectHandler() {
        // Binding to the main Looper lets worker threads send messages here while the callbacks
        // still run on the UI thread.
        super(Looper.getMainLooper());
    }

    @Override
    public final void handleMessage(Message msg)
    {
        super.handleMessage(msg);
        ConnectResult result = (ConnectResult) msg.obj;
        switch (msg.what) {
            case 1:
                // 请求成功
                if (result.callback != null) {

                    TextListData textListData = (TextListData) result.payload;
                    result.callback.onResponse(textListData);
                }
                break;
            // Codes 2, 3 and 4 all end in the same onError call; the exception held in payload is
            // not passed on.
            case 2:
                // 返回数据无法解析
                if (result.callback != null) {
                    result.callback.onError();
                }
                break;
            case 3:
                // 请求失败
                if (result.callback != null) {
                    result.callback.onError();
                }
                break;
            case 4:
                // 请求的资源不存在
                if (result.callback != null) {
                    result.callback.onError();
                }
                break;
            default:
                break;
        }
    }
}
