/*
 * Edits an address made of province, city, district and detail parts. start stores the request
 * code and an info flag in static fields and launches this activity with the joined value.
 * onCreate splits that value on '#' into four inputs, and uploadBirthAddr sends a value to
 * UserInfoSaver under whichever flag start stored. Text watchers and the back and save listeners
 * are separate classes bound to this instance. Touching blank screen area hides the soft keyboard,
 * and analytics page tracking follows resume and pause.
 */
package com.ralvalix.leftmenu.usercenter.userinfo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.ralvalix.config.AppConfig;
import com.ralvalix.model.UserInfoListModel;
import com.ralvalix.utils.ActivityTransitions;
import com.ralvalix.utils.StringUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.UnsupportedEncodingException;

public class UserBirthAddr extends Activity {
    EditText provinceInput;
    EditText cityInput;
    EditText districtInput;
    EditText detailInput;
    private InputMethodManager inputMethodManager;
    public static String extraKey;
    /**
     * Set by start before launch. Because it is static, a later start call replaces the value for
     * any instance still open.
     */
    static int requestCode;
    /**
     * Chosen by the caller of start, so this one screen can store its value under different
     * user-info flags; uploadBirthAddr reads it.
     */
    static UserInfoListModel.USERINFOFLAG flag;

    static {
        UserBirthAddr.extraKey = "UserBirthAddr";
    }

    public UserBirthAddr() {
        super();
    }

    public static void start(Context content, String value, int rc, UserInfoListModel.USERINFOFLAG sf) {
        Intent intent = new Intent(content, UserBirthAddr.class);
        Bundle bundle = new Bundle();
        bundle.putString(UserBirthAddr.extraKey, value);
        // The static fields are filled before startActivityForResult so they are already in place
        // when the new activity runs.
        UserBirthAddr.requestCode = rc;
        UserBirthAddr.flag = sf;
        intent.putExtras(bundle);
        ((Activity)content).startActivityForResult(intent, rc);
        ActivityTransitions.applyEnterTransition(content);
    }

    static void uploadBirthAddr(UserBirthAddr addr, String value) throws UnsupportedEncodingException {
        new UserInfoSaver().update(addr, value, UserBirthAddr.flag, new BirthAddrUploadListener(addr));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(2130903232);
        this.inputMethodManager = (InputMethodManager)this.getSystemService("input_method");
        this.provinceInput = (EditText) this.findViewById(2131296849);
        this.cityInput = (EditText)this.findViewById(2131296851);
        this.districtInput = (EditText)this.findViewById(2131296853);
        this.detailInput = (EditText)this.findViewById(2131296855);
        String value = this.getIntent().getExtras().getString(UserBirthAddr.extraKey);
        // There are four fixed slots. A value like "A#B" fills only province and city, leaving
        // district and detail null. Parts past the fourth are joined back onto the detail.
        String[] dzAddrs = new String[4];
        String[] sbs = StringUtils.splitString(value, "#");
        int i;
        for(i = 0; i < sbs.length; ++i) {
            if(i < dzAddrs.length) {
                dzAddrs[i] = sbs[i];
            } else {
                // For "P#C#D#X#Y" the loop fills the four slots with P, C, D and X, then turns the
                // detail into "X#Y", so a '#' inside the detail text is kept.
                dzAddrs[3] = dzAddrs[3] + "#" + sbs[i];
            }
        }

        String province = dzAddrs[0];
        String city = dzAddrs[1];
        String district = dzAddrs[2];
        String detail = dzAddrs[3];
        this.provinceInput.setText(((CharSequence)province));
        this.cityInput.setText(((CharSequence)city));
        this.districtInput.setText(((CharSequence)district));
        this.detailInput.setText(((CharSequence)detail));
        // Puts the cursor after the existing province text; this is skipped when the value had no
        // province part, so length is never read from null.
        if(province != null) {
            this.provinceInput.setSelection(province.length());
        }

        ((TextView)this.findViewById(2131296337)).setOnClickListener(new BirthAddrBackClick(this));
        ((TextView)this.findViewById(2131296335)).setOnClickListener(new BirthAddrSaveClick(this));
        this.provinceInput.addTextChangedListener(new ProvinceWatcher(this));
        this.cityInput.addTextChangedListener(new CityWatcher(this));
        this.districtInput.addTextChangedListener(new DistrictWatcher(this));
        this.detailInput.addTextChangedListener(new DetailWatcher(this));
    }

    @Override
    public void onPause() {
        super.onPause();
        if(AppConfig.analyticsEnabled) {
            MobclickAgent.onPageEnd("UserBirthAddr");
            MobclickAgent.onPause(((Context)this));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(AppConfig.analyticsEnabled) {
            MobclickAgent.onPageStart("UserBirthAddr");
            MobclickAgent.onResume(((Context)this));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Action 0 is ACTION_DOWN. onTouchEvent only sees touches that no child view consumed, so
        // tapping blank space hides the keyboard with flag 2 (HIDE_NOT_ALWAYS). The focus and
        // token checks skip the call when no focused view has a window.
        if((event.getAction() == 0) && (this.getCurrentFocus() != null)
                && (this.getCurrentFocus().getWindowToken() != null)) {
            this.inputMethodManager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 2);
        }

        return super.onTouchEvent(event);
    }
}
