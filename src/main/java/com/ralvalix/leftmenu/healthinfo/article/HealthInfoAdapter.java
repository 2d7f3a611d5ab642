/*
 * Binds a list of HealthInfoData to list-card rows: a title, the tags as summary text, a formatted
 * date, a hit text and a thumbnail. Rows are recycled through ViewHolder. Thumbnails come from an
 * ImageLoader owned by the adapter, which fetches them off the UI thread and drops any result
 * whose row has since been rebound. The list is held by reference and replaced as a whole by
 * setData.
 */
package com.ralvalix.leftmenu.healthinfo.article;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvalix.R;
import com.ralvalix.config.AppConfig;
import com.ralvalix.leftmenu.healthinfo.HealthInfoData;
import com.ralvalix.leftmenu.healthinfo.imageloader.ImageLoader;
import com.ralvalix.utils.DateUtils;

import java.util.Date;
import java.util.List;

/**
 * 健康资讯 - 列表适配器
 */
public final class HealthInfoAdapter extends BaseAdapter {
	/**
	 * Raw list; getView casts every element to HealthInfoData.
	 */
	private List items;
	private Context context;
	private ImageLoader imageLoader;

	public HealthInfoAdapter(Context context, List newsItems) {
		this.context = context;
		this.items = newsItems;
		this.imageLoader = new ImageLoader(context);
	}

	/**
	 * Clears only the loader's in-memory bitmaps; downloaded files stay on disk.
	 */
	public final void clearImageCache() {
		imageLoader.clearCache();
	}

	public final void setData(List newsItems) {
		this.items = newsItems;
		this.notifyDataSetChanged();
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
		// The position serves as the id, so ids change when setData replaces the list.
		return position;
	}

	@Override
	@SuppressLint("InflateParams")
	public final View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A new row is inflated, and its views are looked up once and kept in a ViewHolder stored
		// as the tag; recycled rows reuse that holder.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(this.context).inflate(R.layout.list_card_news, null);
			holder.icon = (ImageView) convertView.findViewById(R.id.icon);
			holder.title = (TextView) convertView.findViewById(R.id.title);
			holder.summary = (TextView) convertView.findViewById(R.id.summary);
			holder.hits = (TextView) convertView.findViewById(R.id.hits);
			holder.date = (TextView) convertView.findViewById(R.id.date);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		HealthInfoData item = (HealthInfoData) this.items.get(position);

		holder.title.setText(item.getTitle());
		holder.summary.setText(item.getTags());

		String str = item.getDate();
		// The stored date is parsed as a timestamp and reformatted by DateUtils for display.
		Date date = DateUtils.parseTimestamp(str);
		String dateString = DateUtils.formatDateCn(date);
		holder.date.setText(dateString);
		holder.hits.setText(item.getSummary());

		// 获取图片
		String CONTENT_TAG_1 = "src=\"";
		String CONTENT_TAG_2 = "\"";
		String imageUrl = null;
		// author holds HTML markup, and the first src="..." value is taken. For example, <img
		// src="a.jpg" /> yields a.jpg; with no src or no closing quote, imageUrl stays null.
		String imgUrl = item.getAuthor();
		if (imgUrl != null) {
			int index1 = imgUrl.indexOf(CONTENT_TAG_1);
			if (index1 >= 0) {
				imgUrl = imgUrl.substring(index1 + CONTENT_TAG_1.length(), imgUrl.length());
				int index2 = imgUrl.indexOf(CONTENT_TAG_2);
				if (index2 >= 0) {
					imageUrl = imgUrl.substring(0, index2);
				}
			}
		}
		if (imageUrl == null) {
			imageUrl = null;
		}

		String log = "IMAGE_URL:" + imageUrl;
		boolean debug = AppConfig.logEnabled;

		if (imageUrl != null) {
			this.imageLoader.displayImage(imageUrl, holder.icon, false);
		} else {
			// Clearing the icon keeps a recycled row from showing the previous row's picture.
			holder.icon.setImageDrawable(null);
		}

		return convertView;
	}

	@Override
	public final boolean isEnabled(int position) {
		return super.isEnabled(position);
	}
}
