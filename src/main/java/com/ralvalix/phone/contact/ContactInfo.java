/*
 * Shows an existing contact for editing and saves the changes to the server; the contact is passed
 * in the intent under pageName. onCreate fills the name and number fields, the storage label from
 * the type and the sync time, then wires the back, save and storage listeners. A storage choice
 * from AddContactStoreMode comes back through onActivityResult and updates the type at once.
 * updateContact posts the contact with its ctid, and finishWithContact returns it under pageName
 * with result code 2.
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

public class ContactInfo extends Activity {
    /**
     * Key used both to read the incoming contact in onCreate and to return it in
     * finishWithContact.
     */
    public static String pageName = "ContactInfo";
    /**
     * Read from the launching intent; finishWithContact returns this same object.
     */
    ContactData contact;
    ProgressDialogHelper progressDialog;
    EditText nameEdit;
    EditText numberEdit;
    private TextView storageTypeView;
    private TextView summaryView;
    InputMethodManager inputMethodManager;
    /**
     * Created on the first update and reused afterwards.
     */
    ContactSync service;

    public ContactInfo() {
    }

    /**
     * Uses the same rule as AddContact.hideKeyboard, with the screen passed as a parameter:
     * nothing happens unless a focused view has a window token.
     */
    static void hideKeyboard(ContactInfo info) {
        if (info.getCurrentFocus() != null
                && info.getCurrentFocus().getWindowToken()
                   != null) {
            info.inputMethodManager.hideSoftInputFromWindow(info.getCurrentFocus().getWindowToken(), 2);
        }
    }

    // Sends the edited contact to the server; the result arrives in UpdateResultCallback.
    static void updateContact(ContactInfo info) {
        if (info.service == null) {
            info.service = new ContactSync(info, null);
        }
        ContactSync contactsync = info.service;
        ContactData contact = info.contact;
        ContactEditListener updateresultcallback = new ContactEditListener(info);
        // Same form as an add, but sent to changephonebook with the contact's ctid added.
        String url = "http://" + AppConfig.serverDomain + AppConfig.serverPort + "/jkezapp/changephonebook";
        StringBuilder params = new StringBuilder();
        params.append("id=").append(AppConfig.user.getUserId());
        try {
            // String.valueOf turns a null ctid into the text null before encoding, so the request
            // is still built.
            params.append("&ctid=").append(URLEncoder.encode(String.valueOf(contact.getCtid()), "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        params.append("&type=").append(new StringBuilder(String.valueOf(contact.getType())).toString());
        try {
            // URLEncoder.encode throws on null, so name and number must be set before this runs.
            params.append("&name=").append(URLEncoder.encode(contact.getName(), "utf-8"));
            params.append("&number=").append(URLEncoder.encode(contact.getNumber(), "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String msg = "URL:" + url + "?" + params.toString();
        boolean logEnabled = AppConfig.logEnabled;
        // Unlike the add request, only SyncTime is named in the response layout.
        StringArrayData sd = new StringArrayData();
        sd.setItems((new String[]{
            "pbinfo"
        }));
        sd.setNames((new String[]{
            "SyncTime"
        }));
        sd.setLabel("success");
        // Returns at once; ContactEditListener receives the outcome through UpdateContactCallback.
        ConnectUtils.postAsync(url, params.toString(), sd,
                                                              new UpdateContactCallback(contactsync, contact, updateresultcallback));
    }

    /**
     * Returns the contact under pageName with result code 2, where AddContact uses 1 and
     * DeleteContact 3, then finishes with the exit animation.
     */
    static void finishWithContact(ContactInfo info) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(pageName, info.contact);
        info.setResult(2, info.getIntent().putExtras(bundle));
        info.finish();
        ActivityTransitions.applyExitTransition(info);
    }

    /**
     * As in AddContact, any non-null data counts as a storage choice, and a cancelled picker
     * leaves the type alone. Mode 1 shows the phone label and any other value shows the SIM label.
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
        setContentView(R.layout.contact_info);

        inputMethodManager = (InputMethodManager) getSystemService("input_method");
        nameEdit = (EditText) findViewById(R.id.add_contact_nameEdit);
        numberEdit = (EditText) findViewById(R.id.add_contact_numberEdit);

        storageTypeView = (TextView) findViewById(R.id.add_contact_storageTextview);
        summaryView = (TextView) findViewById(R.id.contact_info_summaryTextview);
        // The caller must put a ContactData under pageName. Without any extras, getExtras returns
        // null and onCreate fails here.
        contact = (ContactData) getIntent().getExtras().getSerializable(pageName);
        ((TextView) findViewById(R.id.edit_contact_back)).setOnClickListener(new BackClickListener(this));
        nameEdit.setText(contact.getName());
        numberEdit.setText(contact.getNumber());
	// Type 1 shows the phone label; any other type, including 0, shows the SIM label.
	if (1 == contact.getType()) {
                storageTypeView.setText("\u624B\u673A\u5185\u5B58");
            } else {
                storageTypeView.setText("SIM\u5361");
            }
        String synctime = contact.getSyncTime();
        // Only the first 16 characters of the sync time are shown, so a 19-character value loses
        // its last 3. A null value is passed to setText unchanged.
        if (synctime != null && synctime.length() > 16) {
            synctime = synctime.substring(0, 16);
        }
        summaryView.setText(synctime);

        storageTypeView.setOnClickListener(new StoreModeClickListener2(this));

        // The character filter is attached to the name field only.
        nameEdit.addTextChangedListener(new InvalidCharWatcher(this));

        ((TextView) findViewById(R.id.edit_contact_save)).setOnClickListener(new SaveClickListener(this));

        // All listeners are registered above, so the early return only skips cursor placement. A
        // name longer than 10 characters leaves both cursors unplaced; otherwise the cursor goes
        // to the end of the name.
        if (contact.getName() != null) {
           if (contact.getName().length() > 10) {
                return;
            }
        	nameEdit.setSelection(contact.getName().length());
        }
        // The number cursor moves to its end only when the number has at most 20 characters.
        if (contact.getNumber() != null && contact.getNumber().length() <= 20) {
            numberEdit.setSelection(contact.getNumber().length());
        }    
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Analytics page tracking, paired with onResume and skipped when disabled in config.
        if (com.ralvalix.config.AppConfig.analyticsEnabled) {
            MobclickAgent.onPageEnd("ContactInfo");
            MobclickAgent.onPause(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (com.ralvalix.config.AppConfig.analyticsEnabled) {
            MobclickAgent.onPageStart("ContactInfo");
            MobclickAgent.onResume(this);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // On ACTION_DOWN (0), hides the keyboard inline, using the same focus checks as
        // hideKeyboard.
        if (event.getAction() == 0
            && getCurrentFocus() != null
            && getCurrentFocus().getWindowToken()
               != null) {
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 2);
        }
        return super.onTouchEvent(event);
    }

}
