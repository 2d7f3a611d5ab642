/*
 * Receives the outcome of a profile update, either as a connect state or as a failure.
 */
package com.ralvalix.leftmenu.usercenter.userinfo;

import com.ralvalix.utils.ConnectUtils;

/**
 * 更新用户信息响应监听器
 */
public interface UpdateListener {
	void onResult(ConnectUtils.CONNECTSTATE state);

	void onFailure();
}
