/*
 * Receives the outcome of one feedback upload, either a connection state or an error.
 */
package com.ralvalix.leftmenu.setting.feedback;

import com.ralvalix.utils.ConnectUtils.CONNECTSTATE;

/**
 * {@link FeedbackSubmitter}提交结果的回调接口。
 */
public interface FeedbackListener {

    public void onStateChanged(CONNECTSTATE state);

    public void onError();

}
