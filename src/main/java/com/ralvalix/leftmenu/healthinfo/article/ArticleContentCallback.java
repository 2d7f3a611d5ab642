/*
 * Turns the asynchronous reply to an article-content request into one HealthInfoData and passes it
 * to an ArticleContentListener. HealthInfoApi.loadArticleContent creates it with the caller's
 * listener. The request layer then calls onError on a transport failure, or onResponse with the
 * parsed key-value pairs. Only a response code of exactly "200" leads to onSuccess; any other
 * code, a null code or a transport failure ends in the listener's onError. With a null listener
 * every outcome is silent.
 */
package com.ralvalix.leftmenu.healthinfo.article;

import com.ralvalix.config.AppConfig;
import com.ralvalix.data2.KeyValue;
import com.ralvalix.leftmenu.healthinfo.HealthInfoData;
import com.ralvalix.model.TextListData;
import com.ralvalix.nozzle.NozzleCallback;
import com.ralvalix.utils.ConnectUtils;

import java.util.List;

final class ArticleContentCallback implements NozzleCallback {

    private final ArticleContentListener listener;

    final HealthInfoApi api;

    ArticleContentCallback(HealthInfoApi api, ArticleContentListener listener) {
        this.api = api;
        this.listener = listener;
    }

    /**
     * Transport failure is reported through the same listener call as a bad response code.
     */
    @Override
    public void onError() {
        boolean debug = AppConfig.logEnabled;

        if (listener != null) {
            ConnectUtils.CONNECTSTATE state = ConnectUtils.CONNECTSTATE.CONNECT_ERROR;
            listener.onError();
        }
    }

    @Override
    public void onResponse(TextListData response) {
        // getHistory holds the flat key-value pairs of one article, and getText carries the
        // response code checked below.
        List<KeyValue> responseList = response.getHistory();
        String responseCode = response.getText();

        if (responseCode != null) {
            if (responseCode.equals("200")) {
                HealthInfoData data = new HealthInfoData();

                // Each known key fills one field, unknown keys are ignored, and a key seen twice
                // keeps its last value. The mapping does not follow the names: "knhit" goes to
                // summary, "kpath" to extra, "source" to videoUrl and "author" to source. The loop
                // expects a non-null list and non-null keys.
                for (KeyValue keyValue : responseList) {
                    if (keyValue.getKey().equals("id")) {
                        data.setId(keyValue.getValue());
                    }
                    if (keyValue.getKey().equals("ktitle")) {
                        data.setTitle(keyValue.getValue());
                    }
                    if (keyValue.getKey().equals("kcontent")) {
                        data.setContent(keyValue.getValue());
                    }
                    if (keyValue.getKey().equals("kpath")) {
                        data.setExtra(keyValue.getValue());
                    }
                    if (keyValue.getKey().equals("ndate")) {
                        data.setDate(keyValue.getValue());
                    }
                    if (keyValue.getKey().equals("knhit")) {
                        data.setSummary(keyValue.getValue());
                    }
                    if (keyValue.getKey().equals("source")) {
                        data.setVideoUrl(keyValue.getValue());
                    }
                    if (keyValue.getKey().equals("author")) {
                        data.setSource(keyValue.getValue());
                    }
                }

                if (listener != null) {
                    listener.onSuccess(data);
                }
            } else {
                if (listener != null) {
                    ConnectUtils.CONNECTSTATE state = ConnectUtils.CONNECTSTATE.CONNECT_600;
                    listener.onError();
                }
            }
        } else {
            if (listener != null) {
                ConnectUtils.CONNECTSTATE state = ConnectUtils.CONNECTSTATE.CONNECT_ERROR;
                listener.onError();
            }
        }
    }
}
