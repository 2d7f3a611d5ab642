/*
 * Callback pair for a chol data load: one reports the connection state, the other delivers a
 * record list plus one CholData.
 */
package com.ralvalix.health.chol;

import com.ralvalix.utils.ConnectUtils.CONNECTSTATE;

import java.util.List;

public interface CholLoadListener {

    /**
     * 连接状态回调
     */
    void onConnectState(CONNECTSTATE connectState);

    /**
     * 加载网络数据
     */
    void onDataLoaded(
            List records,
            CholData dateData);

}
