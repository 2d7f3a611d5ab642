/*
 * Wheel adapter that serves a list of strings for FiveDigitPickerDialog. The item count and each
 * item's text are read from the list passed to the constructor on every call, not copied.
 */
package com.ralvalix.health.warnset;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

//其他适配器
final class StringWheelAdapter3 extends com.ralvalix.wheel.widget.adapters.WheelTextAdapter
{
	final FiveDigitPickerDialog owner;
	ArrayList items;

	protected StringWheelAdapter3(FiveDigitPickerDialog pickerdialogforfivenumber,
			Context paramContext, ArrayList paramArrayList, int paramInt1,
			int paramInt2, int paramInt3)
	{
		// Passes a layout resource, 0, the initial index and both text sizes to the base adapter,
		// then sets the id of the view that receives the item text.
		super(paramContext, 2130903158, 0, paramInt1, paramInt2, paramInt3);
		this.owner = pickerdialogforfivenumber;
		this.items = paramArrayList;
		this.setItemTextResource(2131296710);
	}


	@Override
	public final int getItemsCount()
	{
		return items.size();
	}

	@Override
	public final View getItem(int index, View paramView, ViewGroup paramViewGroup)
	{
		return super.getItem(index, paramView, paramViewGroup);
	}

	@Override
	protected final CharSequence getItemText(int paramInt)
	{
		// Returns the stored string; elements must be Strings for the cast to pass.
		return new StringBuilder(String.valueOf((String)items.get(paramInt))).toString();
	}
}
