/*
 * Holds one snapshot of the latest health measurements, keeping each value and its measurement
 * time as strings exactly as received or stored. The static KEY_ constants name the preference
 * entries that EquipmentCallback writes and HealthDataRepository.loadRecord reads, so both sides
 * depend on the same spellings. The class only stores values and does no parsing or checking.
 */
package com.ralvalix.data;

public final class HealthRecord {
    /**
     * These are preference keys, not server field names. Changing one here changes where both the
     * writer and the reader look, so data saved under the old key is no longer found.
     */
    public static String KEY_PCP = "pcp";
    public static String KEY_PDP = "pdp";
    /**
     * The pm value is stored under this key.
     */
    public static String KEY_HEART = "heart";
    public static String KEY_BP_TIME = "bptime";

    /**
     * Stores the bds value.
     */
    public static String KEY_BS_VALUE = "bsvalue";
    public static String KEY_BS_TIME = "bstime";

    public static String KEY_WEIGHT = "weight";
    public static String KEY_WEIGHT_TIME = "weighttime";

    public static String KEY_FAT = "fat";
    public static String KEY_FAT_TIME = "fattime";

    /**
     * Holds the ua value and its time.
     */
    public static String KEY_URIC = "uric";
    public static String KEY_URIC_TIME = "urictime";

    /**
     * Holds the tc value and its time.
     */
    public static String KEY_CHOLESTEROL = "cholesterol";
    public static String KEY_CHOL_TIME = "choltime";

    /**
     * Holds the etg value and its time.
     */
    public static String KEY_TPT = "tpt";
    public static String KEY_TPT_TIME = "tpttime";

    public static String KEY_STEP = "step";
    public static String KEY_STEP_TIME = "steptime";

    public static String KEY_SLEEP = "sleep";
    public static String KEY_SLEEP_TIME = "sleeptime";

    public static String KEY_ECG = "ecg";
    public static String KEY_ECG_TIME = "ecgtime";

    /*****血压*****/
    private String pcp;
    /**
     * Values stay strings, and loadRecord fills a value that was never stored with "0", so "0" can
     * mean either no reading or a real zero.
     */
    private String pdp;
    private String pm;
    private String bpCreateTime;

    /*****体重*****/
    private String weight;
    private String weightCreateTime;

    /*****体脂*****/
    private String fat;
    private String fatCreateTime;

    /*****血糖*****/
    private String bds;
    private String bsCreateTime;

    /*****尿酸*****/
    private String ua;
    private String uaCreateTime;

    /*****胆固醇*****/
    private String tc;
    private String tcCreateTime;

    /*****三酸Etg*****/
    private String etg;
    private String etgCreateTime;

    /*****步数*****/
    private String sportStep;
    private String stepCreateTime;

    /*****睡眠*****/
    private String sleepDstt;
    private String sleepCreateTime;

    /*****动态心电*****/
    private String ecgDsr;
    /**
     * Filled from the response field "ecgcreattime"; null when neither the reply nor the
     * preferences have one.
     */
    private String ecgCreateTime;

    /**
     * Accessors store and return values unchanged, with no conversion, and accept and keep null.
     */
    public final String getPcp() {
        return pcp;
    }

    public final void setPcp(String pcp) {
        this.pcp = pcp;
    }

    public final String getPdp() {
        return pdp;
    }

    public final void setPdp(String pdp) {
        this.pdp = pdp;
    }

    /**
     * Returns the value stored under KEY_HEART.
     */
    public final String getPm() {
        return pm;
    }

    public final void setPm(String pm) {
        this.pm = pm;
    }

    public final String getWeight() {
        return weight;
    }

    public final void setWeight(String weight) {
        this.weight = weight;
    }

    public final String getFat() {
        return fat;
    }

    public final void setFat(String fat) {
        this.fat = fat;
    }

    public final String getUa() {
        return ua;
    }

    public final void setUa(String ua) {
        this.ua = ua;
    }

    public final String getTc() {
        return tc;
    }

    public final void setTc(String tc) {
        this.tc = tc;
    }

    /**
     * Time strings come from the response's *createtime fields; for weight the response name is
     * "wcreatetime".
     */
    public final String getBpCreateTime() {
        return bpCreateTime;
    }

    public final void setBpCreateTime(String bpCreateTime) {
        this.bpCreateTime = bpCreateTime;
    }

    public final String getWeightCreateTime() {
        return weightCreateTime;
    }

    public final void setWeightCreateTime(String weightCreateTime) {
        this.weightCreateTime = weightCreateTime;
    }

    public final String getFatCreateTime() {
        return fatCreateTime;
    }

    public final void setFatCreateTime(String fatCreateTime) {
        this.fatCreateTime = fatCreateTime;
    }

    public final String getUaCreateTime() {
        return uaCreateTime;
    }

    public final void setUaCreateTime(String uaCreateTime) {
        this.uaCreateTime = uaCreateTime;
    }

    public final String getTcCreateTime() {
        return tcCreateTime;
    }

    public final void setTcCreateTime(String tcCreateTime) {
        this.tcCreateTime = tcCreateTime;
    }

    /**
     * Returns the value persisted under KEY_BS_VALUE.
     */
    public final String getBds() {
        return bds;
    }

    public final void setBds(String bds) {
        this.bds = bds;
    }

    public final String getBsCreateTime() {
        return bsCreateTime;
    }

    public final void setBsCreateTime(String bsCreateTime) {
        this.bsCreateTime = bsCreateTime;
    }

    public final String getEtg() {
        return etg;
    }

    public final void setEtg(String etg) {
        this.etg = etg;
    }

    public final String getEtgCreateTime() {
        return etgCreateTime;
    }

    public final void setEtgCreateTime(String etgCreateTime) {
        this.etgCreateTime = etgCreateTime;
    }

    public final String getSportStep() {
        return sportStep;
    }

    public final void setSportStep(String sportStep) {
        this.sportStep = sportStep;
    }

    /**
     * Read from the response field "sportcreatetime".
     */
    public final String getStepCreateTime() {
        return stepCreateTime;
    }

    public final void setStepCreateTime(String stepCreateTime) {
        this.stepCreateTime = stepCreateTime;
    }

    public final String getSleepDstt() {
        return sleepDstt;
    }

    /**
     * Holds only the "sleepdstt" value; the other requested sleep fields have no place in this
     * record.
     */
    public final void setSleepDstt(String sleepDstt) {
        this.sleepDstt = sleepDstt;
    }

    public final String getSleepCreateTime() {
        return sleepCreateTime;
    }

    public final void setSleepCreateTime(String sleepCreateTime) {
        this.sleepCreateTime = sleepCreateTime;
    }

    /**
     * Unlike the other values, this defaults to "无数据" rather than "0" when loaded with nothing
     * stored.
     */
    public final String getEcgDsr() {
        return ecgDsr;
    }

    public final void setEcgDsr(String ecgDsr) {
        this.ecgDsr = ecgDsr;
    }

    public final String getEcgCreateTime() {
        return ecgCreateTime;
    }

    /**
     * Stored under KEY_ECG_TIME; when EquipmentCallback saves a null value, that key is removed.
     */
    public final void setEcgCreateTime(String ecgCreateTime) {
        this.ecgCreateTime = ecgCreateTime;
    }

}
