/*
 * Feeds a PairPickerDialog wheel from a list. The count is the list size, and the label at an
 * index is the element's string form. Layout, starting index and both text sizes go to the
 * superclass constructor.
 */
package com.ralvalix.health.warnset;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

final class StringWheelAdapter extends com.ralvalix.wheel.widget.a.b {
	final PairPickerDialog owner;
	ArrayList items;

	protected StringWheelAdapter(
			final PairPickerDialog dialog,
			final Context context,
			final ArrayList list,
			final int index, final int selectedSize, int normalSize) {
		super(context, 2130903158, 0, index, selectedSize, normalSize);
		this.owner = dialog;
		this.items = list;
		this.b(2131296710);
	}

	@Override
	public final int a() {
		return this.items.size();
	}

	@Override
	public final View a(final int index, View view, ViewGroup viewGroup) {
		return super.a(index, view, viewGroup);
	}

	@Override
	protected final CharSequence a(final int index) {
		final StringBuilder builder = new StringBuilder();
		// Appending through StringBuilder makes a null element read "null" rather than throwing.
		builder.append(items.get(index));
		return builder.toString();
	}
}
