/*
 * Hosts a swipeable pager of phone fragments whose set depends on the user's device type. Type 0
 * gets dial, alarm and contact pages. Type 1 gets urgent-call and one-key pages with a different
 * tab bar. Type 2 gets dial and alarm pages with the first tab button hidden. Tab buttons reach
 * their pages through onClick, and each type gets its own page-change listener. onResume refreshes
 * the fragment for currentPage when the user's mobile number differs from the one stored last.
 */
package com.ralvalix.sdkview;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvalix.adapter.ViewPagerAdapter;
import com.ralvalix.config.AppConfig;
import com.ralvalix.phone.AlarmSetFragment;
import com.ralvalix.phone.ContactFragment;
import com.ralvalix.phone.OneDailFragment;
import com.ralvalix.phone.OneKeyCallFragment;
import com.ralvalix.urgent.UrgentCallFragment;
import com.ralvalix.widget.MyViewPager;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class PhoneActivity extends FragmentActivity implements View.OnClickListener{
    /**
     * Assigned only for device types 0, 1 and 2. onClick and the adapter setup both use it.
     */
    private MyViewPager viewPager;
    /**
     * Which of these tab views get looked up depends on the device type, so the rest stay null.
     */
    TextView tabTextOne;
    TextView tabTextTwo;
    TextView tabTextThree;
    TextView tabTextFour;
    ImageView tabIconFour;
    TextView tabTextFive;
    ImageView tabIconFive;
    ImageView tabIconOne;
    ImageView tabIconTwo;
    ImageView tabIconThree;
    /**
     * Index of the shown page. It is set to 0 in onCreate, and onResume reads it to choose which
     * fragment to refresh. It is package-visible.
     */
    int currentPage;
    /**
     * Only the fragments for the chosen device type are created. onResume tests urgentFragment and
     * then dialFragment for null to tell which set exists.
     */
    private OneDailFragment dialFragment;
    private AlarmSetFragment alarmFragment;
    private ContactFragment contactFragment;
    private UrgentCallFragment urgentFragment;
    private OneKeyCallFragment oneKeyFragment;
    /**
     * Colors as #RRGGBB strings, parsed by Color.parseColor on every reset.
     */
    String normalColor = "#FFFFFF";
    String selectedColor = "#33ABFF";

    /**
     * Last mobile number seen. onCreate and onResume copy the user's number into it, and onResume
     * refreshes a fragment only when the number has changed.
     */
    private String phoneNumber = "000000000000";

    /**
     * 将三个标签恢复为未选中状态
     */
    void resetThreeTabs() {
        // Icon ids here are raw integers. The first two values also appear in resetCallTabs for
        // the fourth and fifth icons.
        tabIconOne.setImageResource(2130837746);
        tabIconTwo.setImageResource(2130837749);
        tabIconThree.setImageResource(2130837701);
        // Every reset method applies normalColor only. None of them sets selectedColor.
        tabTextOne.setTextColor(Color.parseColor(normalColor));
        tabTextTwo.setTextColor(Color.parseColor(normalColor));
        tabTextThree.setTextColor(Color.parseColor(normalColor));
    }

    /**
     * 将第二、三个标签恢复为未选中状态
     */
    void resetTwoTabs() {
        // Uses exactly the tab views that the type 2 branch looks up, since tabTextOne and
        // tabIconOne stay null for that type.
        tabIconTwo.setImageResource(2130837749);
        tabIconThree.setImageResource(2130837701);
        tabTextTwo.setTextColor(Color.parseColor(normalColor));
        tabTextThree.setTextColor(Color.parseColor(normalColor));
    }

    /**
     * 将紧急呼叫页的两个标签恢复为未选中状态
     */
    void resetCallTabs() {
        // Uses the fourth and fifth tab views, which only the type 1 branch looks up.
        tabTextFour.setTextColor(Color.parseColor(normalColor));
        tabTextFive.setTextColor(Color.parseColor(normalColor));
        tabIconFour.setImageResource(2130837746);
        tabIconFive.setImageResource(2130837749);
    }

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        setContentView(R.layout.activity_phone);
        // Device type picks the page set. A null user maps to -1, and like any other unlisted
        // value it matches no case, so no pager or tabs are set up and only the back button below
        // gets a listener.
        switch (AppConfig.user == null ? -1 : AppConfig.user.getDeviceType()) {
            case 0:
                // This inner check repeats the switch guard. Each branch copies the user's mobile
                // into phoneNumber when present, so onResume compares against the current number.
                if (AppConfig.user != null) {
                    if (AppConfig.user.getMobile() != null) {
                        phoneNumber = AppConfig.user.getMobile();
                    }
                    viewPager = (MyViewPager) findViewById(R.id.pager);
                    tabTextOne = (TextView) findViewById(R.id.tab_txt_1);
                    tabTextTwo = (TextView) findViewById(R.id.tab_txt_2);
                    tabTextThree = (TextView) findViewById(R.id.tab_txt_3);
                    tabIconOne = (ImageView) findViewById(R.id.tab_imv_1);
                    tabIconTwo = (ImageView) findViewById(R.id.tab_imv_2);
                    tabIconThree = (ImageView) findViewById(R.id.tab_imv_3);
                    // Page order fixes the indices that onClick and onResume use: 0 dial, 1 alarm,
                    // 2 contacts.
                    List<Fragment> ListFragment = new ArrayList<Fragment>();
                    dialFragment = new OneDailFragment();
                    alarmFragment = new AlarmSetFragment();
                    contactFragment = new ContactFragment();
                    ListFragment.add(dialFragment);
                    ListFragment.add(alarmFragment);
                    ListFragment.add(contactFragment);
                    currentPage = 0;
                    // A limit of 1 keeps one page on each side of the current page alive.
                    viewPager.setOffscreenPageLimit(1);
                    ViewPagerAdapter fragmentAdapter = new ViewPagerAdapter(
                            getSupportFragmentManager(), ListFragment);
                    viewPager.setAdapter(fragmentAdapter);
                    viewPager.setOnPageChangeListener(new PhoneTabPageListener3(this));
                    RelativeLayout tabDial = (RelativeLayout) findViewById(R.id.tab_btn_1);
                    RelativeLayout tabAlarm = (RelativeLayout) findViewById(R.id.tab_btn_2);
                    RelativeLayout tabContact = (RelativeLayout) findViewById(R.id.tab_btn_3);
                    // All three tab buttons share this activity's onClick, which maps each button
                    // id to a page index.
                    tabDial.setOnClickListener(this);
                    tabAlarm.setOnClickListener(this);
                    tabContact.setOnClickListener(this);
                }
                break;
            case 1:
                if (AppConfig.user != null) {
                    if (AppConfig.user.getMobile() != null) {
                        phoneNumber = AppConfig.user.getMobile();
                    }
                    viewPager = (MyViewPager) findViewById(R.id.pager);
                    LinearLayout mainTabLayout = (LinearLayout) findViewById(R.id.maintab);
                    LinearLayout subTabLayout = (LinearLayout) findViewById(R.id.subtab);
                    // Type 1 shows the main tab bar, hides the sub tab bar and uses tab views four
                    // and five.
                    mainTabLayout.setVisibility(View.VISIBLE);
                    subTabLayout.setVisibility(View.GONE);
                    tabTextFour = (TextView) findViewById(R.id.tab_txt_4);
                    tabTextFive = (TextView) findViewById(R.id.tab_txt_5);
                    tabIconFour = (ImageView) findViewById(R.id.tab_imv_4);
                    tabIconFive = (ImageView) findViewById(R.id.tab_imv_5);

                    // Page 0 is the urgent-call fragment and page 1 is the one-key call fragment.
                    List<Fragment> ListFragment = new ArrayList<Fragment>();
                    urgentFragment = new UrgentCallFragment();
                    oneKeyFragment = new OneKeyCallFragment();
                    ListFragment.add(urgentFragment);
                    ListFragment.add(oneKeyFragment);
                    currentPage = 0;
                    viewPager.setOffscreenPageLimit(1);
                    ViewPagerAdapter fragmentAdapter = new ViewPagerAdapter(
                            getSupportFragmentManager(), ListFragment);
                    viewPager.setAdapter(fragmentAdapter);
                    viewPager.setOnPageChangeListener(new PhoneTabPageListener(this));
                    // In onClick, tab_one_btn_2 leads to page 0 and tab_one_btn_1 leads to page 1.
                    RelativeLayout tabContactOne = (RelativeLayout) findViewById(R.id.tab_one_btn_2);
                    RelativeLayout tabContactTwo = (RelativeLayout) findViewById(R.id.tab_one_btn_1);
                    tabContactOne.setOnClickListener(this);
                    tabContactTwo.setOnClickListener(this);
                }
                break;
            case 2:
                if (AppConfig.user != null) {
                    if (AppConfig.user.getMobile() != null) {
                        phoneNumber = AppConfig.user.getMobile();
                    }
                    viewPager = (MyViewPager) findViewById(R.id.pager);
                    tabTextTwo = (TextView) findViewById(R.id.tab_txt_2);
                    tabTextThree = (TextView) findViewById(R.id.tab_txt_3);
                    tabIconTwo = (ImageView) findViewById(R.id.tab_imv_2);
                    tabIconThree = (ImageView) findViewById(R.id.tab_imv_3);
                    RelativeLayout tabDial = (RelativeLayout) findViewById(R.id.tab_btn_1);
                    RelativeLayout tabAlarm = (RelativeLayout) findViewById(R.id.tab_btn_2);
                    RelativeLayout tabContact = (RelativeLayout) findViewById(R.id.tab_btn_3);
                    // Only the alarm and contact buttons stay active for type 2. Two pages are
                    // built, dial at index 0 and alarm at 1.
                    tabDial.setVisibility(View.GONE);
                    tabAlarm.setOnClickListener(this);
                    tabContact.setOnClickListener(this);
                    List<Fragment> ListFragment = new ArrayList<Fragment>();
                    dialFragment = new OneDailFragment();
                    alarmFragment = new AlarmSetFragment();
                    ListFragment.add(dialFragment);
                    ListFragment.add(alarmFragment);
                    currentPage = 0;
                    viewPager.setOffscreenPageLimit(1);
                    ViewPagerAdapter fragmentAdapter = new ViewPagerAdapter(
                            getSupportFragmentManager(), ListFragment);
                    viewPager.setAdapter(fragmentAdapter);
                    viewPager.setOnPageChangeListener(new PhoneTabPageListener2(this));
                }
                break;
        }
        // Pans the window instead of resizing it when the keyboard opens, and keeps the keyboard
        // hidden on entry.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        TextView tvBack = (TextView) findViewById(R.id.btn_back);
        // Wired for every device type, including a user or type with no pages.
        tvBack.setOnClickListener(new PhoneFinishListener(this));
    }

    @Override
    public void onClick(View v) {
        // Maps button ids to page indices with smooth scrolling: tab_btn_2 and tab_one_btn_2 go to
        // 0, tab_btn_3 and tab_one_btn_1 go to 1, and tab_btn_1 goes to 2. For type 2, tab_btn_2
        // therefore opens the dial page and tab_btn_3 opens the alarm page.
        int clickId = v.getId();
        if (clickId == R.id.tab_btn_2) {
            viewPager.setCurrentItem(0, true);
        } else if (clickId == R.id.tab_one_btn_2) {
            viewPager.setCurrentItem(0, true);
        } else if (clickId == R.id.tab_btn_3) {
            viewPager.setCurrentItem(1, true);
        } else if (clickId == R.id.tab_btn_1) {
            viewPager.setCurrentItem(2, true);
        } else if (clickId == R.id.tab_one_btn_1) {
            viewPager.setCurrentItem(1, true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page start here pairs with the page end in onPause under the same name.
        if (AppConfig.analyticsEnabled) {
            MobclickAgent.onPageStart("PhoneFragment");
        }
        if (AppConfig.logEnabled) {
        }
        if (AppConfig.user != null) {
            // Refreshes only when the user's number differs from the one last seen. Then only the
            // fragment for currentPage is refreshed: 0 dial (urgent for type 1), 1 alarm (one-key),
            // any other value contacts.
            if (AppConfig.user.getMobile() != null &&
                    !phoneNumber.equals(AppConfig.user.getMobile())) {
                // The new number is stored before the refresh, so a later resume with the same
                // number does nothing.
                phoneNumber = AppConfig.user.getMobile();
                if (urgentFragment != null) {
                    if (currentPage == 0) {
                        urgentFragment.lazyLoad();
                    } else {
                        oneKeyFragment.lazyLoad();
                    }
                } else if (dialFragment == null) {
                    // No pages were built for this device type.
                } else if (currentPage == 0) {
                    dialFragment.delayRefresh();
                } else if (1 == currentPage) {
                    alarmFragment.refreshList();
                } else {
                    contactFragment.refreshContacts();
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (AppConfig.analyticsEnabled) {
            MobclickAgent.onPageEnd("PhoneFragment");
        }
    }
}
