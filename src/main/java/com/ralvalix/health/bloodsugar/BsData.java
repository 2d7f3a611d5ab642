/*
 * Serializable value object for one blood-sugar record. BsTreadLandscape passes lists of these
 * records through intent extras, filters them by meal type and matches them by date. All fields
 * are private, and plain accessors read or write them with no checks.
 */
package com.ralvalix.health.bloodsugar;

import java.io.Serializable;

public class BsData implements Serializable {

	/**
	 * Compared with String.equals in BsTreadLandscape.scrollToRecord, so two records match only
	 * when their date text is identical.
	 */
	private String date;
	private String timeSlot;
	private int hour;
	private int minute;
	private int weight;
	private int glucose;
	/**
	 * Boxed, so it stays null until setId is called, unlike the int fields, which default to 0.
	 */
	private Integer id;
	private int extra;
	private String comment;
	private String remark;
	/**
	 * Starts at 0 unless setState is called.
	 */
	private int state = 0;
	private int status;
	private int flagged;
	/**
	 * Read by BsTreadLandscape's filter: choice 0 keeps type 2, choice 1 keeps type 1, choice 2
	 * keeps type 3 and choice 3 keeps type 4. The all-day choice ignores this field.
	 */
	private int mealType;

	public final String getTimeSlot() {
		return this.timeSlot;
	}

	public final void setState(int paramInt) {
		this.state = paramInt;
	}

	public final void setId(Integer paramInteger) {
		this.id = paramInteger;
	}

	public final void setTimeSlot(String paramString) {
		this.timeSlot = paramString;
	}

	public final int getState() {
		return this.state;
	}

	public final void setGlucose(int paramInt) {
		this.glucose = paramInt;
	}

	public final void setDate(String paramString) {
		this.date = paramString;
	}

	public final int getGlucose() {
		return this.glucose;
	}

	public final void setMinute(int paramInt) {
		this.minute = paramInt;
	}

	public final void setComment(String paramString) {
		this.comment = paramString;
	}

	public final String getDate() {
		return this.date;
	}

	public final void setExtra(int paramInt) {
		this.extra = paramInt;
	}

	public final void setRemark(String paramString) {
		this.remark = paramString;
	}

	public final int getMinute() {
		return this.minute;
	}

	public final void setWeight(int paramInt) {
		this.weight = paramInt;
	}

	public final int getExtra() {
		return this.extra;
	}

	public final void setFlagged(int paramInt) {
		this.flagged = paramInt;
	}

	public final int getWeight() {
		return this.weight;
	}

	public final void setStatus(int paramInt) {
		this.status = paramInt;
	}

	public final int getFlagged() {
		return this.flagged;
	}

	public final void setHour(int paramInt) {
		this.hour = paramInt;
	}

	public final String getComment() {
		return this.comment;
	}

	public final void setMealType(int paramInt) {
		this.mealType = paramInt;
	}

	public final int getStatus() {
		return this.status;
	}

	public final int getHour() {
		return this.hour;
	}

	public final int getMealType() {
		return this.mealType;
	}

	public final String getRemark() {
		return this.remark;
	}
}
