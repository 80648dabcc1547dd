package com.welnetix.yang.util;

import android.content.Context;

public class DisplayUtil {
    /**
     * Converts dp to whole pixels for the display's density, rounded to the nearest pixel.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
