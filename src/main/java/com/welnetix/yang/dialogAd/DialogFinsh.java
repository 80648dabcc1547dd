/*
 * A two-button dialog built on DialogBottom at the given size. One button closes both the dialog
 * and the host activity; the other dismisses only the dialog.
 */
package com.welnetix.yang.dialogAd;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.welnetix.yang.R;

/**
 * Exit dialog from dialog_finsh. txfinsh2 finishes the activity that opened it, txfinsh only
 * closes.
 */
public class DialogFinsh extends DialogBottom implements View.OnClickListener {
    TextView txfinsh2;
    TextView txfinsh;

    public DialogFinsh(int height, int width, Context context) {
        super(height, width, context);
        setContentView(R.layout.dialog_finsh);
        txfinsh = findViewById(R.id.txfinsh);
        txfinsh2 = findViewById(R.id.txfinsh2);
        txfinsh.setOnClickListener(this);
        txfinsh2.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // mContext must be an Activity here, or the cast throws; the activity is finished
            // first and the dialog is then dismissed.
            case R.id.txfinsh2:
                ((Activity) mContext).finish();
                dismiss();
                break;
            case R.id.txfinsh:
                dismiss();
                break;
        }
    }
}
