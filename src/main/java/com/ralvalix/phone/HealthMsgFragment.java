/*
 * Shows health articles of type 1 in a pull-to-refresh list, together with a banner ViewPager that
 * has a row of dots. onCreateView fills the list from the local database, takes latestKey from the
 * first cached item's date, and requests page 0 from the network. Pull-to-refresh reloads page 0.
 * Load-more works out the next page from the list size, assuming 20 items per page. Each request
 * hands the fragment and its page number to HealthInfoLoadCallback, and onLoadFinished closes the
 * list's indicators. The button, page and item listeners are separate classes that are given this
 * fragment.
 */
package com.ralvalix.phone;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.ralvalix.config.AppConfig;
import com.ralvalix.database.HealthInfoDao;
import com.ralvalix.leftmenu.healthinfo.HealthInfoData;
import com.ralvalix.leftmenu.healthinfo.article.HealthInfoAdapter;
import com.ralvalix.leftmenu.healthinfo.article.HealthInfoApi;
import com.ralvalix.nozzle.FragmentListener;
import com.ralvalix.swipemenulistview.XListView;
import com.ralvalix.swipemenulistview.XListViewListener;
import com.ralvalix.utils.DateUtils;
import com.ralvalix.utils.NetworkUtils;
import com.ralvalix.view.ViewPagperAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class HealthMsgFragment extends Fragment implements XListViewListener {
	List<HealthInfoData> infos;
	HealthInfoAdapter adapter;
	FragmentListener listener;
	private XListView listView;
	private HealthInfoApi loader;
	String latestKey = null;

	/**
	 * Does nothing when offline, so callers show their own message. The first argument is 1, the
	 * same value onCreateView passes to findByType.
	 */
	private void loadPage(int page, String lastempid) {
		if (NetworkUtils.isNetworkConnected(getActivity())) {
			loader.loadArticles(1, page, lastempid,
					new HealthInfoLoadCallback(HealthMsgFragment.this, page));
		}

	}

	// 更新底部圆点的选中状态
	static void selectDot(HealthMsgFragment fragment, int position) {
		// position is a dot index from 0 to 3, not a page index from 0 to 5. A value outside that
		// range leaves every dot unselected.
		for (int i = 0; i < fragment.dotViews.length; i++) {
			if (i == position) {
				fragment.dotViews[i].setBackgroundResource(R.drawable.page_select1);
			} else {
				fragment.dotViews[i].setBackgroundResource(R.drawable.page_normal1);
			}
		}
	}

	/**
	 * Stops both the refresh and the load-more indicator, whichever one was running, and stamps
	 * the header with the current time.
	 */
	final void onLoadFinished() {
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime(DateUtils.getCurrentDateTimeCn());
	}

	@Override
	public final void onRefresh() {
		if (NetworkUtils.isNetworkConnected(getActivity())) {
			loadPage(0, null);
		} else {
			Toast.makeText(getActivity(), "请先检查网络", Toast.LENGTH_SHORT).show();
		}
	}

	public final void setListener(FragmentListener listener) {
		this.listener = listener;
	}

	@Override
	public final void onLoadMore() {
		if (NetworkUtils.isNetworkConnected(getActivity())) {
			// Every page is assumed to hold 20 items. With 40 items, page is 2 and 40 > 40 is
			// false, so page 2 is requested. With 45 items, 45 > 40 shows that the last page was
			// partial, so there is no more history. With 0 items, page 0 is requested with
			// latestKey.
			int page = infos.size() / 20;
			if (infos.size() > page * 20) {
				Toast.makeText(getActivity(), "没有历史数据了", Toast.LENGTH_SHORT).show();
				onLoadFinished();
			} else {
				// latestKey is the date of the first cached item as read in onCreateView. It stays
				// null when the database returned nothing.
				loadPage(page, latestKey);
			}
		} else {
			Toast.makeText(getActivity(), "请先检查网络", Toast.LENGTH_SHORT).show();
		}
	}

	// 用于显示图片的ViewPager
	ViewPager viewPager;
	// 用于循环滑动的点
	ImageView[] dotViews;
	// 显示图片
	ImageView[] pageViews;

	private int[] pageResIds;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view = inflater
				.inflate(R.layout.fragment_healthinfo, container, false);

		Button btn_minmsg = (Button) view.findViewById(R.id.button_minmsg);
		Button btn_service = (Button) view.findViewById(R.id.button_service);
		btn_minmsg.setOnClickListener(new HealthMsgRefreshListener(this));
		btn_service.setOnClickListener(new HealthMsgClickListener(this));

		loader = new HealthInfoApi(getActivity());
		// 查询数据并显示
		HealthInfoDao dao = new HealthInfoDao(getActivity());
		// The same list object is later handed to HealthInfoAdapter, and onLoadMore uses its size
		// to pick the next page.
		infos = dao.findByType(1);
		if (infos.size() != 0) {
			latestKey = infos.get(0).getDate();
		}

		// Runs even when cached items exist, so the network result follows the cached list. It is
		// skipped silently when offline.
		loadPage(0, null);

		// 创建ViewPager（图）和底部横点图（dotViews数组）
		viewPager = (ViewPager) view.findViewById(R.id.viewPagerHealth);
		ViewGroup dotLayout = (ViewGroup) view.findViewById(R.id.health_info_dot_layout);
		// Six pages: the last banner is repeated first and the first repeated last. Only the four
		// middle pages get dots: 6 - 2 = 4.
		pageResIds = new int[] { R.drawable.banners_hui, R.drawable.banners_article, R.drawable.banners_ive, R.drawable.banners_250, R.drawable.banners_hui, R.drawable.banners_article }; 
		dotViews = new ImageView[pageResIds.length-2];
		for (int i = 0; i < dotViews.length; i++) {// 创建底部圆点
			ImageView imageView = new ImageView(getActivity());
			// These 10 by 10 sizes are in pixels, and the margins set below are in pixels too.
			imageView.setLayoutParams(new LayoutParams(10, 10));
			dotViews[i] = imageView;
			if (i == 0) {
				dotViews[i].setBackgroundResource(R.drawable.page_select1);// 默认选中第一张图片
			} else {
				dotViews[i].setBackgroundResource(R.drawable.page_normal1);// 其余图片都设置未选中状态
			}
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
			params.leftMargin = 5;// 设置小圆点左右之间的间隔
			params.rightMargin = 5;
			dotLayout.addView(imageView, params);
		}

		// Every entry, the two duplicates included, gets its own ImageView, so the pager has six
		// pages against four dots.
		pageViews = new ImageView[pageResIds.length];
		for (int i = 0; i < pageViews.length; i++) {// 创建各个视图图片
			ImageView imageView = new ImageView(getActivity());
			pageViews[i] = imageView;
			pageViews[i].setBackgroundResource(pageResIds[i]);
		}
		ViewPagperAdapter pageAdapter = new ViewPagperAdapter(pageViews);
		viewPager.setAdapter(pageAdapter);// 为ViewPager设置数据适配器
		// Page 1 is the first real banner and matches dot 0, which was preselected above.
		viewPager.setCurrentItem(1);// 设置当前为第二张图进行显示
		viewPager.setOnPageChangeListener(new HealthMsgPageListener(this));

		listView = (XListView) view.findViewById(R.id.list_articles);

		adapter = new HealthInfoAdapter(getActivity(), infos);
		listView.setAdapter(adapter);
		listView.setPullRefreshEnable(true);
		listView.setPullLoadEnable(true);
		// This fragment receives onRefresh and onLoadMore from the list.
		listView.setXListViewListener(this);
		
		listView.setOnItemClickListener(new HealthMsgItemClickListener(this));
		return view;
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Clears the images the adapter cached for the article list.
		adapter.clearImageCache();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Ends the analytics page and session in onPause, pairing with the start calls in
		// onResume, and only when analytics is enabled.
		if (AppConfig.analyticsEnabled) {
			MobclickAgent.onPageEnd("HealthInfoActitivty");
			MobclickAgent.onPause(getActivity());
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (AppConfig.analyticsEnabled) {
			MobclickAgent.onPageStart("HealthInfoActitivty");
			MobclickAgent.onResume(getActivity());
		}
	}
}
