package com.ralvalix.adapter;

import com.ralvalix.utils.ConnectUtils.CONNECTSTATE;

/**
 * 登录监听器接口，定义登录操作的回调方法。
 */
public interface LoginListener {

    /**
     * 登录发生错误时的回调方法
     */
    void onError();

    /**
     * 登录操作完成时的回调方法
     *
     * @param result 连接结果状态
     */
    void onResult(CONNECTSTATE result);

}
