/*
 * Serializable record for one temperature reading, which lets a list of them travel as an Intent
 * extra to the landscape chart. The list callbacks fill id, value, createTime and rank. The other
 * fields are private properties reached only through their accessors.
 */
package com.ralvalix.health.tpt;

import java.io.Serializable;

public class TptData implements Serializable {
    /**
     * Has a setter but no getter, so this class never exposes it again.
     */
    private Integer index;
    /**
     * Text that TptDataComparator parses with DateUtils to order records.
     */
    private String createTime;
    /**
     * Server id; the list callbacks look it up in the local table to skip stored records, and the
     * landscape chart matches on it to find a record.
     */
    private String id;
    /**
     * Set to 0 by the constructor, the same as the default for an int.
     */
    private int status;
    /**
     * Temperature in degrees as text, e.g. "36.5", made by dividing the server's etg field by ten.
     */
    private String value;
    private int level;
    private int grade;
    private int scale;
    private int margin;
    private int count;
    private String note;
    private int mode;
    /**
     * Level from TptRequests.tempLevel, 0 to 5, where 0 means the reading was not above zero.
     */
    private int rank;

    public TptData() {
        status = 0;
    }

    public String getId() {
        return id;
    }

    public void setId(final String id) {
        this.id = id;
    }

    public String getValue() {
        return value;
    }

    public void setValue(final String value) {
        this.value = value;
    }

    public void setIndex(final Integer index) {
        this.index = index;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(final String createTime) {
        this.createTime = createTime;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(final int rank) {
        this.rank = rank;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(final int level) {
        this.level = level;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(final int grade) {
        this.grade = grade;
    }

    public int getScale() {
        return scale;
    }

    public void setScale(final int scale) {
        this.scale = scale;
    }

    public int getMargin() {
        return margin;
    }

    public void setMargin(final int margin) {
        this.margin = margin;
    }

    public int getCount() {
        return count;
    }

    public void setCount(final int count) {
        this.count = count;
    }

    public String getNote() {
        return note;
    }

    public void setNote(final String note) {
        this.note = note;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(final int mode) {
        this.mode = mode;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(final int status) {
        this.status = status;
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
