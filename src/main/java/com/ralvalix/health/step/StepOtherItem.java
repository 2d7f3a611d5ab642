/*
 * Immutable row data for the option list: an image resource id and a title, both set only by the
 * constructor.
 */
package com.ralvalix.health.step;

/**
 * 下拉列表的数据项
 */
public final class StepOtherItem {

	private int iconRes;
	private String title;

	public StepOtherItem(int iconRes, String title) {
		this.iconRes = iconRes;
		this.title = title;
	}

	public final int getIconRes() {
		return iconRes;
	}

	public final String getTitle() {
		return title;
	}
}
