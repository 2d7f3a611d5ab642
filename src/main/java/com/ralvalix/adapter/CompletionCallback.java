package com.ralvalix.adapter;

/**
 * 完成回调接口，用于通知异步操作完成。
 */
public interface CompletionCallback {

    /**
     * 操作完成时的回调方法
     */
    void onCompleted();

}
