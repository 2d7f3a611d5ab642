package com.ralvalix.utils;

import com.ralvalix.nozzle.NozzleCallback;

/**
 * Handler消息数据类
 * 
 */
final class ConnectResult {
    /**
     * 回调函数
     */
    public NozzleCallback callback;

    /**回调数据(解析结果或异常)
     * 
     */
    public Object         payload;

    /**
     * 构造函数 初始化payload和callback
     * 
     * @param o Object
     * @param c NozzleCallback
     */
    public ConnectResult(Object o, NozzleCallback c) {
        this.payload = o;
        this.callback = c;
    }
}
