/*
 * Serializable value object for one total-cholesterol reading. The load callbacks fill it from the
 * server fields id, tc and createTime and store it through CholDao. Because it is Serializable, a
 * List of them can travel as an Intent extra into CholTreadLandscape. Every accessor is a plain
 * get or set with no logic.
 */
package com.ralvalix.health.chol;

import java.io.Serializable;

public class CholData implements Serializable {

	private String id;// 数据ID
	/**
	 * Decimal text of a float reading: a tc of "520" becomes "5.2" after division by 100.
	 */
	private String value;// 值
	private String note;
	/**
	 * Filled from CholRepository.levelFor: 2 below 2.86, 1 from 2.86 to 5.98 inclusive, 3 above
	 * that, and 0 for values at or below zero.
	 */
	private int level;// 等级 1正常2偏低3偏高
	private int scoreBand;
	private int trend;
	private int rank;
	private int count;
	private int index;
	/**
	 * Starts at 0 unless setStatus is called.
	 */
	private int status = 0;
	/**
	 * Holds the raw createTime text from the server, unparsed.
	 */
	private String createTime;// 创建时间
	private int position;

	private Integer recordId;

	public String getCreateTime() {
		return createTime;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setRecordId(Integer id) {
		this.recordId = id;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public int getStatus() {
		return status;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public void setId(String id) {
		this.id = id;
	}

	public int getPosition() {
		return position;
	}

	public void setRank(int rank) {
		this.rank = rank;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public String getId() {
		return id;
	}

	public void setTrend(int trend) {
		this.trend = trend;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public int getRank() {
		return rank;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public int getTrend() {
		return trend;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public int getIndex() {
		return index;
	}

	public void setScoreBand(int scoreBand) {
		this.scoreBand = scoreBand;
	}

	public int getCount() {
		return count;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public String getNote() {
		return note;
	}

	public int getScoreBand() {
		return scoreBand;
	}

	public int getLevel() {
		return level;
	}

	public String getValue() {
		return value;
	}


	private int week;
	private int upload;
	private int commMode;
	private int fac;
	private int meaMode;
	private int realRec;
	private String productMode;

	public int getWeek() {
		return week;
	}

	public void setWeek(int week) {
		this.week = week;
	}

	public int getUpload() {
		return upload;
	}

	public void setUpload(int upload) {
		this.upload = upload;
	}

	public int getCommMode() {
		return commMode;
	}

	public void setCommMode(int commMode) {
		this.commMode = commMode;
	}

	public int getFac() {
		return fac;
	}

	public void setFac(int fac) {
		this.fac = fac;
	}

	public int getMeaMode() {
		return meaMode;
	}

	public void setMeaMode(int meaMode) {
		this.meaMode = meaMode;
	}

	public int getRealRec() {
		return realRec;
	}

	public void setRealRec(int realRec) {
		this.realRec = realRec;
	}

	public String getProductMode() {
		return productMode;
	}

	public void setProductMode(String productMode) {
		this.productMode = productMode;
	}
}
