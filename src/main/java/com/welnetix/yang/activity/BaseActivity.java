/*
 * An empty Activity subclass that adds no behaviour of its own.
 */
package com.welnetix.yang.activity;

import android.app.Activity;

public class BaseActivity extends Activity {
}
