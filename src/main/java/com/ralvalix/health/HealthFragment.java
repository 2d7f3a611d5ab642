/*
 * Shows a health dashboard: an image banner with dot indicators at the top, a blood-pressure
 * panel, a single-value panel and a list of nine measurement rows. onCreateView builds the banner
 * and list, then loads the locally stored HealthRecord and passes it to updateViews, which
 * rebuilds every row and both panels from that record. loadData starts a server fetch through the
 * same repository, handing it a HealthFragmentCallback built on this fragment. The shared handler
 * and scrollTask drive banner auto-scroll: onResume posts the task after five seconds and onPause
 * removes it. onCreateView must run before updateViews or loadData, because it creates the views,
 * the list and the repository they use.
 */
package com.ralvalix.health;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ralvalix.config.AppConfig;
import com.ralvalix.data.HealthDataRepository;
import com.ralvalix.data.HealthRecord;
import com.ralvalix.health.model.HealthListAdapter;
import com.ralvalix.health.model.HealthListData;
import com.ralvalix.health.model.HealthListData.HEALTHTYPE;
import com.ralvalix.model.UserProfile;
import com.ralvalix.nozzle.FragmentListener;
import com.ralvalix.utils.AndroidVersion;
import com.ralvalix.utils.DateUtils;
import com.ralvalix.utils.NetworkUtils;
import com.ralvalix.utils.StringUtils;
import com.ralvalix.view.DurationScroller;
import com.ralvalix.view.ViewPagperAdapter;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HealthFragment extends Fragment {

	private ListView listView;

	/**
	 * Raw list shared with the list adapter; updateViews empties and refills this same instance,
	 * then passes it back through setItems.
	 */
	private List items = null;

	private HealthListAdapter adapter;

	private TextView summaryText;
	private TextView valueText;
	private TextView firstTimeText;
	private TextView secondTimeText;
	private TextView debugText;

	FragmentListener listener;

	HealthDataRepository dataLoader;

	ViewPager viewPager;

	/**
	 * Five banner pages whose first and last entries use the same drawable; only the three inner
	 * pages get indicator dots.
	 */
	private int[] pageResIds;

	ImageView[] indicators;

	/**
	 * Starts at 1 to match the pager's initial item set in onCreateView.
	 */
	int currentPage;

	ImageView[] pageImages;

	/**
	 * onResume posts scrollTask here and onPause removes it; removal only works because both calls
	 * use this handler and the same scrollTask instance.
	 */
	Handler handler = new Handler();

	Runnable scrollTask = new BannerAutoScrollTask(this);

	private static String nullToZero(String result) {
		return result == null ? "0" : result;
	}

	/**
	 * Raw values are stored as scaled integers or floats and divided here. For example a
	 * blood-sugar value of "56" becomes 5.6, and a pressure pair with a null second value shows as
	 * "120/0". A null create time on either panel falls back to the current time with a "today"
	 * prefix.
	 */
	void updateViews(HealthRecord record) {
		
		summaryText.setText(nullToZero(record.getPcp()) + "/"
				+ nullToZero(record.getPdp()));
		int sugar = StringUtils.toInt(record.getBds());
		valueText.setText(StringUtils.formatOneDecimal((float) (sugar * 0.1)));

        if(record.getBpCreateTime()==null)
        {
            firstTimeText.setText("今天"+" "+DateUtils.getCurrentTime());
        }else{
            firstTimeText.setText(formatDate(record.getBpCreateTime()));
        }

        if(record.getBsCreateTime()==null)
        {
            secondTimeText.setText("今天"+" "+DateUtils.getCurrentTime());
        }else{
            secondTimeText.setText(formatDate(record.getBsCreateTime()));
        }

		// Empties the list the adapter already holds, so the rows below replace the earlier ones
		// instead of being appended to them.
		items.removeAll(items);

		// Weight and fat are in hundredths: 6050 becomes 60.5 kg and 1580 becomes 15.8 %. Uric
		// acid and cholesterol are also divided by 100 with two decimals, and temperature by 10,
		// so 365 becomes 36.5.
		int weight = StringUtils.toInt(record.getWeight());
		int fat = StringUtils.toInt(record.getFat());
		float tc = StringUtils.toFloat(record.getTc());
		float ua = StringUtils.toFloat(record.getUa());
		float etg = StringUtils.toFloat(record.getEtg());

		
		// Writes the placeholder into the record itself, so the caller's record is changed and the
		// ECG text below is never null.
		if(record.getEcgDsr()==null){
			record.setEcgDsr("无数据");
		}

		// Text of six or more characters is cut to its first five plus an ellipsis; text of
		// exactly five characters is kept whole.
		String ecg= (record.getEcgDsr().length()>=6)?record.getEcgDsr().substring(0, 5)+"……":record.getEcgDsr();
		String sleep = "0min";

        // Sleep is stored in minutes: 90 gives "1h30min", 120 gives "2h", 45 gives "45min", and 0
        // gives "0h" because the whole-hour branch is tested first. A null value keeps the default
        // "0min".
        if(record.getSleepDstt()!=null) {
            final int value = StringUtils.toInt(record.getSleepDstt());

            int sleepHour = value / 60;
            int sleepMin = value % 60;

            if (sleepMin == 0) {
                sleep = sleepHour + "h";
            } else if (sleepHour == 0) {
                sleep = sleepMin + "min";
            } else if ((sleepMin != 0) && (sleepHour != 0)) {
                sleep = sleepHour + "h" + sleepMin + "min";
            } else {
                sleep = "0min";
            }
        }

		// Nine rows in the same order as the placeholder rows in onCreateView; each falls back to
		// the current time when its own create time is null.
		items.add(new HealthListData(R.drawable.icon_21, "心\t 率", nullToZero(record.getPm()), "bmp",
				formatDisplayTime(record.getBpCreateTime()), true, HEALTHTYPE.HEART));
		items.add(new HealthListData(R.drawable.icon_5, "体\t 重",
				StringUtils.formatOneDecimal((float) (weight * 0.01)), "kg", formatDisplayTime(record.getWeightCreateTime()),
				true, HEALTHTYPE.HUMAN));

		items.add(new HealthListData(R.drawable.icon_10, "体\t 脂", "人体脂肪    " + StringUtils.formatOneDecimal((float) (fat * 0.01)), "%",
				formatDisplayTime(record.getFatCreateTime()), true, HEALTHTYPE.FAT));
		items.add(new HealthListData(R.drawable.icon_25, "尿\t 酸", StringUtils.formatTwoDecimals((float) (ua * 0.01)) + "", "mmol/L",
				formatDisplayTime(record.getUaCreateTime()), true, HEALTHTYPE.URIC));
		items.add(new HealthListData(R.drawable.icon_3, "血\t 脂", "总胆固醇    " + StringUtils.formatTwoDecimals((float) (tc * 0.01)), "mmol/L",
				formatDisplayTime(record.getTcCreateTime()), true, HEALTHTYPE.CT));
		items.add(new HealthListData(R.drawable.icon_22, "体\t 温", StringUtils.formatOneDecimal((float) (etg * 0.1)) + "", "℃",
				formatDisplayTime(record.getEtgCreateTime()), true, HEALTHTYPE.TEMPERATURE));
		items.add(new HealthListData(R.drawable.icon_13, "运\t 动", "行走步数    " + nullToZero(record.getSportStep()), "步",
				formatDisplayTime(record.getStepCreateTime()), true, HEALTHTYPE.STEP));
		items.add(new HealthListData(R.drawable.icon_8, "睡\t 眠", "全天睡眠    " + sleep,
				"", formatDisplayTime(record.getSleepCreateTime()), true, HEALTHTYPE.SLEEP));

        items.add(new HealthListData(R.drawable.icon_1, "心\t 电", ecg,
                "", formatDisplayTime(record.getEcgCreateTime()), true, HEALTHTYPE.ECG));

        adapter.setItems(items);
    }

    /**
     * Same null fallback as the two summary panels: a missing time shows as "today" plus the
     * current time.
     */
    private String formatDisplayTime(String recordTime) {
        return recordTime==null ? "今天"+" "+DateUtils.getCurrentTime() : formatDate(recordTime);
    }

    // Replaces the ViewPager's scroller to slow down page switching
    private void setupScroller() {
        // Swaps ViewPager's private scroller field through reflection for one whose duration is
        // then set to 1000 ms. If the field cannot be found or set, the exception is swallowed and
        // the pager keeps its default scroller.
        try {
            Field mScroller = null;
            mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            DurationScroller scroller = new DurationScroller(
                    viewPager.getContext());
            mScroller.set(viewPager, scroller);
            scroller.setDuration(1000);
        } catch (NoSuchFieldException e) {
        } catch (IllegalArgumentException e) {
        } catch (IllegalAccessException e) {
        }
    }

    /**
     * The position is compared directly with the indicator index, so callers must pass a 0-based
     * dot index; a value outside 0..2 leaves every dot unfocused.
     */
    void updateIndicators(int position) {
        for (int i = 0; i < indicators.length; i++) {
            if (i == position) {
                indicators[i].setBackgroundResource(R.drawable.page_indicator_focused);
            } else {
                indicators[i].setBackgroundResource(R.drawable.page_indicator);
            }
        }
    }

    /**
     * Parses the stored time with DateUtils and re-emits it at minute precision, for example
     * "2015-10-21 08:05".
     */
    private static String formatDate(String recordTime) {

        Date date = DateUtils.parseDate(recordTime);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(date);

    }

    /**
     * Needs dataLoader, so it must not be called before onCreateView has run.
     */
    public final void loadData() {
        dataLoader.fetchFromServer(getActivity(),
                new HealthFragmentCallback(this));
    }

    public final void setListener(FragmentListener l) {
		listener = l;
	}

    @Override
	public void onActivityCreated(Bundle arg0) {
		super.onActivityCreated(arg0);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false because the fragment's returned view is attached by the fragment
		// manager.
		View result = inflater.inflate(R.layout.fragment_health, container,
				false);



        viewPager = (ViewPager) result.findViewById(R.id.page_viewpager);
        ViewGroup group = (ViewGroup) result.findViewById(R.id.viewGroup);
        pageResIds = new int[] { R.drawable.healthmanager_top_bg, R.drawable.top_view_4, R.drawable.top_view_3, R.drawable.top_view_2, R.drawable.healthmanager_top_bg};
        // One dot per inner banner page: 5 pages minus the two edge pages gives 3 dots.
        indicators = new ImageView[pageResIds.length-2];


        for (int i = 0; i < indicators.length; i++) {
            ImageView imageView = new ImageView(getActivity());
            imageView.setLayoutParams(new ViewGroup.LayoutParams(10, 10));

            indicators[i] = imageView;
            if (i == 0) {
                indicators[i].setBackgroundResource(R.drawable.page_indicator_focused);
            } else {
                indicators[i].setBackgroundResource(R.drawable.page_indicator);
            }
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
            // Margins are raw pixels, not density-scaled.
            layoutParams.leftMargin = 20;
            layoutParams.rightMargin = 20;
            group.addView(imageView, layoutParams);

        }

        pageImages = new ImageView[pageResIds.length];

        for (int pageIndex = 0; pageIndex < pageImages.length; pageIndex++) {
            ImageView imageView = new ImageView(getActivity());

            pageImages[pageIndex] = imageView;
            imageView.setBackgroundResource(pageResIds[pageIndex]);
        }

        ViewPagperAdapter adapter = new ViewPagperAdapter(pageImages);
        viewPager.setAdapter(adapter);
        // Opens on page 1, the first inner page, which is also the page whose dot starts focused.
        viewPager.setCurrentItem(1);

        currentPage=1;

        // Runs after the adapter is set; if the reflection fails, page changes use the default
        // speed.
        setupScroller();

        viewPager.setOnPageChangeListener(new BannerPageChangeListener(this));


		int statusheight = AndroidVersion.getStatusBarHeight(getActivity());
		
		DisplayMetrics metric = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(metric);
		String str = "res " + metric.widthPixels + "*" + metric.heightPixels;

		// Stores the usable screen size globally: the height minus the status bar goes into coordX
		// and the width into coordY, so a 1920-pixel-high screen with a 72-pixel bar gives 1848.
		AppConfig.coordX = metric.heightPixels - statusheight;
		AppConfig.coordY = metric.widthPixels;

		// Made visible here; onResume fills it with the device type name.
		debugText = (TextView)result.findViewById(R.id.actual_device_value);
		debugText.setVisibility(View.VISIBLE);

		((LinearLayout)result.findViewById(R.id.rl_bt_container)).setOnClickListener(new BpTreadEntryClickListener(this));

		((LinearLayout)result.findViewById(R.id.rl_sugar_container)).setOnClickListener(new HealthFragmentClickListener2(this));

        summaryText = ((TextView)result.findViewById(R.id.tv_bp_value));
		firstTimeText = ((TextView)result.findViewById(R.id.tv_bp_value_date));
        valueText = ((TextView)result.findViewById(R.id.tv_bs_value));
        secondTimeText = ((TextView)result.findViewById(R.id.tv_bs_value_date));

		// Created before the list is filled because the local record load below and loadData both
		// use it.
		dataLoader = new HealthDataRepository(getActivity());

		// Placeholder rows needed to build the adapter; updateViews below clears and refills this
		// list before the view is returned.
		items = new ArrayList();
        items.add(new HealthListData(R.drawable.icon_21, "心\t 率", "72", "bmp",
                "2015-10-21", true, HEALTHTYPE.HEART));
        items.add(new HealthListData(R.drawable.icon_5, "体\t 重", "48",
                "kg", "2015-10-21", true, HEALTHTYPE.HUMAN));
        items.add(new HealthListData(R.drawable.icon_10, "体\t 脂", "人体脂肪    15.8", "%", "2015-10-21", true, HEALTHTYPE.FAT));
        items.add(new HealthListData(R.drawable.icon_25, "尿\t 酸", "0.00", "mmol/L", "2015-10-21", true, HEALTHTYPE.URIC));
        items.add(new HealthListData(R.drawable.icon_3, "血\t 脂", "总胆固醇    0.00", "mmol/L", "2015-10-21", true, HEALTHTYPE.CT));
        items.add(new HealthListData(R.drawable.icon_22, "体\t 温", "0.0", "℃", "2015-10-21", true, HEALTHTYPE.TEMPERATURE));
        items.add(new HealthListData(R.drawable.icon_13, "运\t 动", "行走步数0" , "步", "2015-10-21", true, HEALTHTYPE.STEP));
        items.add(new HealthListData(R.drawable.icon_8, "睡\t 眠", "睡眠时间", "全天睡眠 0h", "2015-10-21", true, HEALTHTYPE.SLEEP));
        items.add(new HealthListData(R.drawable.icon_1, "心\t 电", "无数据", "", "2015-10-21", true, HEALTHTYPE.ECG));

        listView = (ListView) result.findViewById(R.id.listview);
        this.adapter = new HealthListAdapter(getActivity(), items);
        listView.setAdapter(this.adapter);
        listView.setVerticalScrollBarEnabled(false);

        listView.setOnItemClickListener(new HealthFragmentItemClickListener(this));

        // Shows the locally stored record right away; a later server fetch through loadData can
        // replace it.
        HealthRecord record = dataLoader.loadRecord();

        updateViews(record);

		final Button refresh = ((Button) result.findViewById(R.id.btn_refresh));
		refresh.setOnClickListener(new HealthFragmentClickListener(this));

		final Button activity = (Button) result.findViewById(R.id.btn_activity_list);
		// The button is hidden, yet it still gets the same click listener as the refresh button.
		activity.setVisibility(View.GONE);
		activity.setOnClickListener(new HealthFragmentClickListener(this));

		return result;
	}

	@Override
	public void onPause() {
		super.onPause();
		// Paired with onPageStart in onResume so the analytics page timing closes when the
		// fragment leaves the screen.
		if (AppConfig.analyticsEnabled) {
			MobclickAgent.onPageEnd("HealthFragment");
		}

        // Stops the banner auto-scroll while the fragment is not visible.
        handler.removeCallbacks(scrollTask);
	}

	@Override
	public void onResume() {
		super.onResume();

		if (AppConfig.analyticsEnabled) {
			MobclickAgent.onPageStart("HealthFragment");
		}

		if (AppConfig.user != null) {

            // Auto-scroll only starts when a user is set; without one, onResume neither scrolls
            // the banner nor refreshes.
            handler.postDelayed(scrollTask, 5000);

            // A server refresh needs a user id and a network connection. It runs on a separate
            // Handler, so onPause() does not cancel it.
            if (AppConfig.user.getUserId() != null && NetworkUtils.isNetworkConnected(this.getActivity())) {
				new Handler().postDelayed(new HealthFragmentRefreshTask(this),
						20);
			}

			// With logging on, the device type name gets a debug-mode suffix; otherwise it is
			// shown as is.
			if (AppConfig.logEnabled) {
                AppConfig.user.getDeviceType();
                String device = String.valueOf(UserProfile.getDeviceTypeName());
                device += " (Debug Mode)";
				debugText.setText(device);
			}
			else {
                AppConfig.user.getDeviceType();
                debugText.setText(UserProfile.getDeviceTypeName());
            }

		}
	}

}
