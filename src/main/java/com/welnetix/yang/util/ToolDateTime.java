package com.welnetix.yang.util;

import java.util.Date;

public class ToolDateTime {
    /**
     * Returns a new date the given number of hours after date.
     */
    public static Date addDateTime(Date date, int hours) {
        return new Date(date.getTime() + hours * 60L * 60L * 1000L);
    }
}
