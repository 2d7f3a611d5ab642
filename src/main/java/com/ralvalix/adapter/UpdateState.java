/*
 * Sets the stored update flag through a new VersionManager's saveUpdateFlag.
 */
package com.ralvalix.adapter;

import android.content.Context;

/**
 * 记录是否有待安装的更新(VersionManager的更新标志)
 */
public final class UpdateState {

	public void setUpdating(Context context, boolean updating) {
		new VersionManager().saveUpdateFlag(context, updating);
	}
}
