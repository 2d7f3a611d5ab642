/*
 * Serializable record for one body-composition measurement. It holds integer readings such as
 * weight, height, fat, muscle, moisture, visceral fat, BMR and weightPct, with a text level beside
 * most readings. It also carries createTime, id, index, type, score, grade, level, rank and
 * remark. Being Serializable lets a whole list travel as an Intent extra, as
 * FatTreadLandscape.start does. Every accessor is final and stores or returns its value unchanged,
 * with no validation, conversion or derived values.
 */
package com.ralvalix.health.fat;

import java.io.Serializable;

public class FatData implements Serializable {
	/**
	 * Level strings are set from outside, and nothing here computes them from the matching integer
	 * readings.
	 */
	private String bmrLevel;
	private String bodyLevel;
	private int bmr;
	private String createTime;
	private int fat;
	private String fatLevel;
	private int grade;
	private int height;
	private String heightLevel;
	/**
	 * This is the only boxed numeric field, so it can stay null, and it has a setter but no getter
	 * in this class.
	 */
	private Integer id;
	/**
	 * Read and written only through getIndex and setIndex, and nothing here links it to the
	 * record's position in a list.
	 */
	private int index;
	private int level;
	private int moisture;
	private String moistureLevel;
	private int muscle;
	private String muscleLevel;
	private String remark;
	private int score;
	private int skeleton;
	private String skeletonLevel;
	/**
	 * Starts at 0 explicitly. The other int fields also read 0 until set, by Java defaults, and
	 * the strings read null.
	 */
	private int type = 0;
	private int visceralFat;
	private String visceralFatLevel;
	private int weight;
	private String weightLevel;
	private int weightPct;
	private String weightPctLevel;
	private int rank;

	public final int getIndex() {
		return index;
	}

	public final String getWeightPctLevel() {
		return weightPctLevel;
	}

	/**
	 * Accepts null, which leaves the record without an id.
	 */
	public final void setId(Integer paramInteger) {
		this.id = paramInteger;
	}

	public final void setWeightPctLevel(String paramString) {
		this.weightPctLevel = paramString;
	}

	public final void setType(int paramInt) {
		this.type = paramInt;
	}

	public final int getType() {
		return this.type;
	}

	public final void setWeight(int paramInt) {
		this.weight = paramInt;
	}

	public final void setWeightLevel(String paramString) {
		this.weightLevel = paramString;
	}

	public final int getWeight() {
		return this.weight;
	}

	public final void setHeight(int paramInt) {
		this.height = paramInt;
	}

	public final void setHeightLevel(String paramString) {
		this.heightLevel = paramString;
	}

	public final String getWeightLevel() {
		return this.weightLevel;
	}

	public final void setSkeleton(int paramInt) {
		this.skeleton = paramInt;
	}

	public final void setSkeletonLevel(String paramString) {
		this.skeletonLevel = paramString;
	}

	public final String getHeightLevel() {
		return this.heightLevel;
	}

	public final void setFat(int paramInt) {
		this.fat = paramInt;
	}

	public final void setFatLevel(String paramString) {
		this.fatLevel = paramString;
	}

	public final String getSkeletonLevel() {
		return this.skeletonLevel;
	}

	public final void setMuscle(int paramInt) {
		this.muscle = paramInt;
	}

	public final void setMuscleLevel(String paramString) {
		this.muscleLevel = paramString;
	}

	public final String getFatLevel() {
		return this.fatLevel;
	}

	public final void setMoisture(int paramInt) {
		this.moisture = paramInt;
	}

	public final void setMoistureLevel(String paramString) {
		this.moistureLevel = paramString;
	}

	public final String getMuscleLevel() {
		return this.muscleLevel;
	}

	public final void setVisceralFat(int paramInt) {
		this.visceralFat = paramInt;
	}

	public final void setVisceralFatLevel(String paramString) {
		this.visceralFatLevel = paramString;
	}

	public final String getMoistureLevel() {
		return this.moistureLevel;
	}

	public final void setBmr(int paramInt) {
		this.bmr = paramInt;
	}

	public final void setBmrLevel(String paramString) {
		this.bmrLevel = paramString;
	}

	public final String getVisceralFatLevel() {
		return this.visceralFatLevel;
	}

	public final void setWeightPct(int paramInt) {
		this.weightPct = paramInt;
	}

	/**
	 * bodyLevel is the one level string with no matching integer reading in this class.
	 */
	public final void setBodyLevel(String paramString) {
		this.bodyLevel = paramString;
	}

	public final String getBmrLevel() {
		return this.bmrLevel;
	}

	public final void setScore(int paramInt) {
		this.score = paramInt;
	}

	/**
	 * createTime is kept as text. FatTreadLandscape.scrollToData finds a record by calling equals
	 * on this value, so a record passed there needs a non-null time.
	 */
	public final void setCreateTime(String paramString) {
		this.createTime = paramString;
	}

	public final String getBodyLevel() {
		return this.bodyLevel;
	}

	public final void setLevel(int paramInt) {
		this.level = paramInt;
	}

	public final void setRemark(String paramString) {
		this.remark = paramString;
	}

	public final int getHeight() {
		return this.height;
	}

	/**
	 * grade, score, level and rank are plain ints stored as given, and no range is enforced on any
	 * of them.
	 */
	public final void setGrade(int paramInt) {
		this.grade = paramInt;
	}

	public final int getSkeleton() {
		return this.skeleton;
	}

	public final void setRank(int paramInt) {
		this.rank = paramInt;
	}

	public final int getFat() {
		return this.fat;
	}

	public final void setIndex(int paramInt) {
		this.index = paramInt;
	}

	public final int getMuscle() {
		return this.muscle;
	}

	public final int getMoisture() {
		return this.moisture;
	}

	public final int getVisceralFat() {
		return this.visceralFat;
	}

	public final int getBmr() {
		return this.bmr;
	}

	public final int getWeightPct() {
		return this.weightPct;
	}

	public final String getCreateTime() {
		return this.createTime;
	}

	public final int getScore() {
		return this.score;
	}

	public final int getLevel() {
		return this.level;
	}

	public final int getGrade() {
		return this.grade;
	}

	public final int getRank() {
		return this.rank;
	}

	public final String getRemark() {
		return this.remark;
	}
}
