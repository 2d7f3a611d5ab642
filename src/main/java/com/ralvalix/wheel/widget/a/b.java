package com.ralvalix.wheel.widget.a;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ralvalix.wheel.widget.adapters.WheelTextAdapter;

/**
 * WheelTextAdapter under its short member names: a() is the item count, a(int) the item text,
 * a(int, View, ViewGroup) the item view and b(int) sets the text view id.
 */
public abstract class b extends WheelTextAdapter {

	protected b(Context context, int itemResource, int itemTextResource, int currentIndex,
			int maxTextSize, int minTextSize) {
		super(context, itemResource, itemTextResource, currentIndex, maxTextSize, minTextSize);
	}

	public abstract int a();

	protected abstract CharSequence a(int index);

	public View a(int index, View convertView, ViewGroup parent) {
		return getItem(index, convertView, parent);
	}

	protected void b(int itemTextResourceId) {
		setItemTextResource(itemTextResourceId);
	}

	@Override
	public int getItemsCount() {
		return a();
	}

	@Override
	public CharSequence getItemText(int index) {
		return a(index);
	}
}
