/*
 * Holds one public boolean flag, defaulting to false before the constructor assigns it.
 */
package com.welnetix.yang.rxBus;

public class Plaer {
    public boolean plaeytype=false;
    public Plaer(boolean plaeytype) {
        this.plaeytype = plaeytype;
    }
}
