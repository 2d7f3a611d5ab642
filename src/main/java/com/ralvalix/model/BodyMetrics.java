package com.ralvalix.model;

/**
 * Plain holder for one set of body readings. The static keys come in max/min pairs, one pair per
 * measure.
 */
public final class BodyMetrics {
	/**
	 * 体重
	 */
	public static String maxKgKey = "maxkg";
	public static String minKgKey = "minkg";

	/**
	 * 体脂肪
	 */
	public static String maxFatKey = "maxfat";
	public static String minFatKey = "minfat";

	/**
	 * 内脂肪
	 */
	public static String maxInfatKey = "maxinfat";
	public static String minInfatKey = "mininfat";

	/**
	 * 体水分
	 */
	public static String maxWaterKey = "maxwater";
	public static String minWaterKey = "minwater";

	/**
	 * Weight and fat are floats; the other readings are ints. Every field starts at 0 until its
	 * setter runs, so 0 also means "never set".
	 */
	private float weight;
	private float fat;
	private int height;
	private int age;
	private int pulse;
	private int systolic;
	private int diastolic;
	private int sugar;

	/**
	 * Warning limits stored under the max/min keys above.
	 */
	private float maxWeight;
	private float minWeight;
	private int maxFat;
	private int minFat;
	private int maxVisceralFat;
	private int minVisceralFat;
	private int maxMoi;
	private int minMoi;

	public final float getMaxWeight() {
		return maxWeight;
	}

	public final void setMaxWeight(float maxWeight) {
		this.maxWeight = maxWeight;
	}

	public final float getMinWeight() {
		return minWeight;
	}

	public final void setMinWeight(float minWeight) {
		this.minWeight = minWeight;
	}

	public final int getMaxFat() {
		return maxFat;
	}

	public final void setMaxFat(int maxFat) {
		this.maxFat = maxFat;
	}

	public final int getMinFat() {
		return minFat;
	}

	public final void setMinFat(int minFat) {
		this.minFat = minFat;
	}

	public final int getMaxVisceralFat() {
		return maxVisceralFat;
	}

	public final void setMaxVisceralFat(int maxVisceralFat) {
		this.maxVisceralFat = maxVisceralFat;
	}

	public final int getMinVisceralFat() {
		return minVisceralFat;
	}

	public final void setMinVisceralFat(int minVisceralFat) {
		this.minVisceralFat = minVisceralFat;
	}

	public final int getMaxMoi() {
		return maxMoi;
	}

	public final void setMaxMoi(int maxMoi) {
		this.maxMoi = maxMoi;
	}

	public final int getMinMoi() {
		return minMoi;
	}

	public final void setMinMoi(int minMoi) {
		this.minMoi = minMoi;
	}

	/**
	 * @return the height
	 */
	public final int getHeight() {
		return height;
	}

	/**
	 * @param weight
	 *            the weight to set
	 */
	public final void setWeight(float weight) {
		this.weight = weight;
	}

	/**
	 * @param height
	 *            the height to set
	 */
	public final void setHeight(int height) {
		this.height = height;
	}

	/**
	 * @return the age
	 */
	public final int getAge() {
		return age;
	}

	/**
	 * @param fat
	 *            the fat to set
	 */
	public final void setFat(float fat) {
		this.fat = fat;
	}

	/**
	 * @param age
	 *            the age to set
	 */
	public final void setAge(int age) {
		this.age = age;
	}

	/**
	 * @return the pulse
	 */
	public final int getPulse() {
		return pulse;
	}

	/**
	 * @param pulse
	 *            the pulse to set
	 */
	public final void setPulse(int pulse) {
		this.pulse = pulse;
	}

	/**
	 * @return the systolic
	 */
	public final int getSystolic() {
		return systolic;
	}

	/**
	 * @param systolic
	 *            the systolic to set
	 */
	public final void setSystolic(int systolic) {
		this.systolic = systolic;
	}

	/**
	 * @return the diastolic
	 */
	public final int getDiastolic() {
		return diastolic;
	}

	/**
	 * @param diastolic
	 *            the diastolic to set
	 */
	public final void setDiastolic(int diastolic) {
		this.diastolic = diastolic;
	}

	/**
	 * @return the sugar
	 */
	public final int getSugar() {
		return sugar;
	}

	/**
	 * @param sugar
	 *            the sugar to set
	 */
	public final void setSugar(int sugar) {
		this.sugar = sugar;
	}

	/**
	 * @return the weight
	 */
	public final float getWeight() {
		return weight;
	}

	/**
	 * @return the fat
	 */
	public final float getFat() {
		return fat;
	}

}
