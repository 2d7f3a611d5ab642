/*
 * Holds one label and a checked flag. The state and mode lists build these, and the state list
 * flips the flag when a row is picked.
 */
package com.ralvalix.phone.alarmset;

public final class OptionItem
{
	private String text;
	private boolean checked;
	
	public OptionItem(String text, boolean checked)
	{
		this.text      = text;
		this.checked   = checked;
	}
	
	public final String getText()
	{
		return text;
	}
	
	public final void setChecked(boolean checked)
	{
		this.checked = checked;
	}
	
	public final boolean isChecked()
	{
		return checked;
	}
}
