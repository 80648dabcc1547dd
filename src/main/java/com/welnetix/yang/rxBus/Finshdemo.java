/*
 * Holds one public int, set by the constructor and freely reassignable afterwards.
 */
package com.welnetix.yang.rxBus;

public class Finshdemo {
    public int finshd;
    public Finshdemo(int finshd) {
        this.finshd = finshd;
    }
}
