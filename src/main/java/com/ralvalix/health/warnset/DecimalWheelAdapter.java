/*
 * Wheel adapter that shows a list of strings for DecimalPickerDialog. It reads from the list the
 * dialog passes in, so its item count and texts follow that list.
 */
package com.ralvalix.health.warnset;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ralvalix.wheel.widget.adapters.WheelTextAdapter;

import java.util.ArrayList;

final class DecimalWheelAdapter extends WheelTextAdapter
{
	final DecimalPickerDialog owner;
	ArrayList items;

	protected DecimalWheelAdapter(DecimalPickerDialog pickerdialogfordecimal,
			Context paramContext, ArrayList paramArrayList, int paramInt1,
			int paramInt2, int paramInt3)
	{
		// Forwards a layout resource, 0, the initial index and the selected and normal text sizes
		// to WheelTextAdapter, then sets the id of the view that holds the item text.
		super(paramContext, 2130903158, 0, paramInt1, paramInt2, paramInt3);
		this.owner = pickerdialogfordecimal;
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
		// Returns the stored string itself; an element that is not a String would fail the cast.
		return new StringBuilder(String.valueOf((String)this.items.get(paramInt))).toString();
	}
}
