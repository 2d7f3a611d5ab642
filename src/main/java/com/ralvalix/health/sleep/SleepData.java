/*
 * Serializable holder for one sleep entry. It keeps string fields named like those SleepAdapter
 * requests, next to integer figures and further device fields, with plain getters and setters and
 * no logic. SleepThreadLandscape passes lists of it between activities as an Intent extra, so
 * every field must stay serializable.
 */
package com.ralvalix.health.sleep;

import java.io.Serializable;

public class SleepData implements Serializable {
    /**
     * SleepThreadLandscape.scrollToData matches entries by calling equals on this value, so it
     * must be non-null on the entry being searched for.
     */
    private String createTime;
    private String dateLabel;
    private int dayDuration;
    private String deeptime;
    private int deepSleep;
    /**
     * Boxed, so unlike the int fields it starts as null rather than 0.
     */
    private Integer id;
    private String label;
    private int lightSleep;
    private String lighttime;
    private int latentMinutes;
    /**
     * Parsed with StringUtils.toInt by SleepAdapter.judgeSleepState as the numerator of its
     * quarter test.
     */
    private String longwtime;
    /**
     * Explicitly 0; the other int fields also start at 0 by Java default.
     */
    private int score = 0;
    private int totalMinutes;
    /**
     * The denominator in judgeSleepState; a value that parses to 0 makes that test return 2.
     */
    private String dstime;
    private String sleeptime;
    private String waketime;
    private int wakeMinutes;
    private int awakeCount;

    /**
     * Accessors are final, so subclasses cannot override them, and none of them checks its input.
     */
    public final int getDeepSleep() {
        return this.deepSleep;
    }

    public final void setDeepSleep(int value) {
        this.deepSleep = value;
    }

    public final void setId(Integer newId) {
        this.id = newId;
    }

    public final void setLabel(String newLabel) {
        this.label = newLabel;
    }

    public final int getLightSleep() {
        return this.lightSleep;
    }

    public final void setLightSleep(int value) {
        this.lightSleep = value;
    }

    public final void setCreateTime(String time) {
        this.createTime = time;
    }

    public final int getLatentMinutes() {
        return this.latentMinutes;
    }

    public final void setLatentMinutes(int value) {
        this.latentMinutes = value;
    }

    public final void setDstime(String time) {
        this.dstime = time;
    }

    public final int getWakeMinutes() {
        return this.wakeMinutes;
    }

    public final void setWakeMinutes(int value) {
        this.wakeMinutes = value;
    }

    public final void setDeeptime(String time) {
        this.deeptime = time;
    }

    public final String getLabel() {
        return this.label;
    }

    public final void setTotalMinutes(int value) {
        this.totalMinutes = value;
    }

    public final void setLighttime(String time) {
        this.lighttime = time;
    }

    public final int getTotalMinutes() {
        return this.totalMinutes;
    }

    public final void setScore(int value) {
        this.score = value;
    }

    public final void setLongwtime(String time) {
        this.longwtime = time;
    }

    public final String getCreateTime() {
        return this.createTime;
    }

    public final void setDayDuration(int value) {
        this.dayDuration = value;
    }

    public final void setSleeptime(String time) {
        this.sleeptime = time;
    }

    public final String getDstime() {
        return this.dstime;
    }

    public final void setAwakeCount(int value) {
        this.awakeCount = value;
    }

    public final void setWaketime(String time) {
        this.waketime = time;
    }

    public final String getDeeptime() {
        return this.deeptime;
    }

    public final void setDateLabel(String label) {
        this.dateLabel = label;
    }

    public final String getLighttime() {
        return this.lighttime;
    }

    public final String getLongwtime() {
        return this.longwtime;
    }

    public final String getSleeptime() {
        return this.sleeptime;
    }

    public final String getWaketime() {
        return this.waketime;
    }

    public final int getScore() {
        return this.score;
    }

    public final int getDayDuration() {
        return this.dayDuration;
    }

    public final String getDateLabel() {
        return this.dateLabel;
    }

    public final int getAwakeCount() {
        return this.awakeCount;
    }

	/**
	 * The fields below are plain values with no range checks; the ints start at 0 and productMode
	 * starts at null.
	 */
	private int week;
	private int upload;
	private int commMode;
	private int fac;
	private int meaMode;
	private int realRec;
	private String productMode;

	public final int getWeek() {
		return this.week;
	}

	public final void setWeek(int value) {
		this.week = value;
	}

	public final int getUpload() {
		return this.upload;
	}

	public final void setUpload(int value) {
		this.upload = value;
	}

	public final int getCommMode() {
		return this.commMode;
	}

	public final void setCommMode(int value) {
		this.commMode = value;
	}

	public final int getFac() {
		return this.fac;
	}

	public final void setFac(int value) {
		this.fac = value;
	}

	public final int getMeaMode() {
		return this.meaMode;
	}

	public final void setMeaMode(int value) {
		this.meaMode = value;
	}

	public final int getRealRec() {
		return this.realRec;
	}

	public final void setRealRec(int value) {
		this.realRec = value;
	}

	public final String getProductMode() {
		return this.productMode;
	}

	public final void setProductMode(String value) {
		this.productMode = value;
	}
}
