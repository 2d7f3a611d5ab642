/*
 * Receives either a connection state or parsed version data from a version check.
 */
package com.ralvalix.adapter;

import com.ralvalix.model.VersionData;
import com.ralvalix.utils.ConnectUtils;

public interface VersionListener {
    void onConnectState(ConnectUtils.CONNECTSTATE connectState);
    void onVersionData(VersionData data);
}
