/*
 * Offers four blood-type choices, each wired to its own click listener, plus a back button. A
 * chosen value goes through updateBlood, which needs a network connection. It returns the value to
 * the launching activity as the result, closes the screen, then starts the upload through
 * UserInfoSaver with the blood flag.
 */
package com.ralvalix.leftmenu.usercenter.userinfo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import com.ralvalix.config.AppConfig;
import com.ralvalix.model.UserInfoListModel;
import com.ralvalix.utils.ActivityTransitions;
import com.ralvalix.utils.NetworkUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.UnsupportedEncodingException;

public class UserBlood extends Activity {
    static int requestCode;
    public static String extraKey;

    static {
        UserBlood.extraKey = "UserBlood";
    }

    public UserBlood() {
        super();
    }

    public static void start(Context content, int rc) {
        Intent intent = new Intent(content, UserBlood.class);
        // The request code is fixed at 5 and stored statically so updateBlood can pass the same
        // number to setResult.
        UserBlood.requestCode = 5;
        ((Activity)content).startActivityForResult(intent, 5);
        ActivityTransitions.applyFadeTransition(content);
    }

    static void updateBlood(UserBlood blood, String value) {
        // When offline, only a toast asking for a network connection appears and the screen stays
        // open, so nothing is returned or uploaded.
        if(!NetworkUtils.isNetworkConnected(blood)) {
            Toast.makeText(blood, "请连接网络进行操作", Toast.LENGTH_SHORT).show();
        }
        else {
            Bundle bundle = new Bundle();
            bundle.putString(UserBlood.extraKey, value);
            // The result is set and the activity finished before the upload starts, so the caller
            // gets the new value without waiting for the server reply; the reply goes to
            // BloodUploadListener.
            blood.setResult(UserBlood.requestCode, blood.getIntent().putExtras(bundle));
            blood.finish();
            ActivityTransitions.applyScaleTransition(blood);
            try {
                new UserInfoSaver().update(blood, value, UserInfoListModel.USERINFOFLAG.FLAG_BLOOD,
                        new BloodUploadListener(blood));
            }
            catch(UnsupportedEncodingException e) {
                // An encoding failure from update is only printed, since the result has already
                // been delivered.
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(2130903231);
        ((TextView)this.findViewById(2131296844)).setOnClickListener(new BloodTypeAClick(this));
        ((TextView)this.findViewById(2131296845)).setOnClickListener(new BloodTypeBClick(this));
        ((TextView)this.findViewById(2131296846)).setOnClickListener(new BloodTypeOClick(this));
        ((TextView)this.findViewById(2131296847)).setOnClickListener(new BloodTypeABClick(this));
        ((TextView)this.findViewById(2131296367)).setOnClickListener(new BloodBackClick(this));
    }

    @Override
    public void onPause() {
        super.onPause();
        if(AppConfig.analyticsEnabled) {
            MobclickAgent.onPageEnd("UserBlood");
            MobclickAgent.onPause(((Context)this));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(AppConfig.analyticsEnabled) {
            MobclickAgent.onPageStart("UserBlood");
            MobclickAgent.onResume(((Context)this));
        }
    }
}
