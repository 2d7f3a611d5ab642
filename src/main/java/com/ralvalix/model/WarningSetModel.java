package com.ralvalix.model;

/**
 * Every section is created with its object, so each field is non-null unless reassigned; all are
 * public and mutable.
 */
public final class WarningSetModel
{
  public BloodPressureWarning bloodPressure = new BloodPressureWarning();
  public BodyMetricWarning bodyMetric = new BodyMetricWarning();
  public BodyMetrics dataWarning = new BodyMetrics();
  public SmsSetting smsSetting = new SmsSetting();
  public TrackSetting trackSetting = new TrackSetting();
  public TemperatureWarning temperatureWarning = new TemperatureWarning();
  public CholesterolWarning cholesterolWarning = new CholesterolWarning();
  public UricAcidWarning uricAcidWarning = new UricAcidWarning();
  public ActivityRecord activityRecord = new ActivityRecord();
  public SleepTimeSetting sleepTimeSetting = new SleepTimeSetting();
}
