/*
 * Feeds a swipe-menu list with one-key-dial rows. createView inflates a row, fills a ViewHolder
 * and hooks up an AdapterSwipeListener. bindView then fills the row's texts from the
 * OneDailListData at that position and wires up its delete area. openLayout and itemListener are
 * shared with the listener classes, which record the opened row and report deletes and openings.
 * setItems swaps in a whole new list and refreshes the views.
 */
package com.ralvalix.phone.onedail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvalix.swipemenulistview.SwipeItemAdapter;
import com.ralvalix.swipemenulistview.SwipeLayout;

import java.util.List;

// 一键拨号适配器
public final class OneDailAdapter extends SwipeItemAdapter {

	/**
	 * Must hold OneDailListData objects, because bindView casts each item to that type.
	 */
	private List items;
	private Context context;
	/**
	 * Set by AdapterSwipeListener when a row opens, and null until then.
	 */
	SwipeLayout openLayout;
	OneDailListener itemListener;// item监听器

	public OneDailAdapter(Context context, List items) {
		this.context = context;
		this.items = items;
	}

	@SuppressLint("InflateParams")
	@Override
	public final View createView(int position) {
		String hint = "postion: " + position;
		View view = LayoutInflater.from(this.context).inflate(
				R.layout.onedail_item, null);
		ViewHolder holder = new ViewHolder();
		holder.idView = (TextView) view.findViewById(R.id.id);
		holder.nameView = (TextView) view.findViewById(R.id.name);
		holder.numberView = (TextView) view.findViewById(R.id.number);
		holder.swipeLayout = ((SwipeLayout) view
				.findViewById(R.id.demo_swipe_layout));
		holder.deleteLayout = ((LinearLayout) view.findViewById(R.id.delete));
		view.setTag(holder);
		// Attached once per created view; bindView only rebinds the delete listener.
		holder.swipeLayout.addSwipeListener(new AdapterSwipeListener(this));
		return view;
	}

	/**
	 * Closes the row that opened most recently. openLayout stays null until some row has opened.
	 */
	public final void closeMenu() {
		this.openLayout.close();
	}

	@Override
	public final void bindView(int position, View view) {
		ViewHolder holder = (ViewHolder) view.getTag();
		// A new listener on each bind keeps the captured position in step with a recycled view.
		holder.deleteLayout.setOnClickListener(new DeleteClickListener(this,
				position, holder.swipeLayout));
		OneDailListData data = (OneDailListData) items.get(position);
		holder.idView.setText(data.getId());
		holder.nameView.setText(data.getName());
		holder.numberView.setText(data.getNumber());
	}

	public final void setItemListener(OneDailListener listener) {
		this.itemListener = listener;
	}

	public final void setItems(List items) {
		this.items = items;
		notifyDataSetChanged();
	}

	@Override
	public final int getCount() {
		return this.items.size();
	}

	@Override
	public final Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// The position doubles as the item id.
		return position;
	}

}
