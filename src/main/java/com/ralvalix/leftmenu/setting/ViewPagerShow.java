/*
 * Guide screen that pages through a fixed set of images. onCreate puts one ImageView per entry of
 * guideImages into pageViews and adds one indicator dot per page. It then wires a
 * GuidePagerAdapter that serves those views, a GuidePageChangeListener that updates currentPage
 * and the dots, and a GuideTouchListener that finishes the screen after a left swipe on the last
 * page. These helpers read and write the package-visible fields directly.
 */
package com.ralvalix.leftmenu.setting;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralvalix.view.DepthPageTransformer;
import com.ralvalix.view.ViewPagerCompat;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerShow extends Activity {
	private ViewPagerCompat viewPager;// 翻页view
	int[] guideImages;
	ImageView[] indicators;
	List pageViews;
	/**
	 * GuideTouchListener sets this on each down event and compares it on the next up event.
	 */
	int downX;
	int currentPage;

	public ViewPagerShow() {
		this.guideImages = new int[] { 2130837910, 2130837911, 2130837912,
				2130837913 };
		this.pageViews = new ArrayList();
		this.downX = 0;
		this.currentPage = 0;
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(2130903246);
		// pageViews must be filled before setAdapter below, because the adapter reads views from
		// it by index.
		for (final int guideImage : this.guideImages) {
			final ImageView imageView = new ImageView(this
					.getApplicationContext());
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			imageView.setImageResource(guideImage);
			this.pageViews.add(imageView);
		}
		final ViewGroup main = (ViewGroup) this
				.findViewById(2131296502);
		// Sized from pageViews so that there is one dot per page; dot 0 starts selected to match
		// currentPage 0.
		this.indicators = new ImageView[this.pageViews.size()];
		for (int i = 0; i < this.indicators.length; ++i) {
			final ImageView imageView = new ImageView(this);
			imageView.setLayoutParams(new ViewGroup.LayoutParams(
					10, 10));
			this.indicators[i] = imageView;
			if (i == 0)
				this.indicators[i].setBackgroundResource(2130837693);
			else
				this.indicators[i].setBackgroundResource(2130837692);
			final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					new ViewGroup.LayoutParams(-2, -2));
			layoutParams.leftMargin = 5;
			layoutParams.rightMargin = 5;
			main.addView(imageView, layoutParams);
		}
		this.viewPager = (ViewPagerCompat) this
				.findViewById(2131296871);
		this.viewPager.setPageTransformer(true, new DepthPageTransformer());
		this.viewPager.setAdapter(new GuidePagerAdapter(this));
		this.viewPager.setOnPageChangeListener(new GuidePageChangeListener(
				this));
		this.viewPager.setOnTouchListener(new GuideTouchListener(this));
	}

}
