/*
 * Sends the two health-article requests and routes their replies to callbacks. Each method builds
 * a form-style parameter string and a StringArrayData naming the response fields to extract. It
 * then posts both asynchronously through ConnectUtils, with a callback that holds this instance
 * and the caller's listener. Results arrive later through ArticleListListener or
 * ArticleContentListener.
 */
package com.ralvalix.leftmenu.healthinfo.article;

import android.content.Context;

import com.ralvalix.config.AppConfig;
import com.ralvalix.model.StringArrayData;
import com.ralvalix.utils.ConnectUtils;

public final class HealthInfoApi {

    /**
     * Package-private so ArticleListCallback can open HealthInfoDao with it.
     */
    Context context;

    public HealthInfoApi(Context context) {
        this.context = context;
    }

    /**
     * 加载医教频道文章
     */
    public final void loadArticles(int type, int page, String begtime, ArticleListListener listener) {
        String actionUrl = "http://" + AppConfig.serverDomain + AppConfig.serverPort + "/jkezapp/findMsgListV2";

        String requestParams = "";
        StringBuilder builder = new StringBuilder();
        builder.append("type=");
        builder.append(type + "");
        builder.append("&page=");
        builder.append(page + "");
        // The page size is fixed at 20. createTime is sent only when begtime is non-null, and it
        // is appended as given.
        builder.append("&size=20");
        if (begtime != null) {
            builder.append("&createTime=");
            builder.append(begtime);
        }
        requestParams = builder.toString();

        String log = "URL:" + actionUrl + '?' + requestParams;
        boolean debug = AppConfig.logEnabled;

        // 解析
        StringArrayData stringArrayData = new StringArrayData();
        // The list reply is parsed as repeated "item" records with these six fields, under a
        // "success" label.
        stringArrayData.setItems(new String[]{"item"});
        stringArrayData.setNames(new String[]{"id", "ktitle", "ndate", "knhit", "imgUrl", "csummary"});
        stringArrayData.setLabel("success");

        // 请求数据
        ConnectUtils.postAsync(actionUrl, requestParams, stringArrayData, new ArticleListCallback(this, page, type, listener));
    }

    /**
     * 加载文章内容
     *
     * @param id
     */
    public final void loadArticleContent(String id, ArticleContentListener listener) {
        String actionUrl = "http://" + AppConfig.serverDomain + AppConfig.serverPort + "/jkezapp/findMsgContentV2";

        // 参数
        StringBuilder builder = new StringBuilder();
        builder.append("id=");
        builder.append(id);
        String requestParams = builder.toString();


        String log = "URL:" + actionUrl + '?' + requestParams;
        boolean debug = AppConfig.logEnabled;

        // 解析
        StringArrayData stringArrayData = new StringArrayData();
        // A single article's reply is described by tags rather than items; the id is appended as
        // given.
        stringArrayData.setTags(new String[]{"id", "knhit", "ktitle", "kcontent", "kpath", "ndate", "source", "author"});
        stringArrayData.setLabel("success");

        // 请求数据
        ConnectUtils.postAsync(actionUrl, requestParams, stringArrayData, new ArticleContentCallback(this, listener));
    }


}
