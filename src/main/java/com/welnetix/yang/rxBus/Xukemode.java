/*
 * Holds one public int, set by the constructor and publicly mutable.
 */
package com.welnetix.yang.rxBus;

public class Xukemode {
    public int xuke;
    public Xukemode(int xuke) {
        this.xuke = xuke;
    }
}
