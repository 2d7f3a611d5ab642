package com.ralvalix.leftmenu.healthinfo.article;

import com.ralvalix.leftmenu.healthinfo.HealthInfoData;

/**
 * 健康教育 - 加载文章内容回调监听
 */
public interface ArticleContentListener {

    /**
     * 加载数据成功
     *
     * @param data 文章内容
     */
    void onSuccess(HealthInfoData data);

    /**
     * 加载数据失败
     */
    void onError();
}
