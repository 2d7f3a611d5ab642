package com.ralvalix.health.model;

/**
 * One row of the health dashboard list: icon, title, value with its unit, time of the reading,
 * badge and the metric it stands for.
 */
public class HealthListData {
	public enum HEALTHTYPE {
		HEART, HUMAN, FAT, URIC, CT, TEMPERATURE, STEP, SLEEP, ECG
	}

	private int iconRes;
	private String title;
	private String value;
	private String unit;
	private String time;
	private boolean badge;
	private HEALTHTYPE type;

	public HealthListData(int iconRes, String title, String value, String unit, String time, boolean badge, HEALTHTYPE type) {
		this.iconRes = iconRes;
		this.title = title;
		this.value = value;
		this.unit = unit;
		this.time = time;
		this.badge = badge;
		this.type = type;
	}

	public int getIconRes() {
		return this.iconRes;
	}

	public String getTitle() {
		return this.title;
	}

	public String getSubtitle() {
		return this.unit;
	}

	public String getValue() {
		return this.value;
	}

	public String getRemark() {
		return this.time;
	}

	public boolean isBadge() {
		return this.badge;
	}
}
