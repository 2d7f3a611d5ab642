/*
 * Feeds a TwoValuePickerDialog wheel from a list. The count is the list size, and the label at an
 * index is that element's string form. Layout, starting index and both text sizes go to the
 * superclass constructor.
 */
package com.ralvalix.health.warnset;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

final class NumberWheelAdapter extends com.ralvalix.wheel.widget.a.b {
	final TwoValuePickerDialog owner;
	ArrayList items;

	protected NumberWheelAdapter(final TwoValuePickerDialog dialog,
			final Context context, ArrayList items, int index,
			final int selected, final int normal) {
		super(context, 2130903158, 0, index, selected, normal);
		this.owner = dialog;
		this.items = items;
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
		// An index outside the list makes ArrayList.get throw IndexOutOfBoundsException; index 0
		// of the 10 to 255 list gives "10".
		builder.append(items.get(index));
		return builder.toString();
	}
}
