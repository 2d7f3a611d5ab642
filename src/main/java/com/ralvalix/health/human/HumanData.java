/*
 * Holds one body measurement as a Serializable record. The page and month callbacks build it from
 * server fields, it is stored through HumanDao, and HumanDataAdapter shows it. Being Serializable
 * lets a list of these records travel as an Intent extra to HumanTreadLandscape. The accessors are
 * plain get/set pairs with no checks.
 */
package com.ralvalix.health.human;

import java.io.Serializable;

public class HumanData implements Serializable
{
    /**
     * Weight as text with one decimal place, so a server value of 6500 becomes "65.0". The adapter
     * displays it unchanged.
     */
    private String weight;
    /**
     * BMI class from HealthIndexClassifier. The adapter handles 1 to 4 and leaves a row's status
     * text, colour and icon untouched for any other value.
     */
    private int status;
    private Integer serverId;
    private String createTime;
    private String note;
    /**
     * Height as the raw server string, not the value divided by 100 that is used for the BMI.
     */
    private String height;
    private String heightDisplay;
    private String recordId;
    private int sequence;
    private int score;
    private int category;
    private int level;
    private int bmi;
    /**
     * Only the value 1 gives the adapter's larger, taller warning row; any other value renders the
     * normal row.
     */
    private int warningFlag;
    /**
     * Set to 0 in the constructor; the other numeric fields also start at 0 as Java int defaults.
     */
    private int type;
    
    public HumanData() {
        super();
        this.type = 0;
    }
    
    public final String getCreateTime() {
        return this.createTime;
    }
    
    public final void setType(final int type) {
        this.type = type;
    }
    
    public final void setServerId(final Integer serverId) {
        this.serverId = serverId;
    }
    
    public final void setCreateTime(final String createTime) {
        this.createTime = createTime;
    }
    
    public final int getType() {
        return this.type;
    }
    
    public final void setBmi(final int bmi) {
        this.bmi = bmi;
    }
    
    public final void setRecordId(final String recordId) {
        this.recordId = recordId;
    }
    
    public final int getBmi() {
        return this.bmi;
    }
    
    public final void setLevel(final int level) {
        this.level = level;
    }
    
    public final void setNote(final String note) {
        this.note = note;
    }
    
    public final String getRecordId() {
        return this.recordId;
    }
    
    public final void setSequence(final int sequence) {
        this.sequence = sequence;
    }
    
    public final void setWeight(final String weight) {
        this.weight = weight;
    }
    
    public final int getLevel() {
        return this.level;
    }
    
    public final void setScore(final int score) {
        this.score = score;
    }
    
    public final void setHeightDisplay(final String heightDisplay) {
        this.heightDisplay = heightDisplay;
    }
    
    public final int getSequence() {
        return this.sequence;
    }
    
    public final void setCategory(final int category) {
        this.category = category;
    }
    
    public final void setHeight(final String height) {
        this.height = height;
    }
    
    public final int getScore() {
        return this.score;
    }
    
    public final void setWarningFlag(final int warningFlag) {
        this.warningFlag = warningFlag;
    }
    
    public final int getCategory() {
        return this.category;
    }
    
    public final void setStatus(final int status) {
        this.status = status;
    }
    
    public final String getNote() {
        return this.note;
    }
    
    public final int getWarningFlag() {
        return this.warningFlag;
    }
    
    public final String getWeight() {
        return this.weight;
    }
    
    public final String getHeightDisplay() {
        return this.heightDisplay;
    }
    
    public final int getStatus() {
        return this.status;
    }
}
