/*
 * Shows the error layout and hooks its back view to ErrorFinishListener, which closes this screen
 * with the shared exit transition.
 */
package com.ralvalix.sdkview;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class ErrorActivity extends Activity {
    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        setContentView(R.layout.activity_error);
        TextView btnError = (TextView)findViewById(R.id.btn_back);
        btnError.setOnClickListener(new ErrorFinishListener(this));
    }
}
