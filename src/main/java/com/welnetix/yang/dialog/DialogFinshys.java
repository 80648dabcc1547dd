/*
 * Dialog built from the dialog_finshys layout, whose four text views all send clicks to one
 * onClick. Tapping txfinsh2 just closes it. Tapping txfinsh first stores first_open as false in
 * the welcomePage preferences and then closes it, so later getBoolean reads of FIRST_OPEN see
 * false. Clicks on container and yisi are consumed with no action. The static factory returns a
 * 240dp-high instance with a listener attached.
 */
package com.welnetix.yang.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.welnetix.yang.R;
import com.welnetix.yang.util.DisplayUtil;

public class DialogFinshys extends DialogBottom implements View.OnClickListener {
    TextView txfinsh2;
    TextView txfinsh;
    TextView container;
    TextView yisi;

    public DialogFinshys(Context context) {
        this(WRAP_CONTENT, context);
    }

    public DialogFinshys(int height, Context context) {
        super(height, context);
        // init runs after super(...), so mContext and the sizes are already set when
        // setContentView triggers setWindow.
        init(mContext);
    }

    public DialogFinshys(int height, int width, Context context) {
        super(height, width, context);
        init(mContext);
    }

    protected void init(Context context) {
        setContentView(R.layout.dialog_finshys);
        txfinsh = findViewById(R.id.txfinsh);
        txfinsh2= findViewById(R.id.txfinsh2);
        container= findViewById(R.id.container);
        yisi=findViewById(R.id.yisi);

        txfinsh.setOnClickListener(this);
        txfinsh2.setOnClickListener(this);
        container.setOnClickListener(this);
        yisi.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    public static DialogFinshys get240BottomCheckOptionsDialog(Context context, DialogBottom.SelectOptionListener listener) {    // 240dp
        // Height is 240dp turned into pixels by DisplayUtil.dip2px; width stays WRAP_CONTENT from
        // the two-argument constructor.
        int height = DisplayUtil.dip2px(context, 240);
        DialogFinshys checkDialog = new DialogFinshys(height, context);

        checkDialog.setSelectOptionListener(listener);

        return checkDialog;
    }

    public static DialogFinshys get240BottomCheckOptionsDialog(Context context, String[] items, DialogBottom.SelectOptionListener listener) {    // 240dp
        // Builds the same 240dp dialog as the two-argument factory.
        return  get240BottomCheckOptionsDialog(context, listener);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.txfinsh2:
                dismiss();
                break;
            case R.id.txfinsh:
                SharedPreferencesUtil.putBoolean(getContext(), SharedPreferencesUtil.FIRST_OPEN, false);
                dismiss();
                break;
            case R.id.container:
                break;
            case R.id.yisi:
                break;

        }
    }
}
