/*
 * Wheel adapter for WeightPickerDialog that shows each entry of a string list as one wheel item.
 * The list is held by reference, so the item count and the texts follow any change to it. Each
 * item is inflated from the wheel_text layout, and its text goes into tv_wheel_item. The start
 * index and both text sizes are passed straight to WheelTextAdapter.
 */
package com.ralvalix.health.warnset;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ralvalix.wheel.widget.adapters.WheelTextAdapter;

import java.util.ArrayList;

final class StringWheelAdapter2 extends WheelTextAdapter {

	final WeightPickerDialog parentAdapter;
	ArrayList items;

	protected StringWheelAdapter2(WeightPickerDialog forPickDialog,
			Context context, ArrayList values, int index,
			int selectedTextSize, int normalTextSize) {
		super(context, R.layout.wheel_text, 0, index,
				selectedTextSize, normalTextSize);
		this.parentAdapter = forPickDialog;
		items = values;
		setItemTextResource(R.id.tv_wheel_item);
	}

	@Override
	public final int getItemsCount() {
		return items.size();
	}

	@Override
	public final View getItem(int index, View cachedView, ViewGroup parent) {
		return super.getItem(index, cachedView, parent);
	}

	@Override
	protected final CharSequence getItemText(int index) {
		// Each entry is cast to String, so a non-string entry throws ClassCastException here.
		return new StringBuilder(String.valueOf((String) items.get(index)))
				.toString();
	}

}
