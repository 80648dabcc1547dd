/*
 * Activity that only inflates layout activity_paly and adds no behaviour of its own.
 */
package com.welnetix.yang.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.welnetix.yang.R;

public class playActivity extends Activity {



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paly);
    }
}
