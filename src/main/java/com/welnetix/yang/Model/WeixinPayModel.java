/*
 * Keeps one lazily created shared instance whose public list of WEIXINPAYORDER entries callers
 * fill directly; clear empties that list in place.
 */
package com.welnetix.yang.Model;

import java.util.ArrayList;

public class WeixinPayModel {
    private static WeixinPayModel instance;
    public ArrayList<WEIXINPAYORDER> weixinpayorders = new ArrayList<>();

    public static WeixinPayModel getInstance() {
        if (instance == null) {
            instance = new WeixinPayModel();
        }
        return instance;
    }

    public void clear() {
        this.weixinpayorders.clear();
    }
}
