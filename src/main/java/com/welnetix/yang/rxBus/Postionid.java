/*
 * Holds one public int position, set by the constructor and publicly mutable.
 */
package com.welnetix.yang.rxBus;

public class Postionid {
    public int postion;
    public Postionid(int postion) {
        this.postion = postion;
    }
}
