/*
 * A load handler uses this callback pair either to deliver newly stored fat records plus the
 * latest record, or to report a connection state.
 */
package com.ralvalix.health.fat;

import com.ralvalix.utils.ConnectUtils;

import java.util.List;

public interface FatLoadListener {
    void onDataLoaded(List results, FatData data);

    void onConnectState(ConnectUtils.CONNECTSTATE state);
}
