/*
 * Holds one shared, mutable amount string that starts out empty.
 */
package com.welnetix.yang.util;

public class SendMoney {
     public static String money="";
}
