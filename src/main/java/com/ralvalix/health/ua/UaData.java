/*
 * Holds one reading as a Serializable record. The load callbacks fill it, and the list adapter and
 * chart render it. Because it is Serializable, a list of these can travel in the Intent extra that
 * UaTreadLandscape.start uses.
 */
package com.ralvalix.health.ua;

import java.io.Serializable;

public class UaData implements Serializable{

	private String id;

	/**
	 * Holds the text of a float that was already divided by 100, such as "5.23". The adapter
	 * parses it back for display.
	 */
	private String ua;

	/**
	 * This is the timestamp text that DateUtils.parseDate reads for sorting and display.
	 */
	private String createTime;

	/**
	 * Set from UaApi.levelOf. The adapter chooses the status text and arrow images from this
	 * value.
	 */
	private int level;

	/**
	 * When this is 1, the adapter draws the row 30 px taller with larger black text and the large
	 * arrow. Any other value gives the normal row.
	 */
	private int highlight;

	private int position;
	
	private int sequence=0;

	private int sortKey;

	private int index;
	
	private int rank;
	
	/**
	 * This field is boxed, so unlike the int fields it can be null when never set.
	 */
	private Integer flag;
	
	private String remark;
	
	private int mark;
	
	public final void setFlag(Integer flag) {
		this.flag = flag;
	}




	public final void setMark(int mark) {
		this.mark = mark;
	}




	public final int getMark() {
		return mark;
	}




	public final String getRemark() {
		return remark;
	}




	public final void setRemark(String remark) {
		this.remark = remark;
	}




	public final int getRank() {
		return rank;
	}




	public final void setRank(int rank) {
		this.rank = rank;
	}




	public final String getCreateTime() {
		return createTime;
	}




	public final void setCreateTime(String createTime) {
		this.createTime = createTime;
	}




	public final int getSequence() {
		return sequence;
	}




	public final void setSequence(int sequence) {
		this.sequence = sequence;
	}




	public final String getId() {
		return id;
	}




	public final void setId(String id) {
		this.id = id;
	}




	public final String getUa() {
		return ua;
	}




	public final void setUa(String ua) {
		this.ua = ua;
	}




	public final int getLevel() {
		return level;
	}




	public final void setLevel(int level) {
		this.level = level;
	}




	public final int getHighlight() {
		return highlight;
	}




	public final void setHighlight(int highlight) {
		this.highlight = highlight;
	}




	public final int getPosition() {
		return position;
	}




	public final void setPosition(int position) {
		this.position = position;
	}




	public final int getSortKey() {
		return sortKey;
	}




	public final void setSortKey(int sortKey) {
		this.sortKey = sortKey;
	}




	public final int getIndex() {
		return index;
	}




	public final void setIndex(int index) {
		this.index = index;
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
