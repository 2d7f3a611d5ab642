package com.ralvalix.health.warnset;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ralvalix.wheel.widget.adapters.WheelTextAdapter;

import java.util.ArrayList;

/**
 * Adapter for displaying decimal values in a wheel view.
 * Handles the display of formatted decimal numbers from 1.1 to 33.4.
 */
final class DecimalValueAdapter extends WheelTextAdapter {
	final FloatRangeDialog dialog;
	/**
	 * Holds the dialog's own list, not a copy, so later additions to that list show up here. Every
	 * entry must be a String, because getItemText casts each one.
	 */
	ArrayList items;  // List of decimal values to display

	/**
	 * Creates a new decimal value adapter.
	 * 
	 * @param dialog The owning dialog
	 * @param context The context
	 * @param items The list of decimal values
	 * @param currentItem The initially selected item index
	 * @param selectedTextSize Text size for selected item
	 * @param normalTextSize Text size for non-selected items
	 */
	protected DecimalValueAdapter(final FloatRangeDialog dialog, Context context, ArrayList items, int currentItem,
			int selectedTextSize, int normalTextSize) {
		super(context, R.layout.simple_text_item_layout, 0, currentItem, selectedTextSize, normalTextSize);
		this.dialog = dialog;
		this.items = items;
		this.setItemTextResource(R.id.text);
	}

	/**
	 * Gets the total number of items in the adapter.
	 */
	@Override
	public final int getItemsCount() {
		// The wheel's length always follows the current size of the shared list.
		return items.size();
	}

	/**
	 * Gets the view for a particular item in the wheel.
	 */
	@Override
	public final View getItem(int index, View convertView, ViewGroup parent) {
		return super.getItem(index, convertView, parent);
	}

	/**
	 * Gets the text to display for a specific item.
	 */
	@Override
	protected final CharSequence getItemText(int index) {
		// The index must lie in 0 to getItemsCount()-1; otherwise ArrayList.get throws
		// IndexOutOfBoundsException.
		Object item = items.get(index);
		return new StringBuilder(String.valueOf((String)item)).toString();
	}
}
