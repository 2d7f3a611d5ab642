/*
 * Holds an icon id and a text label, both set only in the constructor and read back through
 * getters.
 */
package com.ralvalix.health.sleep;

public final class IconTextItem {
	private int iconId;
	private String label;

	public IconTextItem(int iconId, String label) {
		this.iconId = iconId;
		this.label = label;
	}

	public final int getIconId() {
		return iconId;
	}

	public final String getLabel() {
		return label;
	}
}
