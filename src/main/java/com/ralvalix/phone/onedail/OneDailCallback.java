/*
 * Result hook for the dial-number requests: onResult receives the state and any list, and
 * onFailure receives only the state.
 */
package com.ralvalix.phone.onedail;

import com.ralvalix.utils.ConnectUtils.CONNECTSTATE;

import java.util.List;

public abstract interface OneDailCallback {
	public abstract void onResult(CONNECTSTATE state,
			List list);

	public abstract void onFailure(CONNECTSTATE state);
}
