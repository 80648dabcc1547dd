/*
 * Static state that WXPayEntryActivity reads to choose the expiry offset.
 */
package com.welnetix.yang.util;

public class SendTime {
    public static int code=0;  //默认为0，111、222、333 对应不同的开通时长
}
