/*
 * Wheel adapter backed by a list of strings. The list gives both the item count and each item's
 * text, and the numeric arguments are passed on to WheelTextAdapter.
 */
package com.ralvalix.health;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ralvalix.wheel.widget.adapters.WheelTextAdapter;

import java.util.ArrayList;

/**
 * 以字符串列表为数据的滚轮适配器
 */
final class WheelArrayAdapter extends WheelTextAdapter {
	ArrayList items;

	final DatePickDialog host;

	protected WheelArrayAdapter(DatePickDialog host, Context paramContext, ArrayList items, int paramInt3, int paramInt4, int paramInt5) {
		super(paramContext, 2130903158, 0, paramInt3, paramInt4, paramInt5);
		this.host = host;
		this.items = items;
		setTextViewResource(2131296710);
	}

	@Override
	public final int getItemCount() {
		return this.items.size();
	}

	@Override
	public final View getItemView(int paramInt, View paramView, ViewGroup paramViewGroup) {
		return super.getItemView(paramInt, paramView, paramViewGroup);
	}

	@Override
	protected final CharSequence getItemText(int paramInt) {
		// Items must be Strings or the cast fails. Appending "" turns a null item into the text
		// "null".
		String str = (String) this.items.get(paramInt);
		return str + "";
	}
}
