package com.ralvalix.wheel.widget.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Adapter of a WheelView whose items are texts. Each item is the given layout with its text view;
 * the item at the starting index gets the large text size, the others the normal one. The text
 * views built so far are kept so that the dialogs can re-highlight the selected one.
 */
public abstract class WheelTextAdapter {

	protected Context context;
	protected LayoutInflater inflater;
	protected int itemResourceId;
	protected int itemTextResourceId;
	private int currentIndex;
	private int maxTextSize;
	private int minTextSize;
	private ArrayList textViews = new ArrayList();

	protected WheelTextAdapter(Context context, int itemResource, int itemTextResource, int currentIndex,
			int maxTextSize, int minTextSize) {
		this.context = context;
		this.itemResourceId = itemResource;
		this.itemTextResourceId = itemTextResource;
		this.currentIndex = currentIndex;
		this.maxTextSize = maxTextSize;
		this.minTextSize = minTextSize;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/** Sets the id of the text view inside the item layout. */
	public void setItemTextResource(int itemTextResourceId) {
		this.itemTextResourceId = itemTextResourceId;
	}

	public void setTextViewResource(int itemTextResourceId) {
		setItemTextResource(itemTextResourceId);
	}

	public int getItemsCount() {
		return getItemCount();
	}

	public int getItemCount() {
		return 0;
	}

	protected abstract CharSequence getItemText(int index);

	/** The text of the item, or null outside the items. */
	public Object getItem(int index) {
		if (index < 0 || index >= getItemsCount()) {
			return null;
		}
		return getItemText(index);
	}

	public View getItem(int index, View convertView, ViewGroup parent) {
		if (index < 0 || index >= getItemsCount()) {
			return null;
		}
		if (convertView == null) {
			convertView = inflater.inflate(itemResourceId, parent, false);
		}
		TextView textView = getTextView(convertView);
		if (textView != null) {
			if (!textViews.contains(textView)) {
				textViews.add(textView);
			}
			CharSequence text = getItemText(index);
			textView.setText(text == null ? "" : text);
			textView.setTextSize(index == currentIndex ? maxTextSize : minTextSize);
		}
		return convertView;
	}

	public View getItemView(int index, View convertView, ViewGroup parent) {
		return getItem(index, convertView, parent);
	}

	private TextView getTextView(View view) {
		if (itemTextResourceId == 0 && view instanceof TextView) {
			return (TextView) view;
		}
		if (itemTextResourceId != 0) {
			View textView = view.findViewById(itemTextResourceId);
			if (textView instanceof TextView) {
				return (TextView) textView;
			}
		}
		return null;
	}

	/** The item text views built so far. */
	public ArrayList getTextViews() {
		return textViews;
	}

	public ArrayList getItemViews() {
		return textViews;
	}

	public ArrayList getItemTextViews() {
		return textViews;
	}

	public ArrayList b() {
		return textViews;
	}
}
