/*
 * Lets the user enter a new contact and saves it on the server. onCreate starts a fresh
 * ContactData with type 1 and wires the listeners. Tapping the storage label opens
 * AddContactStoreMode, and onActivityResult copies the returned mode into the type.
 * SaveContactListener checks the fields, shows progressDialog and calls addContact, which posts
 * the form. AddResultCallback then stores the returned ctid and sync time and calls
 * finishWithContact, which hands the contact back to the caller under pageName with result code 1.
 */
package com.ralvalix.phone.contact;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.ralvalix.config.AppConfig;
import com.ralvalix.model.StringArrayData;
import com.ralvalix.utils.ActivityTransitions;
import com.ralvalix.utils.ConnectUtils;
import com.ralvalix.utils.ProgressDialogHelper;
import com.umeng.analytics.MobclickAgent;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class AddContact extends Activity {
    /**
     * Extras key for the returned contact; the caller has to read the result under this same key.
     */
    public static String pageName = "AddContact";
    /**
     * The contact being built. Type changes land here as soon as the picker returns, but the typed
     * name and number are copied in only on save.
     */
    ContactData contact;
    /**
     * Created by SaveContactListener before the request is sent. AddResultCallback dismisses it,
     * so it must exist before addContact runs.
     */
    ProgressDialogHelper progressDialog;
    EditText nameEdit;
    EditText numberEdit;
    private TextView storageTypeView;
    private InputMethodManager inputMethodManager;
    ContactSync service;

    public AddContact() {
    }

    /**
     * Does nothing unless some view has focus and is attached to a window. Flag 2 is
     * HIDE_NOT_ALWAYS, so a keyboard the user opened explicitly stays up.
     */
    final void hideKeyboard() {
        if (getCurrentFocus() != null
                && getCurrentFocus().getWindowToken()
                   != null) {
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 2);
        }
    }

    // Sends the new contact to the server; the result arrives in AddResultCallback.
    static void addContact(AddContact activity) {
        // The service is created on the first save and reused for later attempts.
        if (activity.service == null) {
            activity.service = new ContactSync(activity, null);
        }
        ContactSync contactsync = activity.service;
        ContactData contact = activity.contact;
        AddResultCallback addresultcallback = new AddResultCallback(activity);
        // serverDomain and serverPort are joined with no separator, so any colon has to be part of
        // serverPort itself.
        String url = "http://" + AppConfig.serverDomain + AppConfig.serverPort + "/jkezapp/addphonebook";
        StringBuilder params = new StringBuilder();
        params.append("id=").append(AppConfig.user.getUserId());
        // type is an int and needs no encoding; a phone contact sends type=1.
        params.append("&type=").append(new StringBuilder(String.valueOf(contact.getType())).toString());
        try {
            // Name and number are percent-encoded as UTF-8, so "Ann Lee" is sent as Ann+Lee and
            // non-ASCII text as %XX byte sequences.
            params.append("&name=").append(URLEncoder.encode(contact.getName(), "utf-8"));
            params.append("&number=").append(URLEncoder.encode(contact.getNumber(), "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String msg = "URL:" + url + "?" + params.toString();
        boolean logEnabled = AppConfig.logEnabled;
        // Response layout handed to postAsync: item pbinfo, names ctid and SyncTime, and label
        // success. ctid and SyncTime match the two values AddResultCallback.onSaved copies onto
        // the contact.
        StringArrayData sd = new StringArrayData();
        sd.setItems((new String[]{
            "pbinfo"
        }));
        sd.setNames((new String[]{
            "ctid", "SyncTime"
        }));
        sd.setLabel("success");
        // The post is asynchronous and this method returns at once. The outcome reaches
        // AddResultCallback through BindContactCallback, which also receives the service and the
        // contact.
        ConnectUtils.postAsync(url, params.toString(), sd,
                                                              new BindContactCallback(contactsync, contact, addresultcallback));
    }

    /**
     * Puts the contact in the launching intent's extras and returns it with result code 1, then
     * finishes and plays the exit animation.
     */
    static void finishWithContact(AddContact activity) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(pageName, activity.contact);
        activity.setResult(1, activity.getIntent().putExtras(bundle));
        activity.finish();
        ActivityTransitions.applyExitTransition(activity);
    }

    /**
     * Any non-null data is taken as a storage choice, whatever the request or result code. The
     * picker's cancel button returns no data, so the type stays unchanged. Mode 1 shows the phone
     * label, any other mode shows the SIM label, and the mode becomes the contact type.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            int mode = data.getExtras().getInt(AddContactStoreMode.storeModeKey);
            if (1 == mode) {
                storageTypeView.setText("\u624B\u673A\u5185\u5B58");
            } else {
                storageTypeView.setText("SIM\u5361");
            }
            contact.setType(mode);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contact_add);
        inputMethodManager = (InputMethodManager) getSystemService("input_method");
        nameEdit = (EditText) findViewById(R.id.add_contact_nameEdit);
        numberEdit = (EditText) findViewById(R.id.add_contact_numberEdit);
        storageTypeView = (TextView) findViewById(R.id.add_contact_storageTextview);
        // New contacts default to type 1 until the picker returns another mode.
        contact = new ContactData();
        contact.setType(1);
        storageTypeView.setOnClickListener(new StoreModeClickListener(this));
        ((TextView) findViewById(R.id.edit_contact_back)).setOnClickListener(new CancelClickListener(this));
        ((TextView) findViewById(R.id.edit_contact_save)).setOnClickListener(new SaveContactListener(this));
        // Removes forbidden characters from the name while it is typed.
        nameEdit.addTextChangedListener(new NameInputWatcher(this));

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Page tracking here is paired with onResume, and both are skipped when analytics is
        // disabled in config.
        if (AppConfig.analyticsEnabled) {
            MobclickAgent.onPageEnd("AddContact");
            MobclickAgent.onPause(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (AppConfig.analyticsEnabled) {
            MobclickAgent.onPageStart("AddContact");
            MobclickAgent.onResume(this);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Action 0 is ACTION_DOWN, so a touch that reaches the activity dismisses the keyboard
        // before normal handling.
        if (event.getAction() == 0) {
            hideKeyboard();
        }
        return super.onTouchEvent(event);
    }

}
