package com.ralvalix.health.bloodpressure;

import java.io.Serializable;

public class BpData implements Serializable {
    private int count;
    private Integer id;

    private String createTime;


    private String remark;

    private int status=0;

    private int weight;
    private int flag;
    private int index;

    private int pulse;
    private int heartRate;

    private int systolic;
    private int diastolic;

    private String title;
    private int period;

    private int level;

	/**
	 * @return the systolic
	 */
    public final int getSystolic() {
		return systolic;
	}

	/**
	 * @param systolic the systolic to set
	 */
	public final void setSystolic(int systolic) {
		this.systolic = systolic;
	}

    public final void setId(Integer id){
        this.id=id;
    }

    public final void setRemark(String remark){
        this.remark=remark;
    }

	/**
	 * @return the diastolic
	 */
	public final int getDiastolic() {
		return diastolic;
	}

	/**
	 * @param diastolic the diastolic to set
	 */
	public final void setDiastolic(int diastolic) {
		this.diastolic = diastolic;
	}

    public final void setCreateTime(String createTime){
        this.createTime=createTime;
    }
    /**
     * @return the pulse
     */
    public final int getPulse() {
        return pulse;
    }

    /**
     * @param pulse the pulse to set
     */
    public final void setPulse(int pulse) {
        this.pulse = pulse;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    /**
     *@return remark
     **/
    public final String getRemark(){
        return this.remark;
    }

    /**
     * @param status the status to set
     */
    public final void setStatus(int status) {
        this.status = status;
    }

    /**
     * @return the status
     */
    public final int getStatus() {
        return status;
    }

    public final void setWeight(int weight) {
        this.weight = weight;
    }

    public final int getWeight() {
        return weight;
    }


    public final void setHeartRate(int heartRate){
        this.heartRate=heartRate;
    }


    /**
     *@return createTime
     **/
    public final String getCreateTime(){
        return this.createTime;
    }

    public final void setIndex(int index) {
        this.index = index;
    }

    public final int getHeartRate() {
        return this.heartRate;
    }

    public final void setLevel(int level) {
        this.level = level;
    }

    /**
     * @return the index
     */
    public final int getIndex() {
        return index;
    }

    /**
     * @param period the period to set
     */
    public final void setPeriod(int period) {
        this.period = period;
    }

    public final int getLevel() {
        return level;
    }

    public final void setCount(int count) {
        this.count = count;
    }

    /**
     * @return the period
     */
    public final int getPeriod() {
        return period;
    }

    /**
     * @param flag the flag to set
     */
    public final void setFlag(int flag) {
        this.flag = flag;
    }

    public final String getTitle() {
        return title;
    }

    public final int getCount() {
        return count;
    }


    /**
     * @return the flag
     */
    public final int getFlag() {
        return flag;
    }
}
