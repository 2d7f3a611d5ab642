/*
 * Serializable row model shared by both settings pages, which lets a row be passed in a Bundle to
 * the number editor. The three constructors fill different subsets of fields: flag only, a range
 * row, or a guardian-number row. Fields a constructor does not set keep their Java defaults: null,
 * 0 or false.
 */
package com.ralvalix.health.warnset;

import java.io.Serializable;

public class WarningSetListData implements Serializable{
	private String title;
	private String maxValue;
	private String minValue;
	private String unit;
	private WARNINGSETTYPE type;
	private int inputType;
	private int level;
	/**
	 * Zero unless set. In SgFragment, a step of 1 makes the row title bold.
	 */
	private int step = 0;
	private String number;
	private boolean enabled;
	/**
	 * Set only by the two-argument constructor and by setFlag.
	 */
	private int flag;
	public WarningSetListData(String title, int flag){
		this.title = title;
		this.flag = flag;
	}
	public WarningSetListData(String title, String maxvalue, String minvalue, String Unit, int inputtype, int level, WARNINGSETTYPE type, int step, boolean enabled){
		this.title = title;
		this.maxValue = maxvalue;
		this.minValue = minvalue;
		this.unit = Unit;
		this.level = level;
		this.inputType = inputtype;
		this.type = type;
		this.step = step;
		this.enabled = enabled;
	}
	/**
	 * The second argument is stored in number, not in maxValue.
	 */
	public WarningSetListData(String title, String maxvalue, WARNINGSETTYPE type){
		this.title = title;
		this.number = maxvalue;
		this.type = type;
	}
	public final String getTitle(){
		return title;
	}
	public final void setFlag(int Flag){
		flag = Flag;
	}
	public final void setMaxValue(String maxvalue){
		this.maxValue = maxvalue;
	}
	public final String getMaxValue(){
		return maxValue;
	}
	
	public final void setMinValue(String minvalue){
		this.minValue = minvalue;
	}
	public final String getMinValue(){
		return minValue;
	}
	public final void setNumber(String number){
		this.number = number;
	}
	public final int getLevel(){
		return level;
	}
	public final WARNINGSETTYPE getType(){
		return type;
	}
	public final String getUnit(){
		return unit;
	}
	public final int getInputType(){
		return inputType;
	}
	public final int getStep(){
		return step;
	}
	public final String getNumber(){
		return number;
	}
	public final int getFlag(){
		return flag;
	}
	public final boolean isEnabled(){
		return enabled;
	}
}
