/*
 * Feeds a list of MenuListData rows to an Android list view. A row layout is inflated only when no
 * recycled row is offered, and its icon, title and divider views are cached in a ViewHolder stored
 * as the row's tag. getView then reads the item at the given position and shows the icon only for
 * a non-zero id and the divider only for a selected item.
 */
package com.ralvalix.clez.menulist;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvalix.clez.R;

import java.util.List;

public final class MenuListAdapter extends BaseAdapter {

    private Context context;

    private List items;

    public MenuListAdapter(Context context, List items) {
	this.context = context;
	this.items = items;
    }

    @Override
    public int getCount() {
	return items.size();
    }

    @Override
    public Object getItem(int position) {
	return items.get(position);
    }

    @Override
    public long getItemId(int position) {
	// The position doubles as the id, so an id stays tied to an item only while the list order is
	// unchanged.
	return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
	ViewHolder holder = null;
	// A null convertView means nothing can be recycled, so the lookups run once here; recycled
	// rows take the holder from their tag, which every row built here sets.
	if (convertView == null) {
	    LayoutInflater inflater = LayoutInflater.from(context);
	    convertView = inflater.inflate(R.layout.fragment_menuitem, null);
	    holder = new ViewHolder(this);
	    holder.icon = (ImageView) convertView.findViewById(R.id.item_icon);
	    holder.title = (TextView) convertView.findViewById(R.id.item_title);
	    holder.divider = convertView.findViewById(R.id.item_divider);
	    convertView.setTag(holder);
	} else {
	    holder = (ViewHolder) convertView.getTag();
	}

	// The cast requires every element of items to be a MenuListData; any other type throws
	// ClassCastException.
	MenuListData data = (MenuListData) items.get(position);

	// Zero means no icon, and GONE removes its space; VISIBLE is set again because a recycled row
	// may come from an item without an icon.
	if (data.getId() != 0) {
	    holder.icon.setImageResource(data.getId());
	    holder.icon.setVisibility(View.VISIBLE);
	} else {
	    holder.icon.setVisibility(View.GONE);
	}

	holder.title.setText(data.getTitle());
	if (data.isSelected()) {
	    holder.divider.setVisibility(View.VISIBLE);
	} else {
	    holder.divider.setVisibility(View.GONE);
	}
	// mutate gives this drawable its own state, so alpha 50 of 255 does not spread to other views
	// sharing the resource.
	holder.divider.getBackground().mutate().setAlpha(50);

	return convertView;
    }

    @Override
    public boolean isEnabled(int position) {
	return super.isEnabled(position);
    }
}
