/*
 * Five public int codes, valued 1 through 5, kept together as shared constants.
 */
package com.welnetix.yang.dialog;

public class Constant {

    public static final int MESSG=0x001;
    public static final int YISI=0x002;
    public static final int CON=0x003;
    public static final int STAR=0x004;
    public static final int FINSH=0x005;

}
