/*
 * Holds one public int, set by the constructor and publicly mutable.
 */
package com.welnetix.yang.rxBus;

public class Yisimode {
    public int yisi;
    public Yisimode(int yisi) {
        this.yisi = yisi;
    }
}
