package com.ralvalix.leftmenu.healthinfo.article;

import java.util.List;

/**
 * 健康教育 - 列表数据加载监听
 *
 */
public interface ArticleListListener {

    /**
     * 加载数据成功
     *
     * @param list 文章列表
     */
    void onSuccess(List list);

    /**
     * 加载数据失败
     */
    void onError();
}
