/*
 * Serializable record for one step entry with raw totals, levels, averages, score and further int
 * and string attributes. StepTreadLandscape.launch carries lists of these through an Intent extra.
 */
package com.ralvalix.health.step;

import java.io.Serializable;

public class StepData implements Serializable {

	private String id;

	/**
	 * These raw totals are what StepAdapter's level methods compare: step, distance, time against
	 * spend time, and cal against kcal.
	 */
	private int step;

	private int distance;

	private int time;

	private int cal;

	/**
	 * date and createTime are independent free-form strings.
	 */
	private String date; 
	private int stepTarget;
	/**
	 * scrollToData matches entries by createTime with equals, so the record it searches for must
	 * have a non-null createTime.
	 */
	private String createTime;
	
	/**
	 * Averages that pair with the totals; timeAvg and calAvg follow further down.
	 */
	private int stepAvg;

	private int distanceAvg; 

	private String remark; 

	/**
	 * The level fields only store what a caller sets; the 1-or-2 grading lives in StepAdapter's
	 * level methods.
	 */
	private int stepLevel;

	private int distanceLevel;

	private int timeLevel;

	private int calLevel;
	
	private int timeAvg;
	private int calAvg;
	/**
	 * score and goal are stored separately; goal is not derived from stepTarget.
	 */
	private int score;
	/**
	 * Explicitly starts at 0; every other int field also defaults to 0 and each String to null
	 * until set.
	 */
	private int goal = 0;

	public final int getStepLevel() {
		return stepLevel;
	}

	public final void setStepLevel(int stepLevel) {
		this.stepLevel = stepLevel;
	}

	/**
	 * Stored as given, with no format check.
	 */
	public final void setId(String id) {
		this.id = id;
	}

	public final String getId() {
		return id;
	}

	public final void setRemark(String remark) {
		this.remark = remark;
	}

	public final int getDistanceLevel() {
		return distanceLevel;
	}

	public final void setDistanceLevel(int distanceLevel) {
		this.distanceLevel = distanceLevel;
	}

	public final void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public final int getTimeLevel() {
		return timeLevel;
	}

	public final void setTimeLevel(int timeLevel) {
		this.timeLevel = timeLevel;
	}

	public final int getCalLevel() {
		return calLevel;
	}

	public final void setCalLevel(int calLevel) {
		this.calLevel = calLevel;
	}

	public final int getStep() {
		return this.step;
	}

	public final void setStep(int step) {
		this.step = step;
	}

	public final int getDistance() {
		return this.distance;
	}

	public final void setDistance(int value) {
		this.distance = value;
	}

	public final int getTime() {
		return this.time;
	}

	public final void setTime(int time) {
		this.time = time;
	}

	public final int getCal() {
		return this.cal;
	}

	public final void setCal(int value) {
		this.cal = value;
	}

	public final String getDate() {
		return this.date;
	}

	public final void setDate(String date) {
		this.date = date;
	}

	public final int getGoal() {
		return goal;
	}

	public final void setGoal(int goal) {
		this.goal = goal;
	}

	public final int getStepTarget() {
		return stepTarget;
	}

	public final void setStepTarget(int stepTarget) {
		this.stepTarget = stepTarget;
	}

	public final String getCreateTime() {
		return createTime;
	}

	public final int getStepAvg() {
		return stepAvg;
	}

	public final void setStepAvg(int stepAvg) {
		this.stepAvg = stepAvg;
	}

	public final int getDistanceAvg() {
		return distanceAvg;
	}

	public final void setDistanceAvg(int distanceAvg) {
		this.distanceAvg = distanceAvg;
	}

	public final int getTimeAvg() {
		return timeAvg;
	}

	public final void setTimeAvg(int timeAvg) {
		this.timeAvg = timeAvg;
	}

	public final int getCalAvg() {
		return calAvg;
	}

	public final void setCalAvg(int calAvg) {
		this.calAvg = calAvg;
	}

	public final String getRemark() {
		return remark;
	}

	public final int getScore() {
		return score;
	}

	public final void setScore(int score) {
		this.score = score;
	}


	private int rowId;
	private int reachState;
	private int week;
	private int upload;
	private int commMode;
	private int fac;
	private int meaMode;
	private int realRec;
	private String productMode;

	public final void setRowId(int rowId) {
		this.rowId = rowId;
	}

	public final int getReachState() {
		return reachState;
	}

	/**
	 * setSelected writes reachState, the value getReachState returns; there is no setReachState.
	 */
	public final void setSelected(int reachState) {
		this.reachState = reachState;
	}

	public final int getWeek() {
		return week;
	}

	public final void setWeek(int week) {
		this.week = week;
	}

	public final int getUpload() {
		return upload;
	}

	public final void setUpload(int upload) {
		this.upload = upload;
	}

	public final int getCommMode() {
		return commMode;
	}

	public final void setCommMode(int commMode) {
		this.commMode = commMode;
	}

	public final int getFac() {
		return fac;
	}

	public final void setFac(int fac) {
		this.fac = fac;
	}

	public final int getMeaMode() {
		return meaMode;
	}

	public final void setMeaMode(int meaMode) {
		this.meaMode = meaMode;
	}

	public final int getRealRec() {
		return realRec;
	}

	public final void setRealRec(int realRec) {
		this.realRec = realRec;
	}

	public final String getProductMode() {
		return productMode;
	}

	public final void setProductMode(String productMode) {
		this.productMode = productMode;
	}
}
