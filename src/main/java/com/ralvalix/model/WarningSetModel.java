/*
 * Groups every warning and setting holder into one object and defines WARNINGTYPE, the tags used
 * for individual threshold or setting items. Each holder field is created eagerly, so it is
 * non-null unless code replaces it.
 */
package com.ralvalix.model;

public final class WarningSetModel
{
  public enum WARNINGTYPE
  {
    /**
     * The pcp, pdp, chol, ua and tpt pairs name the same quantities as the threshold fields in the
     * holders below, while TYPE_OTHER is the catch-all tag.
     */
    TYPE_MAXPCP, TYPE_MINPCP, TYPE_MAXPDP, TYPE_MINPDP, TYPE_MAXBM, TYPE_MINBM, TYPE_MAXAM, TYPE_MINAM, TYPE_MAXBS, TYPE_MINBS, TYPE_MAXEM, TYPE_MINEM, TYPE_MAXWEIGHT, TYPE_MINWEIGHT, TYPE_MAXFAT, TYPE_MINFAT, TYPE_MAXINFAT, TYPE_MININFAT, TYPE_MAXWATER, TYPE_MINWATER, TYPE_MAXCHOL, TYPE_MINCHOL, TYPE_MAXUA, TYPE_MINUA, TYPE_MAXTPT, TYPE_MINTPT, TYPE_BPNUM1, TYPE_BPNUM2, TYPE_BPNUM3, TYPE_BPUPLOAD, TYPE_BPSMS, TYPE_SGNUM1, TYPE_SGNUM2, TYPE_SGNUM3, TYPE_SGSOSON, TYPE_SGPOSON, TYPE_SGTRACKON, TYPE_SGTRACK, TYPE_OTHER;
  }

  /**
   * These fields are public and non-final, so callers can swap a holder out entirely; code holding
   * an old reference would then see stale values.
   */
  public BloodPressureWarning bloodPressure = new BloodPressureWarning();
  public BodyMetricWarning bodyMetric = new BodyMetricWarning();
  /**
   * dataWarning is typed BodyMetrics, unlike the other holders, whose types are all defined
   * alongside this class.
   */
  public BodyMetrics dataWarning = new BodyMetrics();
  public SmsSetting smsSetting = new SmsSetting();
  public TrackSetting trackSetting = new TrackSetting();
  public TemperatureWarning temperatureWarning = new TemperatureWarning();
  public CholesterolWarning cholesterolWarning = new CholesterolWarning();
  public UricAcidWarning uricAcidWarning = new UricAcidWarning();
  public ActivityRecord activityRecord = new ActivityRecord();
  public SleepTimeSetting sleepTimeSetting = new SleepTimeSetting();
}
