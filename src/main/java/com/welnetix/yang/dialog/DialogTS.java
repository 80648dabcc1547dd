/*
 * Two-button prompt built from the dialog_ts layout. Tapping txfinsh2 finishes the dialog's owner
 * activity and then dismisses the dialog, while taps on txfinsh do nothing. The static factory
 * returns a 240dp-high instance with a listener attached.
 */
package com.welnetix.yang.dialog;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.welnetix.yang.R;
import com.welnetix.yang.util.DisplayUtil;

public class DialogTS extends DialogBottom implements View.OnClickListener {
    public Context context;
    TextView txfinsh2;
    TextView txfinsh;

    public DialogTS(Context context) {
        this(WRAP_CONTENT, context);
    }

    public DialogTS(int height, Context context) {
        super(height, context);
        // init runs after super(...), so mContext is already set when it is passed in and stored
        // again in the public context field.
        init(mContext);
    }

    public DialogTS(int height, int width, Context context) {
        super(height, width, context);
        init(mContext);
    }

    protected void init(Context context) {
        setContentView(R.layout.dialog_ts);
        this.context=context;
        txfinsh = findViewById(R.id.txfinsh);
        txfinsh2= findViewById(R.id.txfinsh2);
        txfinsh.setOnClickListener(this);
        txfinsh2.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    public static DialogTS get240BottomCheckOptionsDialog(Context context, DialogBottom.SelectOptionListener listener) {    // 240dp
        int height = DisplayUtil.dip2px(context, 240);
        // Height is 240dp in pixels from DisplayUtil.dip2px; width stays WRAP_CONTENT.
        DialogTS checkDialog = new DialogTS(height, context);

        checkDialog.setSelectOptionListener(listener);

        return checkDialog;
    }

    public static DialogTS get240BottomCheckOptionsDialog(Context context, String[] items, DialogBottom.SelectOptionListener listener) {    // 240dp
        // Gives the same result as the two-argument factory.
        return  get240BottomCheckOptionsDialog(context, listener);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.txfinsh2:
                // Needs an owner activity; Dialog sets one automatically when it is built with an
                // Activity context, which the factory passes through unchanged.
                getOwnerActivity().finish();
                dismiss();
                break;
            case R.id.txfinsh:
                break;
        }
    }

    private static final int REQUEST_EXTERNAL_STORAGE = 1;

    private static String[] PERMISSIONS_LOCATION = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.REQUEST_INSTALL_PACKAGES
    };
}
