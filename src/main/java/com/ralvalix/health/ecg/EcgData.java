/*
 * Serializable value holder for one ECG record, shared by the list adapter, the landscape viewer
 * and the list callbacks that store records through the DAO. Measurement fields are strings that
 * default to "0", and the description fields default to empty. A record keeps these defaults for
 * anything no setter has filled in.
 */
package com.ralvalix.health.ecg;

import java.io.Serializable;

/**
 * Must stay Serializable, because EcgLanscape.start2 casts the record list to Serializable to put
 * it in an Intent extra.
 */
public class EcgData implements Serializable{

	/**状态**/
	private int flag;
	/**
	 * 本地保存的图片文件名
	 */
	private String localFileName;
	/***
	 * 图片地址(pngfile)
	 * ***/
	private String pngUrl;
	/***
	 * 摘要
	 * **/
	private String summary= "";
	/**
	 * 详情
	 */
	private String report="";
	//最小心跳频率 
	private String minHeartRate="0";
	//最大心跳频率
	private String maxHeartRate="0";
	//平均心跳频率
	private String avgHeartRate="0";
	//心率
	private String heartRate="0";
	//耗时
	private String duration="0";
	//qrs Count
	private String qrsCount = "0";
	//p 波形个数
	private String  pCount = "0";
	//t 波形个数
	private String tCount  = "0";
	//st值
	private String stValue = "0";
	//qt 间期
	private String qtInterval="0";
	//rr 间期
	private String rrInterval="0";
	//血压参考值
	private String pressure = "0";
	
	private int level;
	
	private int total;
	
	private int count;
	
	/**
	 * Free-text description. Every display path treats null and the literal text "null" as no
	 * data. PageListCallback stores ""+value, so a missing server value arrives as "null".
	 */
	private String ecgDsr="";
	/**
	 * In the paged path this holds the server's "ecg" field. It defaults to "0".
	 */
	private String step="0";
	/**
	 * Server id, also used by the callbacks' findById check to skip records that are already
	 * stored.
	 */
	private String ecgId;
	private String ecgType="";
	/**
	 * Server timestamp text. It is parsed with DateUtils for sorting and display, and stripped of
	 * separators to form the local image file name.
	 */
	private String createTime="";
	/**
	 * 记录类型：0 已读，1 未读
	 * **/
	private int type=0;
	private int rank;
	private int score;
	//补充信息
	private String extraInfo;
	public final int getFlag() {
		return flag;
	}
	/**
	 * Bare file name with no directory, built by the callbacks as userId, underscore, the
	 * separator-free createTime and ".png". Callers prepend EcgService.BASE_DIR.
	 */
	public final String getLocalFileName() {
		return localFileName;
	}
	public final String getPngUrl() {
		return pngUrl;
	}
	public final int getLevel() {
		return level;
	}
	
	/**
	 * Read state: 0 means read and 1 means unread. EcgListAdapter draws type 1 larger, in black
	 * and taller. Any other value gets the read height and icon.
	 */
	public final void setType(int _type) {
		type = _type;
	}
	public final void setStep(String _step) {
		step = _step;
	}
	
	public final int getCount() {
		return count;
	}
	
	public final void setEcgDsr(String ecgDsr) {
		this.ecgDsr = ecgDsr;
	}
	public final int getTotal() {
		return total;
	}
	public final void setEcgType(String ecgType) {
		this.ecgType = ecgType;
	}
	public final String getSummary() {
		return summary;
	}
	
	public final void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	
	public final String getStep() {
		return step;
	}
	
	public final void setEcgId(String ecgId) {
		this.ecgId = ecgId;
	}
	
	public final String getEcgDsr() {
		return ecgDsr;
	}
	
	public final void setLocalFileName(String localFileName) {
		this.localFileName = localFileName;
	}
	public final String getReport() {
		return report;
	}
	/**
	 * Remote image location from the server's pngfile field. PageListCallback strips all
	 * whitespace before setting it.
	 */
	public final void setPngUrl(String pngUrl) {
		this.pngUrl = pngUrl;
	}
	public final String getHeartRate() {
		return heartRate;
	}
	public final String getAvgHeartRate() {
		return avgHeartRate;
	}
	public final String getMinHeartRate() {
		return minHeartRate;
	}
	public final String getMaxHeartRate() {
		return maxHeartRate;
	}
	public final String getQrsCount() {
		return qrsCount;
	}
	public final String getPCount() {
		return pCount;
	}
	public final String getTCount() {
		return tCount;
	}
	public final String getRrInterval() {
		return rrInterval;
	}
	public final String getPressure() {
		return pressure;
	}
	public final String getStValue() {
		return stValue;
	}
	public final String getQtInterval() {
		return qtInterval;
	}
	public final String getDuration() {
		return duration;
	}
	public final String getEcgType() {
		return ecgType;
	}
	public final String getCreateTime() {
		return createTime;
	}
	public final int getType() {
		return type;
	}
	public final int getRank() {
		return rank;
	}
	public final int getScore() {
		return score;
	}
	public final String getEcgId() {
		return ecgId;
	}
	public final String getExtraInfo() {
		return extraInfo;
	}
	
	
}
