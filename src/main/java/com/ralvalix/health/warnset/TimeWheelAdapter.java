/*
 * Feeds a TimePickerDialog wheel from a list. The count is the list size, and the label at an
 * index is the element's string form. Layout, starting index and both text sizes go to the
 * superclass constructor.
 */
package com.ralvalix.health.warnset;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

final class TimeWheelAdapter extends com.ralvalix.wheel.widget.a.b {
	final TimePickerDialog owner;
	ArrayList items;

	protected TimeWheelAdapter(
			final TimePickerDialog dialog,
			final Context context,
			final ArrayList list,
			final int index, final int selected, int normal) {
		super(context, 2130903158, 0, index, selected, normal);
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
		// Index 5 of the minute list gives "5"; the lists hold unpadded strings, and padding
		// happens only in the dialog's onClick.
		builder.append(items.get(index));
		return builder.toString();
	}
}
