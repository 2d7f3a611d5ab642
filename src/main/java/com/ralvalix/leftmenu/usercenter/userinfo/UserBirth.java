/*
 * Lets the user pick a birth date. The current value arrives as an intent extra, is shown in a
 * read-only field, and seeds a DatePicker held inside an AlertDialog. Taps on the field and on the
 * two bottom buttons go to separate listener classes bound to this instance. uploadBirth hands a
 * chosen value to UserInfoSaver with the birth flag. Analytics page tracking runs on resume and
 * pause when AppConfig.analyticsEnabled is set.
 */
package com.ralvalix.leftmenu.usercenter.userinfo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.ralvalix.config.AppConfig;
import com.ralvalix.model.UserInfoListModel;
import com.ralvalix.utils.StringUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.UnsupportedEncodingException;

public class UserBirth extends Activity {
    private View pickerView;
    DatePicker datePicker;
    EditText birthInput;
    static int resultCode;
    AlertDialog dialog;
    static String pageName;
    /**
     * Key under which the caller puts the current birth string into the intent extras; onCreate
     * reads it back with the same key.
     */
    public static String extraKey;

    static {
        UserBirth.pageName = "AlarmSetTime";
        UserBirth.extraKey = "AlarmSetTime";
    }

    public UserBirth() {
        super();
    }

    /**
     * Relies on dialog, which onCreate assigns only as its last step, so this must not run before
     * onCreate has completed.
     */
    static void showDialog(UserBirth birth) {
        birth.dialog.show();
    }

    static void uploadBirth(UserBirth birth, String value) throws UnsupportedEncodingException {
        new UserInfoSaver().update(birth, value, UserInfoListModel.USERINFOFLAG.FLAG_BIRTH,
                new BirthUploadListener(birth));
    }

    @Override
    @SuppressLint(value = {"InflateParams"})
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(2130903230);
        this.birthInput = (EditText)this.findViewById(2131296843);
        String birth = this.getIntent().getExtras().getString(UserBirth.extraKey);
        this.birthInput.setText(((CharSequence)birth));
        // Input type 0 (no input type) stops the soft keyboard from editing the text, so the value
        // changes only through the picker dialog.
        this.birthInput.setInputType(0);
        this.pickerView = LayoutInflater.from(((Context)this)).inflate(2130903104, null);
        this.datePicker = (DatePicker)this.pickerView.findViewById(2131296522);
        // A birth string of at least 8 characters is read as year-month-day, split on '-'. The
        // month is lowered by one because DatePicker months count from 0, so "1990-05-20" sets
        // year 1990, month index 4, day 20. Shorter or null values leave the picker at its default
        // date.
        if((birth != null) && (birth.length() >= 8)) {
            String[] parts = StringUtils.splitString(birth, "-");
            this.datePicker.init(StringUtils.toInt(parts[0]), StringUtils.toInt(parts[1]) - 1, 
                    StringUtils.toInt(parts[2]), null);
        }

        this.birthInput.setOnClickListener(new BirthDialogOpener(this));
        ((TextView)this.findViewById(2131296334)).setOnClickListener(new BirthCancelListener(this));
        ((TextView)this.findViewById(2131296335)).setOnClickListener(new BirthConfirmListener(this));
        this.dialog = new AlertDialog.Builder(((Context)this)).setTitle("选择日期")
                .setView(this.pickerView)
                .setPositiveButton("确定", new BirthDateSetListener(this))
                .setNegativeButton("取消", new BirthDialogDismissListener(this)).create();
    }

    @Override
    public void onPause() {
        super.onPause();
        if(AppConfig.analyticsEnabled) {
            MobclickAgent.onPageEnd(UserBirth.pageName);
            MobclickAgent.onPause(((Context)this));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(AppConfig.analyticsEnabled) {
            MobclickAgent.onPageStart(UserBirth.pageName);
            MobclickAgent.onResume(((Context)this));
        }
    }
}
