/*
 * Builds a form-encoded POST carrying the user id and a feedback text, then sends it
 * asynchronously. A FeedbackCallback forwards the reply to the caller's listener, so the method
 * returns before any result arrives.
 */
package com.ralvalix.leftmenu.setting.feedback;

import com.ralvalix.config.AppConfig;
import com.ralvalix.model.StringArrayData;
import com.ralvalix.utils.ConnectUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 反馈结果的提交器。
 */
public final class FeedbackSubmitter {

    public final void submitFeedback(String feedbackText, FeedbackListener listener)
            throws UnsupportedEncodingException {
        // 准备URL和参数
        String url = "http://" + AppConfig.serverDomain + AppConfig.serverPort
                + "/jkezapp/uploadfeedback";
        StringBuilder params = new StringBuilder();
        params.append("userid=" + AppConfig.user.getUserId());
        // Only the text is URL-encoded as UTF-8, so "a b&c" is sent as "a+b%26c"; the user id is
        // appended as it is.
        params.append("&text="
                + URLEncoder.encode(feedbackText, "utf-8"));

        // 注册POST回调函数，发送POST请求
        StringArrayData data = new StringArrayData();
        data.setLabel("success");
        ConnectUtils.postAsync(url, params.toString(), data, new FeedbackCallback(this,
                listener));
    }

}
