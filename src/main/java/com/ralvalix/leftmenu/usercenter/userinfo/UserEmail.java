/*
 * Edits the email address. start puts the current value under extraKey, launches this screen for a
 * result and applies the enter transition; onCreate then shows the value with the cursor at its
 * end. Back and save clicks go to separate listener classes. uploadEmail sends a value to
 * UserInfoSaver with the email flag and an EmailUploadListener for the reply.
 */
package com.ralvalix.leftmenu.usercenter.userinfo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.ralvalix.config.AppConfig;
import com.ralvalix.model.UserInfoListModel;
import com.ralvalix.utils.ActivityTransitions;
import com.umeng.analytics.MobclickAgent;

import java.io.UnsupportedEncodingException;

public class UserEmail extends Activity {
    EditText emailInput;
    static int requestCode;
    public static String extraKey;

    static {
        UserEmail.extraKey = "UserEmail";
    }

    public UserEmail() {
        super();
    }

    public static void start(Context context, String value, int rc) {
        Intent intent = new Intent(context, UserEmail.class);
        Bundle bundle = new Bundle();
        bundle.putString(UserEmail.extraKey, value);
        // The request code is fixed at 9 and kept in a static field, so it outlives this call.
        UserEmail.requestCode = 9;
        intent.putExtras(bundle);
        ((Activity)context).startActivityForResult(intent, 9);
        ActivityTransitions.applyEnterTransition(context);
    }

    static void uploadEmail(UserEmail email, String value) throws UnsupportedEncodingException {
        new UserInfoSaver().update(email, value, UserInfoListModel.USERINFOFLAG.FLAG_EMAIL,
                new EmailUploadListener(email));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(2130903233);
        this.emailInput = (EditText)this.findViewById(2131296856);
        String email = this.getIntent().getExtras().getString(UserEmail.extraKey);
        this.emailInput.setText(((CharSequence)email));
        // A null extra leaves the field empty and skips setSelection, which needs the text length.
        if(email != null) {
            this.emailInput.setSelection(email.length());
        }

        ((TextView)this.findViewById(2131296334)).setOnClickListener(new EmailBackClick(this));
        ((TextView)this.findViewById(2131296335)).setOnClickListener(new EmailSaveClick(this));
    }

    @Override
    public void onPause() {
        super.onPause();
        // The page end here pairs with the page start in onResume; both are skipped when analytics
        // is turned off in AppConfig.
        if(AppConfig.analyticsEnabled) {
            MobclickAgent.onPageEnd("UserEmail");
            MobclickAgent.onPause(((Context)this));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(AppConfig.analyticsEnabled) {
            MobclickAgent.onPageStart("UserEmail");
            MobclickAgent.onResume(((Context)this));
        }
    }
}
