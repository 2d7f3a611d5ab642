/*
 * Turns the asynchronous reply to a feedback upload into a FeedbackListener event: a transport
 * error or a null reply text becomes onError, the text "200" becomes CONNECT_200, and any other
 * text becomes CONNECT_600. With a null listener every outcome is dropped.
 */
package com.ralvalix.leftmenu.setting.feedback;

import com.ralvalix.model.TextListData;
import com.ralvalix.nozzle.NozzleCallback;
import com.ralvalix.utils.ConnectUtils.CONNECTSTATE;

/**
 * 提交反馈文本的回调函数。
 */
final class FeedbackCallback implements NozzleCallback {

    FeedbackCallback(FeedbackSubmitter outer,
            FeedbackListener callback) {
        this.outer = outer;
        this.callback = callback;
    }

    @Override
    public final void onError()
    {
        if (callback != null) callback.onError();
    }

    @Override
    public final void onResponse(TextListData data)
    {
        if (data.getText() == null)
        {
            if (callback != null) callback.onError();
            return;
        }

        if (data.getText().equals("200")) {
            if (callback != null) callback.onStateChanged(CONNECTSTATE.CONNECT_200);
            return;
        }

        // Any other non-null text, such as "500", falls through to here.
        if (callback != null) callback.onStateChanged(CONNECTSTATE.CONNECT_600);
    }

    private final FeedbackListener callback;

    final FeedbackSubmitter outer;

}
