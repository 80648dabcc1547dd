/*
 * Displays the activity_lins layout and nothing else; it reads no intent extras and returns no
 * result.
 */
package com.welnetix.yang.dialog;

import android.app.Activity;
import android.os.Bundle;

import com.welnetix.yang.R;

/**
 * Shows the licence agreement (string xuke).
 */
public class LinsActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lins);
    }
}
