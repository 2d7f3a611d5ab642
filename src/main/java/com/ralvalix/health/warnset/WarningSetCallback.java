/*
 * Receives the outcome of a warning-value upload: either a connection error or a result state.
 */
package com.ralvalix.health.warnset;

import com.ralvalix.utils.ConnectUtils.CONNECTSTATE;

//-------------------------警示值上传回调代理 回调------------------------------------------

public interface WarningSetCallback
{
    void onConnectError();

    void onResult(CONNECTSTATE connectState);
}
