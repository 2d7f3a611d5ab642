/*
 * Receives the mapped connection state once a password reset request completes.
 */
package com.ralvalix.clez.forgetpwd;

import com.ralvalix.utils.ConnectUtils;

public interface ConnectStateListener {
    public abstract void onResult(ConnectUtils.CONNECTSTATE connectState);
}
