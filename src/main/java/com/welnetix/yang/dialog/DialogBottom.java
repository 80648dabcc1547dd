/*
 * Abstract base that gives dialogs the MyDialogStyleBottom theme and a fixed window size. Each
 * constructor records a height and width, and both setContentView overrides call setWindow
 * afterwards, which copies those sizes into the window attributes with centered gravity. A
 * subclass must therefore set its content only after the super constructor has stored the sizes. A
 * SelectOptionListener can be kept for subclasses through setSelectOptionListener.
 */
package com.welnetix.yang.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.welnetix.yang.R;

public abstract class DialogBottom extends Dialog {
    public static final int WRAP_CONTENT = ViewGroup.LayoutParams.WRAP_CONTENT;
    protected Context mContext;

    /**
     * Pixels or a LayoutParams constant, read only in setWindow, so a change after setContentView
     * does not resize the window until content is set again.
     */
    int mWidth;
    int mHeight;

    public interface SelectOptionListener {
        void onSelect(int id, String item);
    }

    SelectOptionListener listner;

    public DialogBottom(Context context) {
        this(WRAP_CONTENT, context);
    }

    public DialogBottom(int height, Context context) {
        super(context, R.style.MyDialogStyleBottom);

        mContext = context;
        mHeight = height;
        mWidth = WRAP_CONTENT;
    }

    public DialogBottom(int height, int width, Context context) {
        super(context, R.style.MyDialogStyleBottom);

        mContext = context;
        mHeight = height;
        mWidth = width;
    }
    @Override
    public void setContentView(View view) {
        super.setContentView(view);

        setWindow();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);

        setWindow();
    }

    /**
     * Runs after each setContentView call. Width is WRAP_CONTENT unless the three-argument
     * constructor set it.
     */
    private void setWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();

        lp.width = mWidth;
        lp.height = mHeight;

        // 设置显示位置
        lp.gravity = Gravity.CENTER;

        window.setAttributes(lp);
    }

    public void setSelectOptionListener(SelectOptionListener listener) {
        listner = listener;
    }

}
