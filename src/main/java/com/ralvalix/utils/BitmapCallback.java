package com.ralvalix.utils;

import android.graphics.Bitmap;

/**
 * 位图异步回调
 * 
 */
public interface BitmapCallback {

    /**
     * 回调方法
     * 
     * @param data bitmap
     */
    public void onBitmapLoaded(Bitmap data);

    /**
     * 回调错误方法
     * 
     * @param exception 错误信息
     */
    public void onError(Exception exception);

}
