/*
 * Small picker screen that returns where a contact should be stored. start launches it for a
 * result with request code 1. The phone and SIM listeners finish it with mode 1 or 2 under
 * storeModeKey, while StoreModeCancelListener finishes it with no data.
 */
package com.ralvalix.phone.contact;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.ralvalix.utils.ActivityTransitions;

public class AddContactStoreMode extends Activity {

    /**
     * Extras key for the chosen mode; AddContact and ContactInfo read it in onActivityResult.
     */
    public static String storeModeKey = "addmode";

    /**
     * context must be an Activity, since it is cast to one to start the picker for a result.
     */
    public static void start(Context context, int mode) {
        Intent intent = new Intent(context, AddContactStoreMode.class);
        ((Activity) context).startActivityForResult(intent, 1);
        ActivityTransitions.applyFadeTransition(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contact_addmode);

        ((TextView) findViewById(R.id.add_storemode_phone)).setOnClickListener(new PhoneStorageClickListener(this));
        ((TextView) findViewById(R.id.add_storemode_sim)).setOnClickListener(new SimStorageClickListener(this));

        ((TextView) findViewById(R.id.addmode_cancel)).setOnClickListener(new StoreModeCancelListener(this));
    }

}
